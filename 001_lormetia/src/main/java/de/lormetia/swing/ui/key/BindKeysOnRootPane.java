/*
 * Binds keys on one root pane. Each setter puts a keystroke from KeybingingDefinitions into the
 * WHEN_IN_FOCUSED_WINDOW input map under a binding name, then puts an action wrapping the given
 * Runnable into the root pane's action map under the same name. Because the focused-window map is
 * used, the key fires while any component in the window has focus, unless the focused component
 * binds that key itself. Calling a setter again for the same key replaces the earlier action,
 * since both maps are keyed by the same name.
 */
package de.lormetia.swing.ui.key;

import static de.lormetia.swing.ui.key.KeybingingDefinitions.*;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

public class BindKeysOnRootPane {
    private final JRootPane rootPane;
    
    public BindKeysOnRootPane(JRootPane rootPane) {
        this.rootPane = rootPane;
    }
    
    public void setKeyBindingEscape(final Runnable runWhenEscape) {
        // The name and keystroke must be paired as shown; an action stored under a name that is
        // missing from the input map would never fire.
        putIntoInputMapWhenInFocusedWindow(KEYSTROKE_ESCAPE, KEYBINDING_ESCAPE);
        putIntoActionMapOfRootPane(KEYBINDING_ESCAPE, runnableToAction(runWhenEscape));
    }
    
    public void setKeyBindingHome(final Runnable runWhenHome) {
        putIntoInputMapWhenInFocusedWindow(KEYSTROKE_POS1, KEYBINDING_POS1);
        putIntoActionMapOfRootPane(KEYBINDING_POS1, runnableToAction(runWhenHome));
    }
    
    public void setKeyBindingEnd(final Runnable runWhenEnd) {
        putIntoInputMapWhenInFocusedWindow(KEYSTROKE_END, KEYBINDING_END);
        putIntoActionMapOfRootPane(KEYBINDING_END, runnableToAction(runWhenEnd));
    }
    
    public void setKeyBindingCtrlHome(final Runnable runWhenCtrlHome) {
        // Ctrl+Home has a name of its own, distinct from HOME, so the plain and Ctrl bindings
        // coexist.
        putIntoInputMapWhenInFocusedWindow(KEYSTROKE_CTRL_POS1, KEYBINDING_CTRL_POS1);
        putIntoActionMapOfRootPane(KEYBINDING_CTRL_POS1, runnableToAction(runWhenCtrlHome));
    }
    
    public void setKeyBindingCtrlEnd(Runnable runWhenCtrlEnd) {
        putIntoInputMapWhenInFocusedWindow(KEYSTROKE_CTRL_END, KEYBINDING_CTRL_END);
        putIntoActionMapOfRootPane(KEYBINDING_CTRL_END, runnableToAction(runWhenCtrlEnd));
    }
    
    public void setKeyBindingPageUp(Runnable runWhenPageUp) {
        putIntoInputMapWhenInFocusedWindow(KEYSTROKE_PAGE_UP, KEYBINDING_PAGE_UP);
        putIntoActionMapOfRootPane(KEYBINDING_PAGE_UP, runnableToAction(runWhenPageUp));
    }
    
    public void setKeyBindingPageDown(Runnable runWhenPageDown) {
        putIntoInputMapWhenInFocusedWindow(KEYSTROKE_PAGE_DOWN, KEYBINDING_PAGE_DOWN);
        putIntoActionMapOfRootPane(KEYBINDING_PAGE_DOWN, runnableToAction(runWhenPageDown));
    }
    
    public void setKeyBindingEnter(final Runnable runWhenEnter) {
        // A focused component that binds Enter itself, such as a text component, handles Enter
        // before this window-level binding does.
        putIntoInputMapWhenInFocusedWindow(KEYSTROKE_ENTER, KEYBINDING_ENTER);
        putIntoActionMapOfRootPane(KEYBINDING_ENTER, runnableToAction(runWhenEnter));
    }
    
    public void setKeyBindingCtrlEnter(final Runnable runWhenCtrlEnter) {
        putIntoInputMapWhenInFocusedWindow(KEYSTROKE_CTRL_ENTER, KEYBINDING_CTRL_ENTER);
        putIntoActionMapOfRootPane(KEYBINDING_CTRL_ENTER, runnableToAction(runWhenCtrlEnter));
    }
    
    
    
    private void putIntoInputMapWhenInFocusedWindow(
            KeyStroke keyStroke,
            String keyBindingString
            ) {
        // Putting a keystroke that is already mapped replaces its previous binding name.
        getInputMapWhenInFocusedWindow().put(keyStroke, keyBindingString);
    }
    
    private InputMap getInputMapWhenInFocusedWindow() {
        // Fetched on each call, so the root pane's current focused-window map is always the one
        // updated.
        return rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    private void putIntoActionMapOfRootPane(
            String keyBindingString,
            Action action) {
        rootPane.getActionMap().put(keyBindingString, action);
    }
    
    /**
     * Adapts a Runnable to an Action and ignores the event. A null runnable is accepted here and
     * only fails with NullPointerException when the key is pressed.
     */
    private AbstractAction runnableToAction(final Runnable runnable) {
        return new AbstractAction() {
            private static final long serialVersionUID = 1L;
            
            @Override
            public void actionPerformed(ActionEvent evt) {
                runnable.run();
            }
        };
    }
    
}
