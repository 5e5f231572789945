/*
 * Checks the text helpers by comparing their results for inline inputs with literal expectations:
 * word extraction, yes/no and integer conversion, URL cleanup, splitting, joining, path cleanup,
 * XML indentation, number strings and one parse error message.
 */
package de.lormetia.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.lormetia.basics.regex.RangeToRegex;
import de.lormetia.basics.text.NumberString;
import de.lormetia.basics.text.Text;
import de.lormetia.basics.text.extract.WordExtractor;
import de.lormetia.basics.text.handling.BooleanHandling;
import de.lormetia.basics.text.handling.IntegerHandling;
import de.lormetia.basics.text.html.UrlHelper;
import de.lormetia.basics.text.xml.generation.XmlBuilder;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Text tools and the rules of Text and NumberString that the other parts rely on.
 */
public class TextTest {

	@Test
	public void textToolsWork() {
		// The expected list holds each word once and drops x, 42er, a@b and -Teil, with äpfeln
		// sorted between Apfel and Birne rather than after them.
		assertEquals(Arrays.asList("Apfel", "äpfeln", "Birne"),
				new WordExtractor("Birne, Apfel!\näpfeln x 42er a@b -Teil Birne").getWords());
		assertEquals("ja", BooleanHandling.booleanToString(true));
		assertFalse(BooleanHandling.stringToBoolean("nein"));
		assertEquals(17, IntegerHandling.stringToInt("17"));
		assertEquals("http://example.org", UrlHelper.addHttpToUrlIfMissing("example.org"));
		assertEquals("example.org_a", UrlHelper.url2dirname("https://www.example.org/a/"));
	}

	@Test
	public void splitByKeepsTrailingEmptyFieldsInModifiableLists() {
		List<String> parts = Text.splitBy("backgroundPicture=", "=");
		assertEquals(Arrays.asList("backgroundPicture", ""), parts);
		// Removing an element throws UnsupportedOperationException on a fixed-size list, so this
		// line proves the returned list can be modified.
		parts.remove(0);
		// Both \r\n and a lone \n count as one break, and the break at the end leaves an empty
		// last element.
		assertEquals(Arrays.asList("a", "b", ""), Text.splitByLineBreaks("a\r\nb\n"));
		assertEquals(Arrays.asList("x", " y ", ""), Text.splitByTabulatorNotConsumingWhitespace("x\t y \t"));
		assertEquals(Arrays.asList("a", "b"), Text.eachCharFromString("ab"));
	}

	@Test
	public void joinsAndReplacements() {
		assertEquals("", Text.multipleString("ab", -3));
		assertEquals("abab", Text.multipleString("ab", 2));
		// Positions 1 up to 3 exclusive of abcd are replaced: b and c become #, and the length
		// stays 4.
		assertEquals("a##d", Text.replaceInTextWithEqualLengthCharacterSequence("abcd", '#', 1, 3));
		assertEquals("a;b", Text.joinWithSemicolon(Arrays.asList("a", "b")));
		assertEquals("Class", Text.getLastPartAfterDivider("de.x.Class", "."));
		assertEquals("NoDot", Text.getLastPartAfterDivider("NoDot", "."));
		assertEquals("http://a/b.html", Text.skipSublinkPart("http://a/b.html#top"));
		assertEquals("a\nb", Text.lineBreaksToBackslashN("a\r\nb"));
		// Backslashes turn into slashes, the doubled one collapses to one and the trailing one is
		// dropped.
		assertEquals("C:/dir/file", Text.nicePath("C:\\dir\\\\file\\"));
		// Forty copies of "wort " make 200 characters; wrapped at 20, no resulting line may be
		// longer than that.
		for (String line : Text.splitByLineBreaks(Text.addLineBreaks("wort ".repeat(40), 20))) {
			assertTrue(line, line.length() <= 20);
		}
	}

	@Test
	public void xmlBuilderIndentsWithoutNegativeCounts() {
		XmlBuilder builder = new XmlBuilder();
		// Decreasing at level zero must not make the level negative, so the next appended line
		// gets no indentation at all.
		builder.decreaseIndentationLevel();
		builder.appendIndented("a");
		assertEquals("a", builder.toString());
	}

	@Test
	public void numberStrings() {
		assertEquals(-1, NumberString.parseIntIgnore("zwölf", -1));
		assertEquals(12, NumberString.parseIntIgnore("12", -1));
		assertEquals(2.5, NumberString.parseDoubleIgnore("2.5", 0), 0);
		// Only a trailing .0 is cut; the sign stays, and -Infinity and the exponent form 1.0E10
		// come back unchanged.
		assertEquals("12", NumberString.removeZeroEnding("12.0"));
		assertEquals("-3", NumberString.removeZeroEnding("-3.0"));
		assertEquals("2.5", NumberString.removeZeroEnding("2.5"));
		assertEquals("-Infinity", NumberString.removeZeroEnding("-Infinity"));
		assertEquals("1.0E10", NumberString.removeZeroEnding("1.0E10"));
		assertTrue(NumberString.isDigitSequence("0815"));
		assertFalse(NumberString.isDigitSequence(""));
		assertFalse(NumberString.isDigitSequence("-1"));
		assertEquals("1.234.567", NumberString.withThousandsSeparators(1234567));
		assertEquals("999", NumberString.withThousandsSeparators(999));
		assertEquals(5, NumberString.twoDigitStringToInteger("05"));
	}

	@Test
	public void parseIntThrowsWithTheGivenMessage() {
		try {
			// An unparsable upper bound makes the constructor throw, and the message names that
			// value in quotes.
			new RangeToRegex("1", "x");
			fail();
		}
		catch (IllegalArgumentException e) {
			assertEquals("Die obere Grenze 'x' des Bereiches lässt sich nicht als Integer parsen.", e.getMessage());
		}
	}
}
