package de.lormetia.basics.io;

/**
 * Die Zeichensätze, mit denen die Bibliothek Textdateien liest und schreibt.
 */
public enum Charset {
	ISO_8859_1("ISO-8859-1"),
	UTF_8("UTF-8");

	/**
	 * Must be a name the Java platform accepts as a charset name.
	 */
	private final String charsetAsString;

	private Charset(String charsetAsString) {
		this.charsetAsString = charsetAsString;
	}

	/**
	 * Der Name des Zeichensatzes, wie Java ihn kennt.
	 */
	public String getCharsetAsString() {
		return charsetAsString;
	}
}
