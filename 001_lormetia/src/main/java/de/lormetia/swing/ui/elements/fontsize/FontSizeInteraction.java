/*
 * Contract for components whose font size can be set, read, and stepped up or down.
 */
package de.lormetia.swing.ui.elements.fontsize;

public interface FontSizeInteraction {
	void setFontSize(int fontSize);
	int getFontSize();
	void incrementFontSize();
	void decrementFontSize();
}
