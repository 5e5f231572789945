/*
 * Converts booleans to the words "ja" and "nein" and back. Parsing uses exact, case-sensitive
 * equals, so "Ja", "" or any other text throws IllegalArgumentException that quotes the value.
 */
package de.lormetia.basics.text.handling;

public class BooleanHandling {
	private static final String JA = "ja";
	private static final String NEIN = "nein";

	public static String booleanToString(boolean bool) {
		return bool ? JA : NEIN;
	}

	public static boolean stringToBoolean(String bool) {
		if (bool.equals(JA)) {
			return true;
		} else if (bool.equals(NEIN)) {
			return false;
		} else {
			throw new IllegalArgumentException("Der Wert des Strings der einen Booleanwert darstellen soll '"
					+ bool
					+ "' ist unbekannt.");
		}
	}
}
