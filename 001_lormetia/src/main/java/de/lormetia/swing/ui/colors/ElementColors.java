package de.lormetia.swing.ui.colors;

import java.awt.Color;

/**
 * Vordergrund- und Hintergrundfarbe einer Art von Element, wie sie der Colorizer setzt.
 */
public class ElementColors {
	/**
	 * An immutable pair: the getters return the colours exactly as they were passed in, null
	 * included.
	 */
	private final Color foregroundColor;
	private final Color backgroundColor;

	public ElementColors(Color foregroundColor, Color backgroundColor) {
		this.foregroundColor = foregroundColor;
		this.backgroundColor = backgroundColor;
	}

	public Color getForegroundColor() {
		return foregroundColor;
	}

	public Color getBackgroundColor() {
		return backgroundColor;
	}
}
