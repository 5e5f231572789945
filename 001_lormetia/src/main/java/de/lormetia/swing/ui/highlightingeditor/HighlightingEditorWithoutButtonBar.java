/*
 * The same editor, but the button bar has its file operations panel removed.
 */
package de.lormetia.swing.ui.highlightingeditor;

import de.lormetia.swing.ui.highlightingeditor.buttonbar.ButtonBar;

public class HighlightingEditorWithoutButtonBar extends HighlightingEditor {

	@Override
	protected ButtonBar createButtonBar() {
		ButtonBar buttonBar = new ButtonBar(this);
		buttonBar.removeFileOperationsPanel();
		return buttonBar;
	}
	
}
