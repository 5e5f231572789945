/*
 * Static precondition checks that return normally when the condition holds and otherwise throw
 * IllegalArgumentException with a German message built from a caller-given label and the offending
 * values. Each check comes as a pair: the labeled form does the work, and the unlabeled form ends
 * up with a fixed default label such as "Der übergebene Wert". Numeric checks are repeated for
 * int, long, float and double, so Java's overload resolution picks the version by the widest
 * argument type. String, list, file, equality and digit checks complete the set; the file checks
 * rest on FileHelper and the digit check on NumberString.
 */
package de.lormetia.basics.debug;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.text.NumberString;

import java.util.List;

public class Assure {
	
	/**
	 * Throws for null only; any non-null object passes, including an empty string.
	 */
	public static void notNull(String parameterName, Object obj) {
		if (null == obj) {
			throw new IllegalArgumentException(parameterName + " darf nicht null sein!");
		}
	}
	
	public static void notNull(Object obj) {
		notNull("Das übergebene Objekt", obj);
	}
	
	/**
	 * Both bounds are inclusive: with minimum 1 and maximum 12, the values 1 and 12 pass while 0
	 * and 13 throw. If minimum exceeds maximum, every value throws.
	 */
	public static void isInRange(String parameterName, int value, int minimum, int maximum) {
		if (value < minimum || value > maximum) {
			// The message lists the value and both bounds on tab-indented lines, so the failing
			// numbers appear in the exception text.
			String message = parameterName + " liegt nicht im zulässigen Bereich!" +
					 "\n\tWert                    : " + value +
					 "\n\tMinimaler Wert inclusive: " + minimum +
					 "\n\tMaximaler Wert inclusive: " + maximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isInRange(int value, int minimum, int maximum) {
		isInRange("Der übergebene Wert", value, minimum, maximum);
	}
	
	/**
	 * The minimum is inclusive: value 5 with minimum 5 passes, and 4 throws.
	 */
	public static void isAtLeast(String parameterName, int value, int minimum) {
		if (value < minimum) {
			String message = parameterName + " ist zu klein!" +
					 "\n\tWert                    : " + value +
					 "\n\tMinimaler Wert inclusive: " + minimum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isAtLeast(int value, int minimum) {
		isAtLeast("Der übergebene Wert", value, minimum);
	}
	
	/**
	 * The maximum is inclusive: value 5 with maximum 5 passes, and 6 throws.
	 */
	public static void isAtMost(String parameterName, int value, int maximum) {
		if (value > maximum) {
			String message = parameterName + " ist zu groß!" +
					 "\n\tWert                    : " + value +
					 "\n\tMaximaler Wert inclusive: " + maximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isAtMost(int value, int maximum) {
		isAtMost("Der übergebene Wert", value, maximum);
	}
	/**
	 * Same inclusive range rule for long; int arguments mixed with a long argument are widened and
	 * land here.
	 */
	public static void isInRange(String parameterName, long value, long minimum, long maximum) {
		if (value < minimum || value > maximum) {
			String message = parameterName + " liegt nicht im Zulässigen Bereich!" +
					 "\n\tWert                    : " + value +
					 "\n\tMinimaler Wert inclusive: " + minimum +
					 "\n\tMaximaler Wert inclusive: " + maximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	/**
	 * In the unlabeled long form a call such as isInRange(i, 0, 10L) with an int i resolves here
	 * because the int values widen to long.
	 */
	public static void isInRange(long value, long minimum, long maximum) {
		isInRange("Der übergebene Wert", value, minimum, maximum);
	}
	
	public static void isAtLeast(String parameterName, long value, long minimum) {
		if (value < minimum) {
			String message = parameterName + " ist zu klein!" +
					 "\n\tWert                    : " + value +
					 "\n\tMinimaler Wert inclusive: " + minimum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isAtLeast(long value, long minimum) {
		isAtLeast("Der übergebene Wert", value, minimum);
	}
	
	public static void isAtMost(String parameterName, long value, long maximum) {
		if (value > maximum) {
			String message = parameterName + " ist zu groß!" +
					 "\n\tWert                    : " + value +
					 "\n\tMaximaler Wert inclusive: " + maximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isAtMost(long value, long maximum) {
		isAtMost("Der übergebene Wert", value, maximum);
	}
	
	/**
	 * Every comparison with NaN is false, so a NaN value passes this check and every other float
	 * and double check in this class.
	 */
	public static void isInRange(String parameterName, float value, float minimum, float maximum) {
		if (value < minimum || value > maximum) {
			String message = parameterName + " liegt nicht im Zulässigen Bereich!" +
					 "\n\tWert                    : " + value +
					 "\n\tMinimaler Wert inclusive: " + minimum +
					 "\n\tMaximaler Wert inclusive: " + maximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isInRange(float value, float minimum, float maximum) {
		isInRange("Der übergebene Wert", value, minimum, maximum);
	}
	
	/**
	 * Float version of the inclusive minimum; -0.0f and 0.0f compare as equal, so -0.0f passes a
	 * minimum of 0.0f.
	 */
	public static void isAtLeast(String parameterName, float value, float minimum) {
		if (value < minimum) {
			String message = parameterName + " ist zu klein!" +
					 "\n\tWert                    : " + value +
					 "\n\tMinimaler Wert inclusive: " + minimum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isAtLeast(float value, float minimum) {
		isAtLeast("Der übergebene Wert", value, minimum);
	}
	public static void isAtMost(String parameterName, float value, float maximum) {
		if (value > maximum) {
			String message = parameterName + " ist zu groß!" +
					 "\n\tWert                    : " + value +
					 "\n\tMaximaler Wert inclusive: " + maximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isAtMost(float value, float maximum) {
		isAtMost("Der übergebene Wert", value, maximum);
	}
	
	/**
	 * Double twin of the float range check; a float argument combined with a double bound is
	 * widened to this version.
	 */
	public static void isInRange(String parameterName, double value, double minimum, double maximum) {
		if (value < minimum || value > maximum) {
			String message = parameterName + " liegt nicht im Zulässigen Bereich!" +
					 "\n\tWert                    : " + value +
					 "\n\tMinimaler Wert inclusive: " + minimum +
					 "\n\tMaximaler Wert inclusive: " + maximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isInRange(double value, double minimum, double maximum) {
		isInRange("Der übergebene Wert", value, minimum, maximum);
	}
	
	public static void isAtLeast(String parameterName, double value, double minimum) {
		if (value < minimum) {
			String message = parameterName + " ist zu klein!" +
					 "\n\tWert                    : " + value +
					 "\n\tMinimaler Wert inclusive: " + minimum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isAtLeast(double value, double minimum) {
		isAtLeast("Der übergebene Wert", value, minimum);
	}
	
	public static void isAtMost(String parameterName, double value, double maximum) {
		if (value > maximum) {
			String message = parameterName + " ist zu groß!" +
					 "\n\tWert                    : " + value +
					 "\n\tMaximaler Wert inclusive: " + maximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isAtMost(double value, double maximum) {
		isAtMost("Der übergebene Wert", value, maximum);
	}
	
	/**
	 * Half-open range: minimum is allowed and exclusiveMaximum is not, which fits index checks.
	 * With minimum 0 and exclusiveMaximum 5, the value 4 passes and 5 throws. Equal bounds make
	 * every value throw.
	 */
	public static void isInRangeExclusiveMaximum(String parameterName, int value, int minimum, int exclusiveMaximum) {
		if (value < minimum || value >= exclusiveMaximum) {
			String message = parameterName + " liegt nicht im Zulässigen Bereich!" +
					 "\n\tWert                    : " + value +
					 "\n\tMinimaler Wert inclusive: " + minimum +
					 "\n\tMaximaler Wert exclusive: " + exclusiveMaximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isInRangeExclusiveMaximum(int value, int minimum, int exclusiveMaximum) {
		isInRangeExclusiveMaximum("Der übergebene Wert", value, minimum, exclusiveMaximum);
	}
	/**
	 * Long version of the half-open range; checked against a long count, the values 0 through
	 * count minus one pass.
	 */
	public static void isInRangeExclusiveMaximum(String parameterName, long value, long minimum, long exclusiveMaximum) {
		if (value < minimum || value >= exclusiveMaximum) {
			String message = parameterName + " liegt nicht im Zulässigen Bereich!" +
					 "\n\tWert                    : " + value +
					 "\n\tMinimaler Wert inclusive: " + minimum +
					 "\n\tMaximaler Wert exclusive: " + exclusiveMaximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isInRangeExclusiveMaximum(long value, long minimum, long exclusiveMaximum) {
		isInRangeExclusiveMaximum("Der übergebene Wert", value, minimum, exclusiveMaximum);
	}

	public static void isInRangeExclusiveMaximum(String parameterName, float value, float minimum, float exclusiveMaximum) {
		if (value < minimum || value >= exclusiveMaximum) {
			String message = parameterName + " liegt nicht im Zulässigen Bereich!" +
					 "\n\tWert                    : " + value +
					 "\n\tMinimaler Wert inclusive: " + minimum +
					 "\n\tMaximaler Wert exclusive: " + exclusiveMaximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isInRangeExclusiveMaximum(float value, float minimum, float exclusiveMaximum) {
		isInRangeExclusiveMaximum("Der übergebene Wert", value, minimum, exclusiveMaximum);
	}
	/**
	 * Double half-open range: a value just below exclusiveMaximum passes, and the bound itself
	 * throws.
	 */
	public static void isInRangeExclusiveMaximum(String parameterName, double value, double minimum, double exclusiveMaximum) {
		if (value < minimum || value >= exclusiveMaximum) {
			String message = parameterName + " liegt nicht im Zulässigen Bereich!" +
					 "\n\tWert                    : " + value +
					 "\n\tMinimaler Wert inclusive: " + minimum +
					 "\n\tMaximaler Wert exclusive: " + exclusiveMaximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isInRangeExclusiveMaximum(double value, double minimum, double exclusiveMaximum) {
		isInRangeExclusiveMaximum("Der übergebene Wert", value, minimum, exclusiveMaximum);
	}
	
	/**
	 * The value must be strictly below exclusiveMaximum: with 10, the value 9 passes and 10
	 * throws. There is no lower bound.
	 */
	public static void isAtMostExclusive(String parameterName, int value, int exclusiveMaximum) {
		if (value >= exclusiveMaximum) {
			String message = parameterName + " ist zu groß!" +
					 "\n\tWert                    : " + value +
					 "\n\tMaximaler Wert exclusive: " + exclusiveMaximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isAtMostExclusive(int value, int exclusiveMaximum) {
		isAtMostExclusive("Der übergebene Wert", value, exclusiveMaximum);
	}
	
	/**
	 * Long version; an exclusiveMaximum of Long.MIN_VALUE rejects every value, since none lies
	 * below it.
	 */
	public static void isAtMostExclusive(String parameterName, long value, long exclusiveMaximum) {
		if (value >= exclusiveMaximum) {
			String message = parameterName + " ist zu groß!" +
					 "\n\tWert                    : " + value +
					 "\n\tMaximaler Wert exclusive: " + exclusiveMaximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isAtMostExclusive(long value, long exclusiveMaximum) {
		isAtMostExclusive("Der übergebene Wert", value, exclusiveMaximum);
	}
	
	public static void isAtMostExclusive(String parameterName, float value, float exclusiveMaximum) {
		if (value >= exclusiveMaximum) {
			String message = parameterName + " ist zu groß!" +
					 "\n\tWert                    : " + value +
					 "\n\tMaximaler Wert exclusive: " + exclusiveMaximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isAtMostExclusive(float value, float exclusiveMaximum) {
		isAtMostExclusive("Der übergebene Wert", value, exclusiveMaximum);
	}
	
	public static void isAtMostExclusive(String parameterName, double value, double exclusiveMaximum) {
		if (value >= exclusiveMaximum) {
			String message = parameterName + " ist zu groß!" +
					 "\n\tWert                    : " + value +
					 "\n\tMaximaler Wert exclusive: " + exclusiveMaximum;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isAtMostExclusive(double value, double exclusiveMaximum) {
		isAtMostExclusive("Der übergebene Wert", value, exclusiveMaximum);
	}	
	
	/**
	 * The null check runs first, so a null string reports "darf nicht null sein" rather than
	 * failing inside isEmpty. A string of only spaces is not empty and passes.
	 */
	public static void notEmpty(String parameterName, String str) {
		notNull(parameterName, str);
		if (str.isEmpty()) {
			throw new IllegalArgumentException(parameterName + " darf nicht leer sein!");
		}
	}
	
	public static void notEmpty(String str) {
		notEmpty("Der übergebene String", str);
	}
	
	/**
	 * Same order for lists, first null and then size zero; a list holding only null elements is
	 * not empty.
	 */
	public static void notEmpty(String parameterName, List<? extends Object> list) {
		notNull(parameterName, list);
		if (list.isEmpty()) {
			throw new IllegalArgumentException(parameterName + " darf nicht leer sein!");
		}
	}
	
	public static void notEmpty(List<? extends Object> list) {
		notEmpty("Die übergebene Liste", list);
	}
	
	/**
	 * Positive means at least 1, so zero throws; the failure carries the isAtLeast message "ist zu
	 * klein".
	 */
	public static void isPositive(String parameterName, int value) {
		isAtLeast(parameterName, value, 1);
	}
	
	public static void isPositive(int value) {
		isAtLeast(value, 1);
	}

	/**
	 * Negative means at most -1, so zero throws here as well, reported as "ist zu groß".
	 */
	public static void isNegative(String parameterName, int value) {
		isAtMost(parameterName, value, -1);
	}
	
	public static void isNegative(int value) {
		isAtMost(value, -1);
	}

	/**
	 * Long positive check: values from 1 up to Long.MAX_VALUE pass, and zero and below throw.
	 */
	public static void isPositive(String parameterName, long value) {
		isAtLeast(parameterName, value, 1L);
	}
	
	public static void isPositive(long value) {
		isAtLeast(value, 1L);
	}

	/**
	 * Long negative check: zero and above throw.
	 */
	public static void isNegative(String parameterName, long value) {
		isAtMost(parameterName, value, -1L);
	}
	
	public static void isNegative(long value) {
		isAtMost(value, -1L);
	}

	/**
	 * Exactly one element is required, so sizes 0 and 2 both throw. No null check precedes size(),
	 * so a null list raises NullPointerException instead of IllegalArgumentException.
	 */
	public static void hasOneElement(String parameterName, List<? extends Object> list) {
		if (list.size() != 1) {
			throw new IllegalArgumentException(parameterName + " muss genau ein Element haben!");
		}
	}
	
	public static void hasOneElement(List<? extends Object> list) {
		hasOneElement("Die übergebene Liste", list);
	}
	
	/**
	 * The text is followed by " muss wahr sein!", so callers pass a phrase that completes the
	 * sentence, as TimeMeasurement does with messages ending in "Dies".
	 */
	public static void isTrue(String text, boolean value) {
		if (! value) {
			throw new IllegalArgumentException(text + " muss wahr sein!");
		}
	}

	public static void isTrue(boolean value) {
		isTrue("Die Variable", value);
	}
	
	/**
	 * Mirror of isTrue: throws when the value is true, appending " muss falsch sein!" to the text.
	 */
	public static void isFalse(String text, boolean value) {
		if (value) {
			throw new IllegalArgumentException(text + " muss falsch sein!");
		}
	}
		
	public static void isFalse(boolean value) {
		isFalse("Die Variable", value);
	}
	
	/**
	 * FileHelper.isDirectory decides whether dir counts as a directory; the failing path is
	 * appended to the message.
	 */
	public static void isDirectory(String parameterName, String dir) {
		if (!FileHelper.isDirectory(dir)) {
			throw new IllegalArgumentException(parameterName + " ist kein Verzeichnis!" +
					 "\n\tdir = " + dir);

		}
	}
	
	/**
	 * The unlabeled form reports the path as "Das Verzeichnis".
	 */
	public static void isDirectory(String dir) {
		isDirectory("Das Verzeichnis", dir);
	}

	public static void isFile(String parameterName, String file) {
		if (!FileHelper.isFile(file)) {
			throw new IllegalArgumentException(parameterName + " ist keine normale Datei!" +
					 "\n\tfile = " + file);

		}
	}
	
	public static void isFile(String file) {
		isFile("Die Datei", file);
	}

	/**
	 * Passes for any entry that FileHelper.exists reports, whereas isFile asks FileHelper.isFile.
	 */
	public static void exists(String parameterName, String file) {
		if (!FileHelper.exists(file)) {
			throw new IllegalArgumentException(parameterName + " existert nicht!" +
					 "\n\tfile = " + file);

		}
	}
	
	public static void exists(String file) {
		exists("Die Datei", file);
	}
	
	/**
	 * Opposite of exists: fails as soon as FileHelper.exists reports the path.
	 */
	public static void notExists(String parameterName, String file) {
		if (FileHelper.exists(file)) {
			throw new IllegalArgumentException(parameterName + " darf nicht existeren!" +
					 "\n\tfile = " + file);

		}
	}
	
	public static void notExists(String file) {
		notExists("Die Datei", file);
	}
	
	/**
	 * Compares with o1.equals(o2), so a null o1 raises NullPointerException, while a null o2 fails
	 * with IllegalArgumentException as long as equals keeps its contract of returning false for
	 * null. Equality is by equals and not identity: two distinct strings with the same characters
	 * pass.
	 */
	public static void isEqual(String textOfBothObjects, Object o1, Object o2) {
		if (! o1.equals(o2)) {
			String message = textOfBothObjects + " dürfen nicht unterschiedlich sein!" +
					         "\n\to1 = " + o1 + 
					         "\n\to2 = " + o2;
			throw new IllegalArgumentException(message);
		}
	}
	
	/**
	 * The unlabeled form labels both objects as "Die übergebenen Objekte".
	 */
	public static void isEqual(Object o1, Object o2) {
		isEqual("Die übergebenen Objekte", o1, o2);
	}
	/**
	 * The same equals comparison inverted: throws when o1.equals(o2) is true, with the same null
	 * rule for o1.
	 */
	public static void isNotEqual(String textOfBothObjects, Object o1, Object o2) {
		if (o1.equals(o2)) {
			String message = textOfBothObjects + " dürfen nicht gleich sein!" +
					         "\n\to1 = " + o1 + 
					         "\n\to2 = " + o2;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isNotEqual(Object o1, Object o2) {
		isNotEqual("Die übergebenen Objekte", o1, o2);
	}
	
	/**
	 * Throws when List.contains, which uses equals, finds the element; the message labels it
	 * "Doppeltes Element".
	 */
	public static void notContains(String listName, List<String> list, String element) {
		if (list.contains(element)) {
			String message = listName + " darf das Element nicht enthalten!" +
							 "\n\tDoppeltes Element: " + element;
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void notContains(List<String> list, String element) {
		notContains("Die Liste", list, element);
	}
	
	/**
	 * NumberString.isDigitSequence performs the digit test; the brackets around the value in the
	 * message make leading or trailing spaces visible.
	 */
	public static void isDigitSequence(String parameterName, String digits) {
		if (! NumberString.isDigitSequence(digits)) {
			String message = parameterName + " besteht nicht ausschließlich aus Ziffern!" +
			                 "\n\tdigits : [" + digits + "]";
			throw new IllegalArgumentException(message);
		}
	}
	
	public static void isDigitSequence(String digits) {
		isDigitSequence("Der angegebene Wert", digits);
	}
}
