/*
 * Builds an icon loader for this class and registers the program image file under the same key the
 * loader receives at construction.
 */
package de.lormetia.math.functionviewer.ui.resources;

import de.lormetia.swing.ui.resources.IconLoader;

public class IconDefinitions {
	public static final String PROGRAMM_IMAGE = "PROGRAM_IMAGE";

	public IconLoader createIconLoader() {
		IconLoader result = new IconLoader(getClass(), PROGRAMM_IMAGE);
		result.addPictureIdentifier(PROGRAMM_IMAGE, "FunctionViewer.png");
		return result;
	}
}
