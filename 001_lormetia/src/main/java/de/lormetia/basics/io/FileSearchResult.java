/*
 * Immutable record of one search hit: the file path, the 1-based line number and the full text of
 * the matching line, as FindInSpecialFiles creates them.
 */
package de.lormetia.basics.io;

public class FileSearchResult {

	private final String file;
	private final int lineNumber;
	private final String searchedLine;

	public FileSearchResult(String file, int lineNumber, String searchedLine) {
		this.file = file;
		this.lineNumber = lineNumber;
		this.searchedLine = searchedLine;
	}

	public String getFile() {
		return file;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public String getSearchedLine() {
		return searchedLine;
	}

	@Override
	public String toString() {
		return "FileSearchResult [file=" + file + ", lineNumber=" + lineNumber
				+ ", searchedLine=" + searchedLine + "]";
	}
}
