/*
 * Filters a word list in its original order. A word is kept only if it neither starts nor ends
 * with '-', has at least two characters, contains none of the digits 0 to 9 and contains no '@'.
 * Filtering runs in the constructor, and getCleanedWords returns the kept words.
 */
package de.lormetia.basics.text.extract.tools;

import de.lormetia.basics.collections.CollectionsHelper;

import java.util.ArrayList;
import java.util.List;

public class UnwantedWordsRemover {
	/**
	 * The digits are tested one by one as substrings in wordContainsNumber.
	 */
	private static final List<String> DIGITS = CollectionsHelper.buildListFrom(
			"0",
			"1",
			"2",
			"3",
			"4",
			"5",
			"6",
			"7",
			"8",
			"9"
			);
	private final List<String> words;
	private final List<String> cleanedWords;

	public UnwantedWordsRemover(List<String> words) {
		this.words = words;
		cleanedWords = new ArrayList<>();
		removeUnwantedWords();
	}

	private List<String> removeUnwantedWords() {
		for (String word : words) {
			if (wordIsOk(word)) {
				cleanedWords.add(word);
			}
		}

		return cleanedWords;
	}

	private boolean wordIsOk(String word) {
		return ! wordIsNotOk(word);
	}

	private boolean wordIsNotOk(String word) {
		return wordIsIncomplete(word)
				|| wordContainsNumber(word)
				|| wordContainsAt(word);
	}

	/**
	 * Example: "ab-", "-ab" and "x" are dropped, while "a-b" is kept, because only a hyphen at
	 * either end and lengths under 2 count.
	 */
	private boolean wordIsIncomplete(String word) {
		return word.startsWith("-")
				|| word.endsWith("-")
				|| word.length() < 2;
	}

	/**
	 * Returns on the first digit found, so "abc3" is dropped once the digit "3" is reached.
	 */
	private boolean wordContainsNumber(String word) {
		for (String digit : DIGITS) {
			if (word.contains(digit)) {
				return true;
			}
		}

		return false;
	}

	private boolean wordContainsAt(String word) {
		return word.contains("@");
	}

	public List<String> getCleanedWords() {
		return cleanedWords;
	}
}
