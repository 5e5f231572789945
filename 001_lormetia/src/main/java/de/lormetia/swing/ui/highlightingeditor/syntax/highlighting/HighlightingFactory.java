/*
 * Maps a highlighting name to a SyntaxHighlighting by building the matching highlighting object
 * and calling its create(). The names in the shared list are exactly the ones the switch accepts,
 * so they must be kept in step when a highlighting is added.
 */
package de.lormetia.swing.ui.highlightingeditor.syntax.highlighting;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.swing.ui.highlightingeditor.syntax.SyntaxHighlighting;

import java.util.List;

public class HighlightingFactory {
    public static final String JAVA = "JAVA";
    public static final String WZ_PREPARATION = "WZ_PREPARATION";
    
    private static final List<String> ALL_HIGHLIGHTINGS =
        CollectionsHelper.buildListFrom(
            JAVA,
            WZ_PREPARATION
            );
    
    /**
     * Returns the static list field itself, so every caller gets the same instance.
     */
    public List<String> getAllKnownHighlightingNames() {
        return ALL_HIGHLIGHTINGS;
    }
    
    public SyntaxHighlighting create(String name) {
        // Each call builds a new highlighting object and so a new configuration. An unknown name
        // throws IllegalArgumentException, and a null name throws NullPointerException from the
        // string switch.
        switch (name) {
            case JAVA:
                return new JavaSyntaxHighlighting().create();
            case WZ_PREPARATION:
                return new WzPreparationHighlighting().create();
            default:
                throw new IllegalArgumentException(
                    "Zum Namen '" + name
                    + "' ist keine Methode zur Syntax-Hervorhebung bekannt."
                    );
        }
    }
}
