/*
 * Turns a text into a sorted word list. PrepareLines splits the text into lines, and each stripped
 * line is split at whitespace. The list is passed through CollectionsHelper.createDisjunctList and
 * then UnwantedWordsRemover, and WordsSorter reorders the result in place. All of this runs in the
 * constructor, so getWords only returns the finished list.
 */
package de.lormetia.basics.text.extract;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.text.Text;
import de.lormetia.basics.text.extract.tools.PrepareLines;
import de.lormetia.basics.text.extract.tools.UnwantedWordsRemover;
import de.lormetia.basics.text.sort.WordsSorter;

import java.util.ArrayList;
import java.util.List;

public class WordExtractor {
	private final String text;
	private List<String> lines;
	private List<String> words;

	public WordExtractor(String text) {
		this.text = text;
		extractWords();
	}

	/**
	 * The order matters because each step reads the words field the previous step left. Sorting
	 * runs last so it applies to the final, filtered list.
	 */
	private void extractWords() {
		prepareLines();
		splitLinesIntoWords();
		makeWordsDisjunkt();
		removeUnwantedWords();
		sortWords();
	}

	private void prepareLines() {
		lines = new PrepareLines(text).getLines();
	}

	private void splitLinesIntoWords() {
		words = new ArrayList<>();
		for (String line : lines) {
			// Stripping first keeps leading or trailing whitespace from yielding empty words at
			// the line ends, as far as Text.splitByWhitespace would produce them.
			List<String> lineWords = Text.splitByWhitespace(line.strip());
			words.addAll(lineWords);
		}
	}

	private void makeWordsDisjunkt() {
		words = CollectionsHelper.createDisjunctList(words);
	}

	private void removeUnwantedWords() {
		words = new UnwantedWordsRemover(words).getCleanedWords();
	}

	/**
	 * WordsSorter sorts the list it was given in place, so words needs no reassignment here.
	 */
	private void sortWords() {
		new WordsSorter(words).sort();
	}

	public List<String> getWords() {
		return words;
	}
}
