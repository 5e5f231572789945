package de.lormetia.basics.text.html.generation;

import de.lormetia.basics.text.Text;

/**
 * Eine Überschrift für das Inhaltsverzeichnis: Ebene, Text und die Id des Sprungziels.
 */
public class HtmlHeader {
	private final HtmlHeaderType type;
	private final String text;
	private final String id;

	public HtmlHeader(HtmlHeaderType type, String text, String id) {
		this.type = type;
		this.text = text;
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public String getId() {
		return id;
	}

	/**
	 * Die Einrückung im Inhaltsverzeichnis, vier geschützte Leerzeichen je Ebene unter h1.
	 */
	public String getContentIndentation() {
		// Depends on the constant order H1 to H6: H1 gets no indentation, H3 gets eight.
		return Text.multipleString("&nbsp;", 4 * type.ordinal());
	}
}
