/*
 * Single-path chooser whose button opens a file dialog limited by
 * GuiTools.createExecutableFileFilter, starting from the field's current text.
 */
package de.lormetia.swing.ui.components.selections;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.components.selections.base.FileOrPathSelection;

public class ExcecutableSelection extends FileOrPathSelection {

	public ExcecutableSelection(String title) {
		super(title);
	}

	@Override
	protected String openPath(String text) {
		return GuiTools.openFile(text, GuiTools.createExecutableFileFilter());
	}
	
}
