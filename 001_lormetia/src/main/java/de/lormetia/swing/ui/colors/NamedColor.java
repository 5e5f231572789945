package de.lormetia.swing.ui.colors;

import java.awt.Color;

/**
 * Eine Farbe mit Namen und HTML-Farbwert (sechs Hex-Ziffern ohne "#", z.B. "FF0000").
 */
public class NamedColor {
	private final String name;
	private final String hexValue;

	public NamedColor(String name, String hexValue) {
		this.name = name;
		this.hexValue = hexValue;
	}

	public String getName() {
		return name;
	}

	public String getHexValue() {
		return hexValue;
	}

	/**
	 * Converts on every call, so no Color is cached here.
	 */
	public Color getColor() {
		return ColorTranslator.hex2Swing(hexValue);
	}
}
