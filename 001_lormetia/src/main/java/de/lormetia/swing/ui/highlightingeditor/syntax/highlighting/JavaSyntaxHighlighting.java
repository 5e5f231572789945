/*
 * Builds one SyntaxHighlighting for Java source while the object is constructed. Keywords get a
 * bold type, and operators and separators get a non-bold type that also marks them inside words.
 * create() then returns that same filled instance on every call.
 */
package de.lormetia.swing.ui.highlightingeditor.syntax.highlighting;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.swing.ui.colors.ColorTranslator;
import de.lormetia.swing.ui.highlightingeditor.syntax.HighlightingType;
import de.lormetia.swing.ui.highlightingeditor.syntax.SyntaxHighlighting;

import java.awt.Color;

/**
 * Highlighting for Java source: the keywords bold, the operators and separators in their own
 * colour, also where they touch a word (as in "a+b").
 */
class JavaSyntaxHighlighting implements Highlighting {
    private final SyntaxHighlighting syntaxHighlighting;
    
    JavaSyntaxHighlighting() {
        // Colours are looked up by name through ColorTranslator. The two-argument HighlightingType
        // leaves marking in word parts off, so a keyword such as "if" is not marked inside "gift".
        HighlightingType keywordType = new HighlightingType(createColor("aubergine"), true);
        // The third argument, true, lets symbols be marked where they touch a word, as with the
        // "+" in "a+b".
        HighlightingType symbolType = new HighlightingType(createColor("forestgreen"), false, true);
        syntaxHighlighting = new SyntaxHighlighting(keywordType, symbolType);
        // Both lists are added after syntaxHighlighting is assigned, because addKeyword and
        // addSymbol are called on that field.
        addKeywords();
        addSymbols();
    }
    
    private static Color createColor(String colorName) {
        return new ColorTranslator().getColorByName(colorName);
    }
    
    private void addKeywords() {
        // Besides the reserved words, the list holds the literals true, false and null and the
        // words var and record, so these are shown bold as well.
        for (String keyword : CollectionsHelper.buildListFrom(
                "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char",
                "class", "const", "continue", "default", "do", "double", "else", "enum",
                "extends", "final", "finally", "float", "for", "goto", "if", "implements",
                "import", "instanceof", "int", "interface", "long", "native", "new", "package",
                "private", "protected", "public", "return", "short", "static", "strictfp",
                "super", "switch", "synchronized", "this", "throw", "throws", "transient", "try",
                "void", "volatile", "while", "var", "record", "true", "false", "null")) {
            syntaxHighlighting.addKeyword(keyword);
        }
    }
    
    private void addSymbols() {
        for (String symbol : CollectionsHelper.buildListFrom(
                "=", "==", "!=", "<", ">", "<=", ">=", "+", "-", "*", "/", "%", "++", "--",
                "&&", "||", "!", "&", "|", "^", "~", "<<", ">>", ">>>", "+=", "-=", "*=", "/=",
                "%=", "&=", "|=", "^=", "?", ":", "->", "::", ";", ",", ".", "(", ")", "{", "}",
                "[", "]", "@")) {
            syntaxHighlighting.addSymbol(symbol);
        }
    }
    
    @Override
    public SyntaxHighlighting create() {
        // No new object is built here. Every caller gets the instance filled in the constructor,
        // so anything one caller adds to it is seen by all.
        return syntaxHighlighting;
    }
}
