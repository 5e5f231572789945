package de.lormetia.basics.text.sort.tools;

import java.util.Locale;

/**
 * Ein Wort mit seinem Vergleichswort: klein geschrieben, Umlaute wie ihre Grundbuchstaben und 'ß'
 * wie "ss", so dass "Äpfel" zwischen "Apfel" und "Birne" einsortiert wird.
 */
public class SortableElement {
	private final String word;
	private final String compareWord;

	public SortableElement(String word) {
		this.word = word;
		// Umlauts are mapped after lowercasing, so only lowercase forms are needed: "Äpfel"
		// compares as "apfel" and "Straße" as "strasse".
		compareWord = word.toLowerCase(Locale.GERMAN)
				.replace('ä', 'a')
				.replace('ö', 'o')
				.replace('ü', 'u')
				.replace("ß", "ss");
	}

	public String getCompareWord() {
		return compareWord;
	}

	@Override
	public String toString() {
		return "SortableElement [word=" + word + ", compareWord=" + compareWord + "]";
	}
}
