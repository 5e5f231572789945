/*
 * Copies an EditorState for the history through its copy constructor, giving each snapshot its own
 * watcher object.
 */
package de.lormetia.swing.ui.highlightingeditor.state;

import de.lormetia.basics.history.HistoryObjectCopier;

public class EditorStateCopier implements HistoryObjectCopier<EditorState> {

	@Override
	public EditorState copy(EditorState original) {
		return new EditorState(original);
	}

}
