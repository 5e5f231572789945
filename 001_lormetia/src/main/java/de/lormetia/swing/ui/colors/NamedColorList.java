/*
 * Holds NamedColor entries in insertion order with unique names, found by linear search on name or
 * hex value. When nothing matches, every lookup returns null instead of throwing, and the color
 * and hex getters pass that null on.
 */
package de.lormetia.swing.ui.colors;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class NamedColorList {
	private final List<NamedColor> namedColors;
	
	public NamedColorList() {
		namedColors = new ArrayList<NamedColor>();
	}
	
	public void add(NamedColor namedColor) {
		// Only names must be unique. Hex values may repeat, and then getNamedColorByHexcode
		// returns the earliest entry.
		if (null != getNamedColorByName(namedColor.getName())) {
			throw new IllegalArgumentException("Eine Farbe mit dem Namen '" + namedColor.getName() + "' ist bereits vorhanden!");
		}
		namedColors.add(namedColor);
	}
	
	public NamedColor getNamedColorByName(String name) {
		for (NamedColor namedColor : namedColors) {
			// The comparison is exact and case-sensitive. A null argument matches nothing.
			if (namedColor.getName().equals(name)) {
				return namedColor;
			}
		}
		return null;
	}
	
	public NamedColor getNamedColorByHexcode(String hexcode) {
		for (NamedColor namedColor : namedColors) {
			// The first match in insertion order wins. Letter case of the hex code must agree
			// exactly.
			if (namedColor.getHexValue().equals(hexcode)) {
				return namedColor;
			}
		}
		return null;
	}
	
	public Color getColorByName(String name) {
		NamedColor namedColor = getNamedColorByName(name);
		if (null == namedColor) {
			return null;
		}
		return namedColor.getColor();
	}
	
	public Color getColorByHexcode(String hexcode) {
		NamedColor namedColor = getNamedColorByHexcode(hexcode);
		if (null == namedColor) {
			return null;
		}
		return namedColor.getColor();
	}
	
	public String getHexCodeFromNamedColorByName(String name) {
		NamedColor color = getNamedColorByName(name);
		if (null == color) {
			return null;
		}
		return color.getHexValue();
	}
}
