/*
 * Builds a new IconLoader for this class that maps the two history identifiers to GIF file names,
 * with the public constants as keys.
 */
package de.lormetia.swing.ui.undoredo.resources;

import de.lormetia.swing.ui.resources.IconLoader;

public class IconDefinitions {
    public static final String HISTORY_PREVIOUS = "HISTORY_PREVIOUS";
    public static final String HISTORY_NEXT     = "HISTORY_NEXT";

    public IconLoader createIconLoader() {
        IconLoader iconLoader = new IconLoader(this.getClass(), null);
        iconLoader.addPictureIdentifier(HISTORY_PREVIOUS, "rueckgaengig.gif");
        iconLoader.addPictureIdentifier(HISTORY_NEXT, "wiederholung.gif");
        return iconLoader;
    }
}
