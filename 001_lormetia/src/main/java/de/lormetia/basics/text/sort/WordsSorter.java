/*
 * Sorts a caller's word list in place. The primary key is the compare word of each word's
 * SortableElement, and natural String order breaks ties, so words sharing a compare word still get
 * a fixed order. The map from word to SortableElement is built once in the constructor, and
 * duplicate words share one entry.
 */
package de.lormetia.basics.text.sort;

import de.lormetia.basics.text.sort.tools.SortableElement;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordsSorter {
	private final List<String> words;
	private final Map<String, SortableElement> sortableByWord;

	public WordsSorter(List<String> words) {
		this.words = words;
		sortableByWord = createMap();
	}

	private Map<String, SortableElement> createMap() {
		Map<String, SortableElement> sortables = new HashMap<>();
		for (String line : words) {
			sortables.put(line, new SortableElement(line));
		}
		return sortables;
	}

	public void sort() {
		Collections.sort(words, (word1, word2) -> compareWords(word1, word2));
	}

	private int compareWords(String word1, String word2) {
		// Every word being sorted has a map entry, because the map was built from the same list.
		int result = sortableByWord.get(word1).getCompareWord().compareTo(sortableByWord.get(word2).getCompareWord());
		if (result == 0) {
			result = word1.compareTo(word2);
		}
		return result;
	}
}
