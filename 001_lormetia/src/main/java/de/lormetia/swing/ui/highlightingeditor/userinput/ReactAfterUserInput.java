/*
 * Listens to the editor's document and, while enabled, reports each change at once through
 * signChangedState and starts a timer whose runnable later calls reactAfterUserInput. Both editor
 * calls go to the Swing event thread through invokeLater. The waiting time goes to
 * WaitingUserInputTimerOperator, which owns the timer, and reacting starts disabled, so edits made
 * before reactOnChanges() trigger nothing.
 */
package de.lormetia.swing.ui.highlightingeditor.userinput;

import de.lormetia.swing.ui.highlightingeditor.multiplereactor.ChangeReactor;
import de.lormetia.swing.ui.timer.WaitingUserInputTimerOperator;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ReactAfterUserInput extends WaitingUserInputTimerOperator implements ChangeReactor {
    private static final boolean DEBUG = false;
    
    private final EditorForReactAfterUserInput editor;
    
    private boolean reactOnChanges;
    
    public ReactAfterUserInput(
            long waitingTime,
            EditorForReactAfterUserInput editor
            ) {
        super(waitingTime);
        this.editor = editor;
        // The listener is registered in the constructor, so the editor must already accept
        // addDocumentListener at this point.
        editor.addDocumentListener(createWaitingDocumentListener());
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
    
    @SuppressWarnings("synthetic-access")
    private DocumentListener createWaitingDocumentListener() {
        return new DocumentListener() {
            @Override public void changedUpdate(DocumentEvent arg0) { warnAboutUserInput(); }
            @Override public void removeUpdate(DocumentEvent arg0) { warnAboutUserInput(); }
            @Override public void insertUpdate(DocumentEvent arg0) { warnAboutUserInput(); }
            
            private void warnAboutUserInput() {
                // Insert, remove and attribute changes are handled alike. With the flag off, the
                // event is ignored and no timer is started.
                if (reactOnChanges) reactOnDocumentChanges();
            }
        };
    }
    
    private void reactOnDocumentChanges() {
        say("Usereingabe erkannt!");
        // Deferred with invokeLater, because a Swing document may not be changed from inside its
        // own listener notification.
        SwingUtilities.invokeLater(() -> editor.signChangedState());
        // Called for each change; how repeated calls affect the wait is decided by
        // WaitingUserInputTimerOperator.
        startTimer();
    }
    
    @Override protected Runnable createRunnable() {
        return new Runnable() {
            @Override public void run() {
                say("    -> SyntaxHighlightung nach Usereingabe!");
                // Whatever thread the timer uses, reactAfterUserInput is run on the Swing event
                // thread.
                SwingUtilities.invokeLater(() -> editor.reactAfterUserInput());
            }
        };
    }
    
    private void say(String sayWhat) {
        // Prints only when DEBUG is true.
        if (DEBUG) System.out.println("ReactAfterUserInput sagt: " + sayWhat);
    }
    
}
