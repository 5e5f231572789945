package de.lormetia.basics.text;

import java.util.Locale;

/**
 * Statische Hilfsmethoden für Zahlen in Texten.
 */
public class NumberString {

	private NumberString() {
	}

	/**
	 * Parst den Text als Integer, bei nicht parsbarem Text (auch null) kommt defaultValue zurück.
	 */
	public static int parseIntIgnore(String text, int defaultValue) {
		try {
			// strip allows surrounding whitespace. On null, strip throws a NullPointerException,
			// which the RuntimeException catch also handles.
			return Integer.parseInt(text.strip());
		}
		catch (RuntimeException e) {
			return defaultValue;
		}
	}

	public static double parseDoubleIgnore(String text, double defaultValue) {
		try {
			// Same rules as parseIntIgnore, including null.
			return Double.parseDouble(text.strip());
		}
		catch (RuntimeException e) {
			return defaultValue;
		}
	}

	/**
	 * Parst den Text als Integer, bei nicht parsbarem Text wird eine IllegalArgumentException mit
	 * der übergebenen Fehlermeldung geworfen.
	 */
	public static int parseInt(String text, String errorMessage) {
		try {
			return Integer.parseInt(text.strip());
		}
		catch (RuntimeException e) {
			// The parse failure stays attached as the cause.
			throw new IllegalArgumentException(errorMessage, e);
		}
	}

	/**
	 * Entfernt eine Nachkommastelle aus lauter Nullen: "12.0" wird zu "12". Andere Texte wie
	 * "2.5", "-Infinity" oder "1.0E10" bleiben unverändert.
	 */
	public static String removeZeroEnding(String number) {
		// Only plain decimals with an all-zero fraction match. "12." and ".0" stay unchanged.
		if (number.matches("-?\\d+\\.0+")) {
			return number.substring(0, number.indexOf('.'));
		}
		return number;
	}

	/**
	 * Prüft, ob der Text nicht leer ist und nur aus Ziffern besteht.
	 */
	public static boolean isDigitSequence(String text) {
		// matches covers the whole text, so "" and "12a" give false. \d means only the ASCII
		// digits here.
		return text.matches("\\d+");
	}

	/**
	 * Die Zahl mit Punkten als Tausendertrennern: 1234567 wird zu "1.234.567".
	 */
	public static String withThousandsSeparators(long number) {
		// Locale.ROOT fixes ',' as the grouping sign before it is swapped: -1234 gives "-1.234".
		return String.format(Locale.ROOT, "%,d", number).replace(',', '.');
	}

	/**
	 * Wandelt einen zweistelligen Text wie "05" in die Zahl 5 um.
	 */
	public static int twoDigitStringToInteger(String twoDigits) {
		// The length check rejects "123". isDigitSequence rejects "-5" and " 5", which parseInt
		// would otherwise handle differently.
		if (twoDigits.length() != 2 || !isDigitSequence(twoDigits)) {
			throw new IllegalArgumentException("Der Text '" + twoDigits + "' besteht nicht aus zwei Ziffern.");
		}
		return Integer.parseInt(twoDigits);
	}
}
