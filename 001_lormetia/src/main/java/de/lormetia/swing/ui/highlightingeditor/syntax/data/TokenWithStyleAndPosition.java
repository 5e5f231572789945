package de.lormetia.swing.ui.highlightingeditor.syntax.data;

/**
 * A piece of text with the name of its style; ordered by the position in the text.
 */
public class TokenWithStyleAndPosition extends TokenWithPosition
		implements Comparable<TokenWithStyleAndPosition> {

	private final String style;

	public TokenWithStyleAndPosition(String text, String style, int textPosition) {
		super(text, textPosition);
		this.style = style;
	}

	public TokenWithStyleAndPosition(TokenWithPosition token, String style) {
		this(token.getText(), style, token.getTextPosition());
	}

	public String getStyle() {
		return style;
	}

	@Override
	public int compareTo(TokenWithStyleAndPosition other) {
		// Only the position counts: two tokens that start at the same place compare as 0 whatever
		// their text or style, though equals still tells them apart.
		return Integer.compare(getTextPosition(), other.getTextPosition());
	}

}
