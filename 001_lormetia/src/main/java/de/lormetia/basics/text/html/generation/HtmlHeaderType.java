package de.lormetia.basics.text.html.generation;

/**
 * Die sechs Ebenen von Html-Überschriften.
 */
public enum HtmlHeaderType {
	/**
	 * The order matters, because HtmlHeader derives indentation from ordinal.
	 */
	H1, H2, H3, H4, H5, H6;

	/**
	 * Der Name des Tags, etwa "h1".
	 */
	public String getHtml() {
		return name().toLowerCase();
	}
}
