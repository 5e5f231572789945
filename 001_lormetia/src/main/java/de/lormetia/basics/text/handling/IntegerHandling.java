/*
 * Converts ints to decimal strings and back. Parsing delegates to NumberString.parseInt and passes
 * an error message that names the input string.
 */
package de.lormetia.basics.text.handling;

import de.lormetia.basics.text.NumberString;

public class IntegerHandling {
	public static String intToString(int number) {
		return Integer.toString(number);
	}

	public static int stringToInt(String number) {
		return NumberString.parseInt(number, "Der Wert eines Integers in einem String '"
				+ number
				+ "' lässt sich nicht parsen.");
	}
}
