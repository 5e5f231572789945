/*
 * Optional file chooser limited to one extension. Unlike the plain file version, it passes the
 * current text to GuiTools.openFileWithExtension wrapped in a File.
 */
package de.lormetia.swing.ui.components.selections;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.components.selections.base.OptionalFileOrPathSelection;

import java.io.File;

public class OptionalFileSelection extends OptionalFileOrPathSelection {
	
	private final String extension;

	public OptionalFileSelection(String title, String extension) {
		super(title);
		this.extension = extension;
	}

	@Override
	protected String openPath(String dirName) {
		return GuiTools.openFileWithExtension(extension, new File(dirName));
	}

}
