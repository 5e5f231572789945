/*
 * Pairs a list of token strings with the HighlightingType that colors them and decides whether
 * matches inside words count.
 */
package de.lormetia.swing.ui.highlightingeditor.syntax;

import java.util.ArrayList;
import java.util.List;

public class HighlightingTokens {

	private final List<String> tokens;
	private final HighlightingType highlightingType;

	public HighlightingTokens(HighlightingType highlightingType) {
		this.tokens = new ArrayList<String>();
		this.highlightingType = highlightingType;
	}

	public void addToken(String token) {
		tokens.add(token);
	}

	/**
	 * Returns the live list; SyntaxHighlighting copies it before sorting.
	 */
	public List<String> getTokens() {
		return tokens;
	}

	public HighlightingType getHighlightingType() {
		return highlightingType;
	}

	public boolean isMarkInWordParts() {
		return highlightingType.isMarkInWordParts();
	}

}
