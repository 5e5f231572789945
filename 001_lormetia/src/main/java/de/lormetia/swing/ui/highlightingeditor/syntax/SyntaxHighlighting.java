/*
 * Colors text by rebuilding a StyledDocument from styled parts. initStyles must run first on the
 * target document so that the named styles exist: a black default style and, derived from it, one
 * style each for keywords, symbols and every extra token group. highlightText then empties the
 * document and searches a working copy of the text group by group (keywords, then symbols, then
 * the extra groups), masking each match with HIDE_CHAR so later groups and shorter tokens cannot
 * claim the same characters. The unmasked stretches become default parts, and all parts are sorted
 * and appended with their styles. The fields text, styledDocument and markInWordParts hold the
 * state of the current run and are overwritten by each call.
 */
package de.lormetia.swing.ui.highlightingeditor.syntax;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.debug.Assure;
import de.lormetia.basics.text.Text;
import de.lormetia.swing.ui.highlightingeditor.syntax.data.TokenWithPosition;
import de.lormetia.swing.ui.highlightingeditor.syntax.data.TokenWithStyleAndPosition;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

public class SyntaxHighlighting {

	private static final String DEFAULT_STYLE = "default";
	private static final String KEYWORDS_STYLE = "keywords";
	private static final String SYMBOLS_STYLE = "symbols";
	private static final String OTHER_STYLE = "other";
	private static final Color TEXT_COLOR = Color.BLACK;

	/** A Unicode noncharacter, so no real character of the text is taken for a hidden token. */
	private static final char HIDE_CHAR = '\uFFFF';

	private final HighlightingTokens keywords;
	private final HighlightingTokens symbols;
	/**
	 * Extra groups in insertion order; their position decides their style name (other_1, other_2
	 * and so on), so groups added after initStyles have no style in the document.
	 */
	private final List<HighlightingTokens> other;

	// Zustand während des Highlightings
	private String text;
	private StyledDocument styledDocument;
	/**
	 * Copied from each group just before that group is searched, because findOneTokenInText reads
	 * it.
	 */
	private boolean markInWordParts;

	public SyntaxHighlighting(HighlightingType highlightingTypeKeywords, HighlightingType highlightingTypeSymbols) {
		this.keywords = new HighlightingTokens(highlightingTypeKeywords);
		this.symbols = new HighlightingTokens(highlightingTypeSymbols);
		this.other = new ArrayList<HighlightingTokens>();
	}

	public void addKeyword(String keyword) {
		keywords.addToken(keyword);
	}

	public void addSymbol(String symbol) {
		symbols.addToken(symbol);
	}

	public void addOtherHighlightingTokens(HighlightingTokens highlightingTokens) {
		other.add(highlightingTokens);
	}

	public void initStyles(StyledDocument styledDocument) {
		try {
			tryToInitStyles(styledDocument);
		} catch (Exception e) {
			throw new RuntimeException("Es trat ein Fehler beim Initialisieren der Stile auf.", e);
		}
	}

	private void tryToInitStyles(StyledDocument styledDocument) {
		this.styledDocument = styledDocument;

		Style defaultStyle = createDefaultStyle();
		createKeywordsStyle(defaultStyle);
		createSymbolsStyle(defaultStyle);
		createOtherStyles(defaultStyle);
	}

	/**
	 * The parent is the shared default style of the StyleContext, and only the foreground is set
	 * to black; the keyword, symbol and other styles inherit from it and override color and bold.
	 */
	private Style createDefaultStyle() {
		Style parentStyle = StyleContext.getDefaultStyleContext().getStyle(DEFAULT_STYLE);
		Style defaultStyle = styledDocument.addStyle(DEFAULT_STYLE, parentStyle);
		configureTextStyle(defaultStyle);
		return defaultStyle;
	}

	private void createKeywordsStyle(Style defaultStyle) {
		Style keywordsStyle = styledDocument.addStyle(KEYWORDS_STYLE, defaultStyle);
		HighlightingType highlightingType = keywords.getHighlightingType();
		configureTextStyle(keywordsStyle, highlightingType);
	}

	private void createSymbolsStyle(Style defaultStyle) {
		Style symolsStyle = styledDocument.addStyle(SYMBOLS_STYLE, defaultStyle);
		HighlightingType highlightingType = symbols.getHighlightingType();
		configureTextStyle(symolsStyle, highlightingType);
	}

	/**
	 * Counts from 1 in list order, the same numbering generateOtherTextParts uses, so both derive
	 * identical style names.
	 */
	private void createOtherStyles(Style defaultStyle) {
		int otherStyleCounter = 0;
		for (HighlightingTokens highlightingTokens : other) {
			HighlightingType highlightingType = highlightingTokens.getHighlightingType();
			otherStyleCounter++;
			String otherStyleName = createOtherStyleName(otherStyleCounter);
			createOneStyle(defaultStyle, otherStyleName, highlightingType);
		}
	}

	private String createOtherStyleName(int otherStyleCounter) {
		return OTHER_STYLE + "_" + otherStyleCounter;
	}

	private void createOneStyle(Style sourceStyle, String styleNameToCreate, HighlightingType highlightingType) {
		Style style = styledDocument.addStyle(styleNameToCreate, sourceStyle);
		configureTextStyle(style, highlightingType);
	}

	private void configureTextStyle(Style style) {
		StyleConstants.setForeground(style, TEXT_COLOR);
	}

	private void configureTextStyle(Style style, HighlightingType highlightingType) {
		StyleConstants.setForeground(style, highlightingType.getColor());
		StyleConstants.setBold(style, highlightingType.isBold());
	}

	/**
	 * Wraps any failure, including a missing style, in a RuntimeException.
	 */
	public void highlightText(String text, StyledDocument styledDocument) {
		try {
			tryToHighlightText(text, styledDocument);
		} catch (Exception e) {
			throw new RuntimeException("Es trat ein Fehler beim Initialisieren der Stile auf.", e);
		}
	}

	private void tryToHighlightText(String text, StyledDocument styledDocument) {
		// Only this field is masked later; the caller's string stays as it was.
		this.text = text;
		this.styledDocument = styledDocument;
		clearDocument();

		List<TokenWithStyleAndPosition> allTextParts = generateTextParts();
		// Each part is appended at the end of the document, so the ordering of
		// TokenWithStyleAndPosition alone decides the order of the rebuilt text.
		Collections.sort(allTextParts);
		for (TokenWithStyleAndPosition textPart : allTextParts)
			addTextPart(textPart.getText(), textPart.getStyle());
	}

	private void clearDocument() {
		try {
			styledDocument.remove(0, styledDocument.getLength());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Order matters: a match masks its characters, so a string that is both a keyword and a symbol
	 * gets the keyword style, and the regular parts must come last to see every mask.
	 */
	private List<TokenWithStyleAndPosition> generateTextParts() {
		List<TokenWithStyleAndPosition> allTextParts = new ArrayList<>();

		allTextParts.addAll(generateKeywordsTextParts());
		allTextParts.addAll(generateSymbolsTextParts());
		allTextParts.addAll(generateOtherTextParts());
		allTextParts.addAll(generateRegularTextParts());

		return allTextParts;
	}

	private List<TokenWithStyleAndPosition> generateKeywordsTextParts() {
		return generateTextParts(keywords, KEYWORDS_STYLE);
	}

	private List<TokenWithStyleAndPosition> generateSymbolsTextParts() {
		return generateTextParts(symbols, SYMBOLS_STYLE);
	}

	private List<TokenWithStyleAndPosition> generateOtherTextParts() {
		List<TokenWithStyleAndPosition> allOtherTextParts = new ArrayList<>();
		int otherStyleCounter = 0;
		for (HighlightingTokens highlightingTokens : other) {
			otherStyleCounter++;
			List<TokenWithStyleAndPosition> textParts = generateTextParts(highlightingTokens, createOtherStyleName(otherStyleCounter));
			allOtherTextParts.addAll(textParts);
		}
		return allOtherTextParts;
	}

	/**
	 * Cuts the masked text into the stretches between hide characters and keeps their start
	 * positions, which match the original text because masking keeps the length. Example: "if a"
	 * with "if" masked yields an empty part at 0 and " a" at 2.
	 */
	private List<TokenWithStyleAndPosition> generateRegularTextParts() {
		List<TokenWithStyleAndPosition> regularTextParts = new ArrayList<>();

		int startPosition = 0;
		boolean processing = true;
		while (processing) {
			int nextHideCharPosition = text.indexOf(HIDE_CHAR, startPosition);
			if (noMoreHideCharacters(nextHideCharPosition)) {
				processing = false;
				String restTextPart = text.substring(startPosition);
				// No empty part is added when the text ends in hidden tokens.
				if (!restTextPart.isEmpty()) {
					TokenWithStyleAndPosition regularTextPart = new TokenWithStyleAndPosition(restTextPart, DEFAULT_STYLE, startPosition);
					regularTextParts.add(regularTextPart);
				}
			} else {
				// May be empty when the text starts with a hide character, e.g. a hidden token
				// before "ab" yields an empty default part at position 0.
				String regularText = text.substring(startPosition, nextHideCharPosition);
				TokenWithStyleAndPosition regularTextPart = new TokenWithStyleAndPosition(regularText, DEFAULT_STYLE, startPosition);
				regularTextParts.add(regularTextPart);
				// Gewöhnlicher Text reicht bis zum nächsten Bereich mit
				// ausgeblendeten Tokens. Es können mehrere Versteckzeichen
				// hintereinander kommen, diese werden übersprungen.
				startPosition = nextHideCharPosition + 1;
				String hideChar = Character.toString(HIDE_CHAR);
				// A run like "a###b" (# standing for the hide character) yields "a" at 0 and then
				// starts the next part at 4, so one default part never spans a hidden token.
				while (startPosition < text.length()) {
					String subText = text.substring(startPosition, startPosition + 1);
					if (subText.equals(hideChar))
						startPosition++;
					else
						break;
				}
			}
		}

		return regularTextParts;
	}

	private boolean noMoreHideCharacters(int nextHideCharPosition) {
		return nextHideCharPosition == -1;
	}

	/**
	 * Tokens are tried longest first, so with the symbols "==" and "=", the text "a == b" gives
	 * one "==" at 2 rather than two "=" matches.
	 */
	private List<TokenWithStyleAndPosition> generateTextParts(HighlightingTokens highlightingTokens, String style) {
		List<String> sortedTokens = getSortedTokens(highlightingTokens);

		markInWordParts = highlightingTokens.isMarkInWordParts();

		List<TokenWithPosition> foundTokensList = findTokensInText(sortedTokens);

		List<TokenWithStyleAndPosition> foundTextParts = createFoundTokenListWithStyle(foundTokensList, style);
		return foundTextParts;
	}

	private List<String> getSortedTokens(HighlightingTokens highlightingTokens) {
		List<String> sortedTokens = new ArrayList<String>();
		sortedTokens.addAll(highlightingTokens.getTokens());
		CollectionsHelper.sortStringListByLengthDescanding(sortedTokens);
		return sortedTokens;
	}

	/**
	 * Each token's search sees the masks left by the longer tokens before it.
	 */
	private List<TokenWithPosition> findTokensInText(List<String> tokenList) {
		List<TokenWithPosition> foundTokensList = new ArrayList<TokenWithPosition>();
		for (String token : tokenList) {
			List<TokenWithPosition> foundTokensListForToken = findOneTokenInText(token);
			foundTokensList.addAll(foundTokensListForToken);
		}
		return foundTokensList;
	}

	private List<TokenWithPosition> findOneTokenInText(String token) {
		List<TokenWithPosition> foundTokensList = new ArrayList<TokenWithPosition>();
		int startOfSearch = 0;
		boolean processing = true;
		while (processing) {
			int foundTokenPosition = text.indexOf(token, startOfSearch);
			if (tokenIsNotInText(foundTokenPosition))
				processing = false;
			else {
				// Without markInWordParts, an occurrence counts only between non-word characters;
				// rejected occurrences stay unmasked, so a later group can still match them.
				if (markInWordParts || checkPossibleFoundToken(token, foundTokenPosition)) {
					TokenWithPosition foundToken = new TokenWithPosition(token, foundTokenPosition);
					foundTokensList.add(foundToken);
					hideOneFoundTokenFromText(foundToken);
				}
				// Resumes behind the occurrence, so overlaps are skipped: the token "aa" in "aaa"
				// is found at 0 only.
				startOfSearch = foundTokenPosition + token.length();
			}
		}
		return foundTokensList;
	}

	private boolean tokenIsNotInText(int foundTokenPosition) {
		return foundTokenPosition == -1;
	}

	/**
	 * Prüft, ob das gefundene Token vorn und hinten von Zeichen begrenzt wird,
	 * die nicht zu einem Wort gehören.
	 */
	private boolean checkPossibleFoundToken(String token, int foundPosition) {
		int rearPosition = foundPosition + token.length();
		return checkPossibleFoundTokenFront(foundPosition) && checkPossibleFoundTokenRear(rearPosition);
	}

	/**
	 * A hide character before the token counts as a separator, so a token directly after a masked
	 * match can still qualify.
	 */
	private boolean checkPossibleFoundTokenFront(int foundPosition) {
		// Am Anfang des Textes
		if (foundPosition == 0)
			return true;
		String charBefore = text.substring(foundPosition - 1, foundPosition);
		return charIsValidForTokenSeparation(charBefore);
	}

	private boolean checkPossibleFoundTokenRear(int rearPosition) {
		// Am Ende des Textes
		if (rearPosition == text.length())
			return true;
		String charAfter = text.substring(rearPosition, rearPosition + 1);
		return charIsValidForTokenSeparation(charAfter);
	}

	private boolean charIsValidForTokenSeparation(String charString) {
		// Word characters are ASCII letters, digits, underscore and the German umlauts and ß; any
		// other character, such as "é" or "(", separates tokens. Example: in "if(x)" the keyword
		// "if" qualifies.
		String regExPattern = "[0-9a-zäöüßA-ZÄÖÜ_]";
		return !charString.matches(regExPattern);
	}

	private List<TokenWithStyleAndPosition> createFoundTokenListWithStyle(List<TokenWithPosition> foundTokensList, String style) {
		List<TokenWithStyleAndPosition> result = new ArrayList<TokenWithStyleAndPosition>();
		for (TokenWithPosition foundToken : foundTokensList)
			result.add(new TokenWithStyleAndPosition(foundToken, style));
		return result;
	}

	private void hideOneFoundTokenFromText(TokenWithPosition foundToken) {
		int originalTextLength = text.length();

		String token = foundToken.getText();
		int startPosition = foundToken.getTextPosition();
		int endPosition = startPosition + token.length();
		// Endposition ist exklusive.
		// Ersetze Bereich
		text = Text.replaceInTextWithEqualLengthCharacterSequence(text, HIDE_CHAR, startPosition, endPosition);

		int changedTextLength = text.length();

		// The length must not change, because every found position and every regular part indexes
		// into the original text's coordinates.
		Assure.isEqual(originalTextLength, changedTextLength);
	}

	/**
	 * Looks the style up by name in the current document, so a style missing because initStyles
	 * was not run on it trips the Assure.notNull check; "\r\n" is turned into "\n" before
	 * insertion.
	 */
	private void addTextPart(String textPartToAdd, String style) {
		try {
			Style textPartStyle = styledDocument.getStyle(style);
			Assure.notNull("Der Stil '" + style + "' wurde nicht gefunden! Das zugehörige " + "Objekt aus dem Dokument", textPartStyle);
			String correctedText = textPartToAdd.replaceAll("\r?\n", "\n");
			styledDocument.insertString(styledDocument.getLength(), correctedText, textPartStyle);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

}
