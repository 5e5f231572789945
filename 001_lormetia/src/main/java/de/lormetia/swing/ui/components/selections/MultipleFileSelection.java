/*
 * Multiple-entry chooser for files of one extension: each add calls GuiTools.openFileWithExtension
 * with that extension and the input text, and the base class lists the result.
 */
package de.lormetia.swing.ui.components.selections;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.components.selections.base.MultipleFileOrPathSelection;

public class MultipleFileSelection extends MultipleFileOrPathSelection {

	private final String extension;

	public MultipleFileSelection(String title, String frameTitle,
			String extension) {
		super(title, frameTitle);
		this.extension = extension;
	}

	@Override
	protected String openPath(String text) {
		return GuiTools.openFileWithExtension(extension, text);
	}

}
