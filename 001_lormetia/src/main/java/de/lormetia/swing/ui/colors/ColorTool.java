package de.lormetia.swing.ui.colors;

import java.awt.Color;

/**
 * Ein Werkzeug, um Farbprobleme zu lösen, die nicht mit Farbtheorie, Farbharmonik
 * oder Zeichnen zu tun haben (also nicht im ColorTranslator sind),
 * zum Beispiel Gegenfarbe finden.
 */
public class ColorTool {
	/**
	 * Wandelt einen HTML-Farbwert in eine Java.Awt-Farbe.
	 * @throws UnknownColorException wenn der Farbwert nicht zu einer Farbe umgewandelt werden konnte.
	 */
	public Color hexColorToJavaColor(String hexColor) {
		return ColorTranslator.hex2Swing(hexColor);
	}
	
	/**
	 * Wandelt eine Java.Awt-Farbe in einen HTML-Farbwert.
	 * @return Der HTML-Farbwert als sechsstelliger Hex-Code.
	 */
	public String javaColorToHexColor(Color color) {
		return ColorTranslator.swing2Hex(color);
	}

	/**
	 * Liefert zu einer Java-Color (java.awt.Color) die Gegenfarbe.
	 * Die Gegenfarbe entsteht, indem aus 255 der RGB-Wert abgezogen wird.
	 * Beispiel: 128-0-128 zu lila erhält als Gegenfarbe 127-255-127, also grün.
	 * 0-128-0 ist dunkelgrün und hat als Gegenfarbe 255-127-255, also pink.
	 */
	public Color anticolor(Color color) {
		// Each component is 0..255, so 255 minus it stays in range. Alpha is not copied, so the
		// result is opaque. Example: 200-30-0 becomes 55-225-255. Applying it twice restores the
		// RGB values.
		int red = (255 - color.getRed());
		int green = (255 - color.getGreen());
		int blue = (255 - color.getBlue());
		return new Color(red, green, blue);
	}
	
	/**
	 * Liefert zur übergebenen HTML-Farbe (Hex-Code) die Gegenfarbe ebenfalls
	 * als Hex-Code. Die Gegenfarbe wird so aus der Farbe gebildet, dass aus 255
	 * der jeweilige Farbwert (rgb) abgezogen wird.
	 */
	public String anticolor(String hexColor) {
		// Throws UnknownColorException unless the input is six hex characters without "#". The
		// result is six uppercase hex digits, so "ff0000" comes back as "00FFFF".
		Color javaColor = hexColorToJavaColor(hexColor);
		Color antiColor = anticolor(javaColor);
		return javaColorToHexColor(antiColor);
	}
}
