package de.lormetia.math.graph.ged.ui.elements.color;

import de.lormetia.math.graph.ged.graph.GedColor;

/**
 * Such ColorSetter speichern eine gewählte Farbe, auch die Standardfarbe.
 */
public interface ColorSetter {
	/**
	 * Receives GedColor.DEFAULT when the default is chosen, otherwise a concrete color.
	 */
	public void setColor(GedColor color);
}
