/*
 * JTextPane whose scrollRectToVisible does nothing unless its ChangeReactor flag is on. The flag
 * starts off and is switched by reactOnChanges and doNotReactOnChanges.
 */
package de.lormetia.swing.ui.highlightingeditor.textcomponent;

import de.lormetia.swing.ui.highlightingeditor.multiplereactor.ChangeReactor;

import java.awt.Rectangle;

import javax.swing.JTextPane;

public class ScrollingSuppressingTextPane extends JTextPane implements ChangeReactor {
    private static final long serialVersionUID = 1L;
    
    private boolean reactOnChanges;
    
    /**
     * Starts suppressed, so scroll requests made before reactOnChanges() is called are dropped.
     */
    public ScrollingSuppressingTextPane() {
        doNotReactOnChanges();
    }
    
    @Override
    public void reactOnChanges() {
        reactOnChanges = true;
    }
    
    @Override
    public void doNotReactOnChanges() {
        reactOnChanges = false;
    }
    
    @Override
    public void scrollRectToVisible(final Rectangle rect) {
        // When the flag is off, the request is discarded rather than deferred.
        if (reactOnChanges) {
            super.scrollRectToVisible(rect);
        }
    }
    
}
