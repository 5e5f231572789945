/*
 * Single-path chooser for files with one extension: the button calls
 * GuiTools.openFileWithExtension with that extension and the field's current text.
 */
package de.lormetia.swing.ui.components.selections;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.components.selections.base.FileOrPathSelection;

public class FileSelection extends FileOrPathSelection {
	
	/**
	 * Set once at construction and passed unchanged to every dialog call.
	 */
	private final String extension;

	public FileSelection(String title, String extension) {
		super(title);
		this.extension = extension;
	}

	@Override
	protected String openPath(String dirName) {
		return GuiTools.openFileWithExtension(extension, dirName);
	}

}
