package de.lormetia.math.graph.ged.ui.elements.radiusandwidth;

/**
 * Setzt den Radius oder die Breite des zu bearbeitenden GED-Elements.
 */
public interface RadiusOrWidthSetter {
	/**
	 * Gets either metaDefaultValue or a size chosen above zero.
	 */
	public void setRadiusOrWidth(int newRadiusOrWidth);
}
