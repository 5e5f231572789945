package de.lormetia.basics.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Statische Hilfsmethoden zum Zerlegen, Zusammenfügen und Umformen von Texten. Alle Methoden, die
 * einen Text zerlegen, behalten leere Felder am Ende und geben veränderbare Listen zurück.
 */
public class Text {

	/** Der Zeilenumbruch, den die Bibliothek beim Schreiben verwendet. */
	public static final String LINE_BREAK = "\n";

	private Text() {
	}

	public static List<String> splitBy(String text, String regex) {
		// Limit -1 keeps trailing empty fields: "a;;" gives ["a", "", ""], and "" gives [""].
		// Copying into an ArrayList lets the list grow and shrink.
		return new ArrayList<>(Arrays.asList(text.split(regex, -1)));
	}

	/**
	 * Zerlegt an "\n" und "\r\n".
	 */
	public static List<String> splitByLineBreaks(String text) {
		// A lone "\r" does not split.
		return splitBy(text, "\\r?\\n");
	}

	public static List<String> splitBySemicolon(String text) {
		return splitBy(text, ";");
	}

	public static List<String> splitByColon(String text) {
		return splitBy(text, ":");
	}

	public static List<String> splitByDot(String text) {
		// The dot is quoted, because a bare "." as a regex would match every character.
		return splitBy(text, Pattern.quote("."));
	}

	public static List<String> splitByWhitespace(String text) {
		// Leading whitespace gives an empty first field: " a b" gives ["", "a", "b"].
		return splitBy(text, "\\s+");
	}

	/**
	 * Zerlegt an jedem einzelnen Tabulator; Leerzeichen in den Feldern bleiben erhalten.
	 */
	public static List<String> splitByTabulatorNotConsumingWhitespace(String text) {
		return splitBy(text, "\t");
	}

	/**
	 * Jedes Zeichen als eigener String, "abc" ergibt "a", "b", "c".
	 */
	public static List<String> eachCharFromString(String text) {
		List<String> chars = new ArrayList<>();
		// Works per char, so a character outside the Basic Multilingual Plane comes out as two
		// separate halves.
		for (char character : text.toCharArray()) {
			chars.add(Character.toString(character));
		}
		return chars;
	}

	public static String join(String separator, List<String> parts) {
		return String.join(separator, parts);
	}

	public static String joinWithLineBreak(List<String> parts) {
		return join(LINE_BREAK, parts);
	}

	public static String joinWithSemicolon(List<String> parts) {
		return join(";", parts);
	}

	/**
	 * Wiederholt text count mal; bei count &lt;= 0 ist das Ergebnis leer.
	 */
	public static String multipleString(String text, int count) {
		// The guard is needed because String.repeat throws on a negative count.
		return count <= 0 ? "" : text.repeat(count);
	}

	/**
	 * Ersetzt die Zeichen von start (inklusive) bis end (exklusive) durch replacement, die Länge
	 * des Textes bleibt gleich.
	 */
	public static String replaceInTextWithEqualLengthCharacterSequence(String text, char replacement,
			int start, int end) {
		// end - start characters are replaced by the same number: ("abcdef", '*', 1, 3) gives
		// "a**def".
		return text.substring(0, start) + multipleString(Character.toString(replacement), end - start)
				+ text.substring(end);
	}

	public static String removeLastCharacters(String text, int count) {
		// A count larger than the length makes substring throw.
		return text.substring(0, text.length() - count);
	}

	public static String removeTrailingSlash(String text) {
		return text.endsWith("/") ? removeLastCharacters(text, 1) : text;
	}

	/**
	 * Der Teil hinter dem letzten Vorkommen von divider, ohne divider der ganze Text.
	 */
	public static String getLastPartAfterDivider(String text, String divider) {
		int index = text.lastIndexOf(divider);
		// The whole divider is skipped, even when it is longer than one character: ("a::b", "::")
		// gives "b".
		return index < 0 ? text : text.substring(index + divider.length());
	}

	public static String allBackslashesToSlashes(String text) {
		return text.replace('\\', '/');
	}

	/**
	 * Pfade mit Schrägstrichen und ohne doppelte Trenner oder Schrägstrich am Ende.
	 */
	public static String nicePath(String path) {
		// Backslashes are converted first. The lookbehind spares a run at the very start, so
		// "\\server\share" becomes "//server/share", while "a//b" becomes "a/b".
		String nice = allBackslashesToSlashes(path).replaceAll("(?<!^)/{2,}", "/");
		// The length check keeps the root "/" itself.
		return nice.length() > 1 ? removeTrailingSlash(nice) : nice;
	}

	public static String lineBreaksToBackslashN(String text) {
		// Order matters: "\r\n" must go first, or it would turn into two line breaks.
		return text.replace("\r\n", "\n").replace('\r', '\n');
	}

	/**
	 * Entfernt den Sprungmarken-Teil einer Url ab '#'.
	 */
	public static String skipSublinkPart(String url) {
		int index = url.indexOf('#');
		return index < 0 ? url : url.substring(0, index);
	}

	/**
	 * Bricht den Text an Leerzeichen um, so dass eine Zeile möglichst nicht länger als lineLength
	 * wird. Vorhandene Zeilenumbrüche bleiben erhalten.
	 */
	public static String addLineBreaks(String text, int lineLength) {
		List<String> lines = new ArrayList<>();
		for (String line : splitByLineBreaks(text)) {
			StringBuilder actual = new StringBuilder();
			// Limit -1 keeps empty words from double spaces, so runs of spaces survive unless a
			// break falls there.
			for (String word : line.split(" ", -1)) {
				// Words are never split. A word longer than lineLength stands alone on a line that
				// exceeds the limit.
				if (actual.length() > 0 && actual.length() + 1 + word.length() > lineLength) {
					lines.add(actual.toString());
					// The space at the break point is dropped.
					actual.setLength(0);
				}
				else if (actual.length() > 0) {
					actual.append(' ');
				}
				actual.append(word);
			}
			// The last piece of each line is always added, so empty lines stay.
			lines.add(actual.toString());
		}
		return joinWithLineBreak(lines);
	}
}
