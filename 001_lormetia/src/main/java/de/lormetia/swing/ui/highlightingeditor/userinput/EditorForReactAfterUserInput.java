/*
 * Editor operations that ReactAfterUserInput needs: registering a document listener, marking the
 * state as changed, and reacting once input pauses.
 */
package de.lormetia.swing.ui.highlightingeditor.userinput;

import javax.swing.event.DocumentListener;

public interface EditorForReactAfterUserInput {
    public abstract void addDocumentListener(DocumentListener documentListener);
    
    public abstract void signChangedState();
    
    public abstract void reactAfterUserInput();
}
