/*
 * Converts six-digit hex strings to java.awt.Color and back through static methods, and looks up
 * color names in a NamedColorList that the constructor builds once per instance. nameOrHex2Swing
 * takes the hex path for six hex digits and treats any other string as a name.
 */
package de.lormetia.swing.ui.colors;

import java.awt.Color;

public class ColorTranslator {
	private final NamedColorList namedColors;
	
	public ColorTranslator() {
		namedColors = new NamedColorListFabric().generateColorList();
	}
	
	public static Color hex2Swing(String hexColor) {
		int colorZahl;
		// The length check comes before parsing because parseInt would accept a shorter string
		// such as "FF00" and silently give a different color.
		if (hexColor.length() != 6) {
			throw new UnknownColorException("Der Farbwert der hexColor muss"
					+ " sechs Zeichen lang sein. Zum Beispiel \"FF0000\"!"
					+ " hexColor = '" + hexColor + "'");
		}
		try {
			// For example, "FF8000" parses to 16744448, and new Color(int) reads bits 16 to 23 as
			// red, 8 to 15 as green and 0 to 7 as blue.
			colorZahl = Integer.parseInt(hexColor, 16);
		} catch (NumberFormatException e) {
			throw new UnknownColorException("Der Wert der hexColor konnte nicht zur Basis 16 in eine Integerzahl geparst werden. hexColor = " + hexColor);
		}
		return new Color(colorZahl);
	}

	public static String swing2Hex(Color color) {
		int rot = color.getRed();
		int gruen = color.getGreen();
		int blau = color.getBlue();
		// %02X pads each channel to two uppercase digits, so (255, 8, 0) becomes "FF0800". Alpha
		// is dropped.
		String hexColor = String.format("%02X", rot) + String.format("%02X", gruen) + String.format("%02X", blau);
		return hexColor;
	}
	
	public Color getColorByName(String name) {
		return namedColors.getColorByName(name);
	}
	
	public String getHexCodeByName(String name) {
		return namedColors.getHexCodeFromNamedColorByName(name);
	}
	
	public Color nameOrHex2Swing(String nameOrHex) {
		// The hex test wins, so a name made of exactly six hex digits is never looked up as a
		// name.
		if (nameOrHex.length() == 6 && nameOrHex.matches("[A-Fa-f0-9]{6}")) {
			return hex2Swing(nameOrHex);
		}
		// An unknown name yields null from NamedColorList, and that null is returned as is.
		return getColorByName(nameOrHex);
	}
}
