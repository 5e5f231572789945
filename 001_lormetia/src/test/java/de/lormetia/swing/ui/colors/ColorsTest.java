/*
 * Checks the colour helpers in plain code without any window: the Colorator's cycling list, name
 * and hex translation in ColorTranslator and the named colour list, ColorTool's opposite colour,
 * and the Colorizer's colours applied to a label.
 */
package de.lormetia.swing.ui.colors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

/**
 * The colour tools, and the named colour list against its callers.
 */
public class ColorsTest {

	/** Colorator's constructor throws on a missing or repeated colour. */
	@Test
	public void coloratorFindsAllItsColoursOnceEach() {
		Colorator colorator = new Colorator();
		List<String> colors = colorator.getColors();
		assertEquals(35, colors.size());
		// A set of the same size as the list means no colour appears twice.
		assertEquals(35, new HashSet<>(colors).size());
		// Successive calls move through the list whether a colour is taken as hex or as Color:
		// first red, then blue.
		assertEquals("FF0000", colorator.getNextColorAsHex());
		assertEquals(new Color(0x0000FF), colorator.getNextColor());
		// Indices wrap around the 35 colours, so 37 gives the same colour as 37 - 35 = 2.
		assertEquals(colorator.getColor(2), colorator.getColor(37));
	}

	/** The highlighting asks for these by name; the hex values are six upper-case digits. */
	@Test
	public void highlightingColourNamesAreKnown() {
		ColorTranslator translator = new ColorTranslator();
		for (String name : Arrays.asList("aubergine", "forestgreen", "gold", "green", "red", "hotpink", "blue",
				"darkmagenta")) {
			assertNotNull(name, translator.getColorByName(name));
			// Hex codes carry no leading '#'.
			assertTrue(name, translator.getHexCodeByName(name).matches("[0-9A-F]{6}"));
		}
		assertEquals("gold", new NamedColorListFabric().generateColorList().getNamedColorByHexcode("FFD700").getName());
	}

	@Test
	public void coloursAreTranslatedAndApplied() {
		ColorTranslator translator = new ColorTranslator();
		// Each pair of hex digits is one channel: FF = 255, 66 = 102, 00 = 0. swing2Hex turns the
		// Color back into the same upper-case string.
		assertEquals(new Color(255, 102, 0), ColorTranslator.hex2Swing("FF6600"));
		assertEquals("FF6600", ColorTranslator.swing2Hex(new Color(255, 102, 0)));
		assertEquals(new Color(0x228B22), translator.nameOrHex2Swing("forestgreen"));
		// A name is found, and hex is also accepted in lower case; a word that is neither a name
		// nor hex gives null.
		assertEquals(new Color(0xABCDEF), translator.nameOrHex2Swing("abcdef"));
		assertNull(translator.nameOrHex2Swing("keinefarbe"));
		// Each channel becomes 255 minus its value, so FF turns into 00 and 00 into FF; lower-case
		// input gives upper-case output.
		assertEquals("00FFFF", new ColorTool().anticolor("ff0000"));

		Colorizer colorizer = new Colorizer();
		JLabel label = new JLabel();
		colorizer.setColorsWrong(label);
		assertEquals(new Color(150, 0, 0), label.getForeground());
		assertEquals(new Color(255, 230, 230), label.getBackground());
		// getForegroundColor is not the colour setColorsWrong put on the label. Here 0x96 = 150
		// sits in the blue channel, written for HTML with a leading '#'.
		assertEquals("#000096", colorizer.getHTMLColor(colorizer.getForegroundColor()));
	}
}
