/*
 * Hands out colors from a fixed cycle of hex codes, either in turn through a cursor or by
 * position. The constructor fills the list from named colors plus one literal code, rejects
 * duplicates as they are added, and fails if any lookup gave null. getNextColorAsHex returns the
 * color at farbIndex, then advances and wraps it. getColor(int) leaves the cursor alone, and
 * restartColorSequenze resets it. Colors are stored as hex strings and converted to Color on each
 * request.
 */
package de.lormetia.swing.ui.colors;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class Colorator {
	/**
	 * Hex codes in insertion order. After construction this list holds no null and no duplicate.
	 */
	private List<String> colors;
	/**
	 * Position of the color the next getNextColor call returns. It stays between 0 and size minus
	 * 1.
	 */
	private int farbIndex;
	
	public Colorator() {
		farbIndex = 0;
		colors = new ArrayList<String>();
		// This call is overridable and runs from the constructor, so an override runs before the
		// subclass's own field initializers.
		initColorSequenze();
		// An unknown name gives null. The first null passes addColor because the list does not yet
		// contain null, but a second one fails there with "Farbe null".
		if (!isColorSequenzOk()) {
			throw new RuntimeException("Nullwerte in Farben!");
		}
	}
	
	protected void initColorSequenze() {
		NamedColorList namedColors = new NamedColorListFabric().generateColorList();

		// Grundfarben
		addColor(namedColors.getHexCodeFromNamedColorByName("red"));
		addColor(namedColors.getHexCodeFromNamedColorByName("blue")); 
		// Duplicates are found by exact string comparison, so the same color written in a
		// different letter case would count as a new entry.
		addColor("FF6600");
		addColor(namedColors.getHexCodeFromNamedColorByName("green"));
		addColor(namedColors.getHexCodeFromNamedColorByName("purple"));
		addColor(namedColors.getHexCodeFromNamedColorByName("maroon"));
		addColor(namedColors.getHexCodeFromNamedColorByName("olive"));
		addColor(namedColors.getHexCodeFromNamedColorByName("navy"));
		addColor(namedColors.getHexCodeFromNamedColorByName("teal"));
		addColor(namedColors.getHexCodeFromNamedColorByName("fuchsia"));

		// Weitere Farben
		addColor(namedColors.getHexCodeFromNamedColorByName("blueviolet"));
		addColor(namedColors.getHexCodeFromNamedColorByName("cadetblue"));
		addColor(namedColors.getHexCodeFromNamedColorByName("chocolate"));
		addColor(namedColors.getHexCodeFromNamedColorByName("crimson"));
		addColor(namedColors.getHexCodeFromNamedColorByName("darkblue"));
		addColor(namedColors.getHexCodeFromNamedColorByName("darkcyan"));
		addColor(namedColors.getHexCodeFromNamedColorByName("darkgreen"));
		addColor(namedColors.getHexCodeFromNamedColorByName("darkolivegreen"));
		addColor(namedColors.getHexCodeFromNamedColorByName("darkorange"));
		addColor(namedColors.getHexCodeFromNamedColorByName("cornflowerblue"));
		
		addColor(namedColors.getHexCodeFromNamedColorByName("darksalmon"));
		addColor(namedColors.getHexCodeFromNamedColorByName("darkseagreen"));
		addColor(namedColors.getHexCodeFromNamedColorByName("darkviolet"));
		addColor(namedColors.getHexCodeFromNamedColorByName("darkslategray"));
		addColor(namedColors.getHexCodeFromNamedColorByName("firebrick"));
		addColor(namedColors.getHexCodeFromNamedColorByName("forestgreen")); 
		addColor(namedColors.getHexCodeFromNamedColorByName("indigo"));
		addColor(namedColors.getHexCodeFromNamedColorByName("lightseagreen"));
		addColor(namedColors.getHexCodeFromNamedColorByName("midnightblue"));
		addColor(namedColors.getHexCodeFromNamedColorByName("olivedrab"));
		
		addColor(namedColors.getHexCodeFromNamedColorByName("saddlebrown"));
		addColor(namedColors.getHexCodeFromNamedColorByName("seagreen"));
		addColor(namedColors.getHexCodeFromNamedColorByName("sienna"));
		addColor(namedColors.getHexCodeFromNamedColorByName("tomato"));
		addColor(namedColors.getHexCodeFromNamedColorByName("violet"));
	}

	/**
	 * This method is final, so no subclass can add a color without the duplicate check.
	 */
	protected final void addColor(String hexColor) {
		if (colors.contains(hexColor)) {
			throw new IllegalArgumentException("Farbe " + hexColor + " wird wiederholt in Liste eingefügt!");
		}
		colors.add(hexColor);
	}
	
	private boolean isColorSequenzOk() {
		for (String color : colors) {
			if (null == color) {
				return false;
			}
		}
		return true;
	}

	public Color getNextColor() {
		String hexColor = getNextColorAsHex();
		return hexColorToJavaColor(hexColor);
	}

	public String getNextColorAsHex() {
		// This requires a non-empty list. With an empty list, get throws
		// IndexOutOfBoundsException.
		String hexColor = colors.get(farbIndex);
		farbIndex++;
		// With the 35 base colors, reading index 34 wraps the cursor back to 0.
		if (farbIndex == colors.size()) {
			farbIndex = 0;
		}
		return hexColor;
	}
	
	// Index wird durch wiederholtes Abziehen der Listengröße in den gültigen Bereich gebracht.
	public Color getColor(int index) {
		if (index < 0) {
			throw new IllegalArgumentException("Index darf nicht negativ sein! index = " + index);
		}
		int newIndex = index;
		// This loop has the same result as index % size and requires a non-empty list. Example:
		// index 72 becomes 37, then 2, which gives "FF6600".
		while (newIndex >= colors.size()) {
			newIndex -= colors.size();
		}
		String hexColor = colors.get(newIndex);
		return hexColorToJavaColor(hexColor);
	}

	/**
	 * Each call creates a new ColorTool. The stored code must be exactly six hex characters, or
	 * UnknownColorException is thrown.
	 */
	private Color hexColorToJavaColor(String hexColor) {
		return new ColorTool().hexColorToJavaColor(hexColor);
	}
	
	public void restartColorSequenze() {
		farbIndex = 0;
	}
	
	public List<String> getColors() {
		// The copy is separate from the list, so callers can change it without affecting the
		// sequence or its duplicate rule.
		List<String> copy = new ArrayList<String>();
		for (String color : colors) {
			copy.add(color);
		}
		return copy;
	}
}
