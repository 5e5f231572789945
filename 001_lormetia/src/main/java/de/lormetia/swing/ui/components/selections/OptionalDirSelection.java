/*
 * Optional directory chooser: the button of the field with an option opens GuiTools.openDirectory,
 * starting from the current text.
 */
package de.lormetia.swing.ui.components.selections;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.components.selections.base.OptionalFileOrPathSelection;

public class OptionalDirSelection extends OptionalFileOrPathSelection {

	public OptionalDirSelection(String title) {
		super(title);
	}

	@Override
	protected String openPath(String text) {
		return GuiTools.openDirectory(text);
	}
}
