package de.lormetia.swing.ui.highlightingeditor.syntax;

import java.awt.Color;

/**
 * How a group of tokens is shown: colour, bold or not, and whether tokens are also marked inside
 * words (e.g. "if" in "gift").
 */
public class HighlightingType {

	private final Color color;
	private final boolean bold;
	private final boolean markInWordParts;

	/**
	 * Marks whole words only, so "if" inside "gift" stays plain.
	 */
	public HighlightingType(Color color, boolean bold) {
		this(color, bold, false);
	}

	/**
	 * With markInWordParts true, a token counts even where letters touch it.
	 */
	public HighlightingType(Color color, boolean bold, boolean markInWordParts) {
		this.color = color;
		this.bold = bold;
		this.markInWordParts = markInWordParts;
	}

	public Color getColor() {
		return color;
	}

	public boolean isBold() {
		return bold;
	}

	public boolean isMarkInWordParts() {
		return markInWordParts;
	}

}
