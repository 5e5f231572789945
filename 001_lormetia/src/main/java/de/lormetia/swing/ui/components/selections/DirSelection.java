/*
 * Directory version of the single-path chooser: the button opens GuiTools.openDirectory, starting
 * from the field's current text.
 */
package de.lormetia.swing.ui.components.selections;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.components.selections.base.FileOrPathSelection;

public class DirSelection extends FileOrPathSelection {

	public DirSelection(String title) {
		super(title);
	}

	@Override
	protected String openPath(String text) {
		return GuiTools.openDirectory(text);
	}
}
