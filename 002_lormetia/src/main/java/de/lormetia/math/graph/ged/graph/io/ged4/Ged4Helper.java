/*
 * Small static helpers shared by the ged4 loaders and saver for number text, error wrapping and
 * label cleanup.
 */
package de.lormetia.math.graph.ged.graph.io.ged4;

import de.lormetia.basics.text.NumberString;

public class Ged4Helper {

	public static String doubleToInt(String value) {
		return NumberString.removeZeroEnding(value);
	}

	public static Variable determineVariable(String part, String actualLine, int actualLineNumber) {
		try {
			return tryToDetermineVariable(part);
		} catch (Exception e) {
			throw new RuntimeException("Fehler beim Laden in Zeile Nummer " + actualLineNumber + "\n\t" +
					actualLine + "\tim ged4-Format!");
		}
	}

	private static Variable tryToDetermineVariable(String part) {
		return Variable.splitVariableByEqualsSign(part);
	}

	public static String hideUsedCharactersInLabel(String label) {
		return label
				.replace(";", ",")
				.replace("=", "-");
	}

}
