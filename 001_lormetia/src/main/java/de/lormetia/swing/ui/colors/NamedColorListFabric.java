/*
 * Builds a new NamedColorList from a fixed table of name and hex pairs. Each call to
 * generateColorList walks the table and wraps each pair in a NamedColor, which turns its hex text
 * into a Color only when getColor is called.
 */
package de.lormetia.swing.ui.colors;

/**
 * Erzeugt die Liste der benannten Farben mit ihren üblichen HTML-Werten.
 */
public class NamedColorListFabric {
	/**
	 * Each row holds the name at index 0 and the hex value at index 1, which is how
	 * generateColorList reads it. The 38 rows are sorted by name, and a new colour needs only a
	 * new row here.
	 */
	private static final String[][] NAMES_AND_HEX_VALUES = {
		{ "aubergine", "614051" },
		{ "blue", "0000FF" },
		{ "blueviolet", "8A2BE2" },
		{ "cadetblue", "5F9EA0" },
		{ "chocolate", "D2691E" },
		{ "cornflowerblue", "6495ED" },
		{ "crimson", "DC143C" },
		{ "darkblue", "00008B" },
		{ "darkcyan", "008B8B" },
		{ "darkgreen", "006400" },
		{ "darkmagenta", "8B008B" },
		{ "darkolivegreen", "556B2F" },
		{ "darkorange", "FF8C00" },
		{ "darksalmon", "E9967A" },
		{ "darkseagreen", "8FBC8F" },
		{ "darkslategray", "2F4F4F" },
		{ "darkviolet", "9400D3" },
		{ "firebrick", "B22222" },
		{ "forestgreen", "228B22" },
		{ "fuchsia", "FF00FF" },
		{ "gold", "FFD700" },
		{ "green", "008000" },
		{ "hotpink", "FF69B4" },
		{ "indigo", "4B0082" },
		{ "lightseagreen", "20B2AA" },
		{ "maroon", "800000" },
		{ "midnightblue", "191970" },
		{ "navy", "000080" },
		{ "olive", "808000" },
		{ "olivedrab", "6B8E23" },
		{ "purple", "800080" },
		{ "red", "FF0000" },
		{ "saddlebrown", "8B4513" },
		{ "seagreen", "2E8B57" },
		{ "sienna", "A0522D" },
		{ "teal", "008080" },
		{ "tomato", "FF6347" },
		{ "violet", "EE82EE" },
	};

	public NamedColorList generateColorList() {
		// A new list object is made on every call, so changing one returned list leaves lists from
		// later calls untouched.
		NamedColorList namedColors = new NamedColorList();
		for (String[] nameAndHexValue : NAMES_AND_HEX_VALUES) {
			namedColors.add(new NamedColor(nameAndHexValue[0], nameAndHexValue[1]));
		}
		return namedColors;
	}
}
