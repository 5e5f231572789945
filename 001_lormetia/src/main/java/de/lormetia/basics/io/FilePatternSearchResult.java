package de.lormetia.basics.io;

/**
 * Ein Treffer einer Suche nach einem regulären Ausdruck mit dem Inhalt der ersten Gruppe.
 */
public class FilePatternSearchResult extends FileSearchResult {

	private final String foundGroup;

	/**
	 * file, lineNumber and searchedLine go to the base class unchanged; only the found group is
	 * kept here.
	 */
	public FilePatternSearchResult(String file, int lineNumber, String searchedLine, String foundGroup) {
		super(file, lineNumber, searchedLine);
		this.foundGroup = foundGroup;
	}

	public String getFoundGroup() {
		return foundGroup;
	}

	@Override
	public String toString() {
		return "FilePatternSearchResult [file=" + getFile() + ", lineNumber=" + getLineNumber()
				+ ", searchedLine=" + getSearchedLine() + ", foundGroup=" + foundGroup + "]";
	}
}
