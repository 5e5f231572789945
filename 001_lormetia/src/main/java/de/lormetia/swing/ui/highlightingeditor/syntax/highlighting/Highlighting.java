/*
 * Contract for objects whose create() yields a ready SyntaxHighlighting configuration.
 */
package de.lormetia.swing.ui.highlightingeditor.syntax.highlighting;

import de.lormetia.swing.ui.highlightingeditor.syntax.SyntaxHighlighting;

public interface Highlighting {
    public abstract SyntaxHighlighting create();
}
