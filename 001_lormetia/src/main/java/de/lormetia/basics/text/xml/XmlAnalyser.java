/*
 * Line-based helpers for reading simple XML held as a list of strings. They find the lines of one
 * or all blocks of a tag, the first line holding a whole tag, the text between a tag's opening and
 * closing marks, and the attributes of an opening tag. Tags are found by substring tests on
 * "<tag>", "<tag " and "</tag>", not by parsing. Most lookups throw a RuntimeException that lists
 * the searched lines when nothing matches. getContentInFullTagLineErrorToBlank turns any failure
 * into an empty string.
 */
package de.lormetia.basics.text.xml;

import de.lormetia.basics.text.Text;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XmlAnalyser {
	/**
	 * Group 1 is a name made of letters, digits, '-' and '_'. Group 2 is a non-empty double-quoted
	 * value, with spaces allowed around '='. Example: id = "7" yields id and 7, while an empty ""
	 * value or a single-quoted value is skipped.
	 */
	private static final Pattern PARAMETER_PATTERN = Pattern.compile("([-_A-Za-z0-9]+) *= *\"([^\"]+)\"");

	/**
	 * Returns the lines of the first block only, from its opening line through its closing line
	 * inclusive.
	 */
	public static List<String> getLinesInTag(List<String> lines, String tag) {
		final String openTag = "<" + tag + ">";
		final String openTagWithAttributes = "<" + tag + " ";
		final String closeTag = "</" + tag + ">";

		List<String> tagsLines = new ArrayList<>();

		boolean inTag = false;
		for (String line : lines) {
			// The opening test runs before the closing test, so a line holding both "<a>" and
			// "</a>" counts only as opening and collection continues past it.
			if (line.contains(openTag)
					|| line.contains(openTagWithAttributes)) {
				tagsLines.add(line);
				inTag = true;
			} else if (line.contains(closeTag)) {
				tagsLines.add(line);
				inTag = false;
				// Stopping here ignores any later blocks of the same tag. getMultipleLinesInTag
				// collects them all.
				break;
			} else if (inTag)  {
				tagsLines.add(line);
			}
		}

		if (tagsLines.isEmpty()) {
			throw new RuntimeException("In den eingelesenen Zeilen wurde kein Abschnitt mit dem Tag '"
					+ tag
					+ "' gefunden! Die Zeilen sind:\n\t"
					+ Text.joinWithLineBreak(lines));
		}

		return tagsLines;
	}

	/**
	 * A second opening line before a close starts a fresh block, and the lines gathered so far for
	 * the unfinished one are dropped.
	 */
	public static List<List<String>> getMultipleLinesInTag(List<String> lines, String tag) {
		final String openTag = "<" + tag + ">";
		final String openTagWithAttributes = "<" + tag + " ";
		final String closeTag = "</" + tag + ">";

		List<List<String>> tagsLines = new ArrayList<>();

		List<String> currentTagLines = null;
		boolean inTag = false;
		for (String line : lines) {
			if (line.contains(openTag)
					|| line.contains(openTagWithAttributes)) {
				currentTagLines = new ArrayList<>();
				currentTagLines.add(line);
				inTag = true;
			} else if (line.contains(closeTag)) {
				// The closing line ends the current block and stores it. Later blocks start from
				// null again.
				currentTagLines.add(line);
				tagsLines.add(currentTagLines);
				currentTagLines = null;
				inTag = false;
			} else if (inTag)  {
				currentTagLines.add(line);
			}
		}

		if (tagsLines.isEmpty()) {
			throw new RuntimeException("In den eingelesenen Zeilen wurde kein Abschnitt mit dem Tag '"
					+ tag
					+ "' gefunden! Die Zeilen sind:\n\t"
					+ Text.joinWithLineBreak(lines));
		}

		return tagsLines;
	}

	/**
	 * Returns the first line containing both an opening mark, plain or with attributes, and the
	 * closing mark.
	 */
	public static String getFullTagInLine(List<String> lines, String tag) {
		final String openTag = "<" + tag + ">";
		final String openTagWithAttributes = "<" + tag + " ";
		final String closeTag = "</" + tag + ">";

		for (String line : lines) {
			if ((line.contains(openTag)
					|| line.contains(openTagWithAttributes))
					&& line.contains(closeTag)) {
				return line;
			}
		}

		throw new RuntimeException("In den eingelesenen Zeilen wurde keine Zeile mit dem Tag '"
				+ tag
				+ "' gefunden! Die Zeilen sind:\n\t"
				+ Text.joinWithLineBreak(lines));
	}

	/**
	 * Returns the text between the end of the opening mark and the first closing mark. Example:
	 * "<a x=\"1\">hi</a>" gives "hi".
	 */
	public static String getContentInTag(String line, String tag) {
		final String openTag = "<" + tag + ">";
		final String openTagWithAttributes = "<" + tag + " ";
		final String closeTag = "</" + tag + ">";

		int posCloseTag = line.indexOf(closeTag);
		if (posCloseTag == -1) {
			throw new RuntimeException("Keinen schließenden Tag '"
					+ closeTag
					+ "' in der Zeile '"
					+ line
					+ "' gefunden!");
		}

		int posOpenTag = line.indexOf(openTag);
		int posOpenTagWithAttributes = line.indexOf(openTagWithAttributes);
		if (posOpenTag == -1 && posOpenTagWithAttributes == -1) {
			throw new RuntimeException("Keinen öffnenden Tag (weder '"
					+ openTag
					+ "'  noch '"
					+ openTagWithAttributes
					+ "') in der Zeile '"
					+ line
					+ "' gefunden!");
		}

		int posAfterOpenTag = 0;
		// When the plain tag sits at position 0, the else branch runs. indexOf with start -1
		// searches from 0 and finds that tag's own '>', so the result is the same.
		if (posOpenTag > 0) {
			posAfterOpenTag = posOpenTag + openTag.length();
		} else {
			posAfterOpenTag = line.indexOf(">", posOpenTagWithAttributes);
			if (posAfterOpenTag == -1) {
				throw new RuntimeException("Es wurde kein '>' hinter dem öffnenden Tag '"
						+ openTagWithAttributes
						+ "' in der Zeile '"
						+ line + "' "
								+ "gefunden!");
			}
			posAfterOpenTag = posAfterOpenTag + 1;
		}

		return line.substring(posAfterOpenTag, posCloseTag);
	}

	/**
	 * The tag must open and close on one line, and the first such line is used.
	 */
	public static String getContentInFullTagLine(List<String> lines, String tag) {
		String line = getFullTagInLine(lines, tag);
		return getContentInTag(line, tag);
	}

	/**
	 * Any exception, including a missing tag, maps to "", so a caller cannot tell an absent tag
	 * from empty content.
	 */
	public static String getContentInFullTagLineErrorToBlank(List<String> lines, String tag) {
		try {
			return getContentInFullTagLine(lines, tag);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Example: for tag "a" and line <a x="1" y="2">, the text between "<a " and the first '>' is
	 * x="1" y="2", which yields two parameters in source order. A plain "<a>" without a space
	 * throws.
	 */
	public static List<NamedXmlParameter> getParametersFromOpeningTag(String openingTagLine, String tag) {
		String openTagWithSpace = "<" + tag + " ";
		int openTagAt = openingTagLine.indexOf(openTagWithSpace);
		if (openTagAt == -1) {
			throw new RuntimeException("Zum Tag '"
					+ tag
					+ "' wurd das öffneden Tag '"
					+ openTagWithSpace
					+ "' nicht gefunden in der Zeile '"
					+ openingTagLine
					+ "'!");
		}

		// This finds the first '>' after the tag start, which ends the attribute area.
		int openTagEndsAt = openingTagLine.indexOf(">", openTagAt);
		if (openTagEndsAt == -1) {
			throw new RuntimeException("Nach dem öffneden Tag '"
					+ openTagWithSpace
					+ "' wurde kein '>' mehr gefunden in der Zeile '"
					+ openingTagLine
					+ "'!");
		}

		// The offset skips "<", the tag name and the space after it, so the parameters start
		// right away.
		String parameters = openingTagLine.substring(openTagAt + 2 + tag.length(), openTagEndsAt);
		List<NamedXmlParameter> result = new ArrayList<>();
		Matcher matcher = PARAMETER_PATTERN.matcher(parameters);
		while (matcher.find()) {
			String parameterName = matcher.group(1);
			String parameterContent = matcher.group(2);
			NamedXmlParameter parsedParameter = new NamedXmlParameter(parameterName, parameterContent);
			result.add(parsedParameter);
		}

		return result;
	}

	/**
	 * The opening-tag test here is stricter about the name but looser about what follows it.
	 * "<a/>" and "<a" followed by a tab also count, unlike in the block methods.
	 */
	public static String determineLineWithOpeningTag(List<String> lines, String tag) {
		for (String line : lines) {
			if (containsOpeningTag(line, tag)) {
				return line;
			}
		}

		throw new RuntimeException("Es wurde kein öffnendes Tag '"
				+ tag
				+ "' in den übergebenen Zeilen gefunden.\n\t"
				+ "lines = "
				+ lines);
	}

	/**
	 * Uses the same test as determineLineWithOpeningTag but returns false instead of throwing.
	 */
	public static boolean existsOpeningTag(List<String> lines, String tag) {
		for (String line : lines) {
			if (containsOpeningTag(line, tag)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The tag name has to end after the given tag, so "<ab" does not count when searching for "a".
	 */
	private static boolean containsOpeningTag(String line, String tag) {
		// A closing "</a>" never matches, because '/' follows '<'. The pattern is compiled anew on
		// every call.
		return Pattern.compile("<" + Pattern.quote(tag) + "(?![-_.:A-Za-z0-9])").matcher(line).find();
	}
}
