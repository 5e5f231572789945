package de.lormetia.swing.ui.highlightingeditor.syntax.data;

/**
 * A piece of text and the position in the whole text where it starts.
 */
public class TokenWithPosition {

	private final String text;
	/**
	 * The offset is counted from the start of the whole text, not from the start of the line.
	 */
	private final int textPosition;

	public TokenWithPosition(String text, int textPosition) {
		this.text = text;
		this.textPosition = textPosition;
	}

	public String getText() {
		return text;
	}

	public int getTextPosition() {
		return textPosition;
	}

}
