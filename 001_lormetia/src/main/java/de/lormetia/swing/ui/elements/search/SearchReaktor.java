/*
 * Callback for starting a search with a given text and for searching again.
 */
package de.lormetia.swing.ui.elements.search;

public interface SearchReaktor {
	void search(String searchText);
	void searchAgain();
}
