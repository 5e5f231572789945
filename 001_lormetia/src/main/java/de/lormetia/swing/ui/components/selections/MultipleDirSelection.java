/*
 * Multiple-entry chooser whose add button opens GuiTools.openDirectory with the current input
 * text; the base class turns each non-empty result into a list row.
 */
package de.lormetia.swing.ui.components.selections;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.components.selections.base.MultipleFileOrPathSelection;

public class MultipleDirSelection extends MultipleFileOrPathSelection {

	public MultipleDirSelection(String title, String frameTitle) {
		super(title, frameTitle);
	}

	@Override
	protected String openPath(String text) {
		return GuiTools.openDirectory(text);
	}
	
}
