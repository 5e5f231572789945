/*
 * Builds one SyntaxHighlighting in the constructor from a keyword style and a symbol style, then
 * adds keywords, symbols and several coloured groups of letter sequences. Colours are looked up by
 * name through ColorTranslator, and create() returns that same prebuilt instance each time.
 */
package de.lormetia.swing.ui.highlightingeditor.syntax.highlighting;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.swing.ui.colors.ColorTranslator;
import de.lormetia.swing.ui.highlightingeditor.syntax.HighlightingTokens;
import de.lormetia.swing.ui.highlightingeditor.syntax.HighlightingType;
import de.lormetia.swing.ui.highlightingeditor.syntax.SyntaxHighlighting;

import java.awt.Color;

class WzPreparationHighlighting implements Highlighting {
    private final SyntaxHighlighting syntaxHighlighting;
    
    /**
     * Both types must exist before SyntaxHighlighting is constructed. The add steps come
     * afterwards because they write into that final field.
     */
    WzPreparationHighlighting() {
        HighlightingType keywordType = createKeywordHighlightingType();
        HighlightingType symbolType = createSymbolHighlightingType();
        syntaxHighlighting = new SyntaxHighlighting(keywordType, symbolType);
        addKeywords();
        addSymbols();
        addOther();
    }
    
    private static HighlightingType createKeywordHighlightingType() {
        // Uses the two-argument HighlightingType constructor, while the symbol type and the token
        // groups use the three-argument one.
        return new HighlightingType(createColor("aubergine"), true);
    }
    
    private static HighlightingType createSymbolHighlightingType() {
        return new HighlightingType(createColor("forestgreen"), false, true);
    }
    
    private static Color createColor(String colorName) {
        return new ColorTranslator().getColorByName(colorName);
    }
    
    private void addKeywords() {
        for (String keyword : CollectionsHelper.buildListFrom(new String[0])) {
            syntaxHighlighting.addKeyword(keyword);
        }
    }
    
    private void addSymbols() {
        for (String symbol : CollectionsHelper.buildListFrom(new String[0])) {
            syntaxHighlighting.addSymbol(symbol);
        }
    }
    
    private void addOther() {
        // Each call registers its own token group with its own colour; for example, the hotpink
        // group covers six two-letter sequences.
        addOther("gold", "i", "I");
        addOther("green", "l", "L");
        addOther("red", "0", "1");
        addOther("hotpink", "ae", "oe", "ue", "Ae", "Oe", "Ue");
        addOther("blue", "O", "o");
        addOther("darkmagenta", "ss");
    }
    
    /**
     * Builds one HighlightingType per group with both flags true, adds every given string as a
     * token and then registers the group. With no strings, an empty group is still registered.
     */
    private void addOther(String colorName, String... tokenStrings) {
        HighlightingType type = new HighlightingType(createColor(colorName), true, true);
        HighlightingTokens tokens = new HighlightingTokens(type);
        for (String token : tokenStrings) {
            tokens.addToken(token);
        }
        syntaxHighlighting.addOtherHighlightingTokens(tokens);
    }
    
    /**
     * Hands out the instance built in the constructor rather than a new one, so a change made
     * through one caller is seen by all callers of this object.
     */
    @Override
    public SyntaxHighlighting create() {
        return syntaxHighlighting;
    }
}
