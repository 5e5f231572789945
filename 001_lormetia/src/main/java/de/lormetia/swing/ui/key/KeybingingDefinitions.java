/*
 * Shared key-handling constants: string names that key the input and action maps, raw KeyEvent
 * codes, and prebuilt KeyStrokes with no modifier or with Ctrl. BindKeysOnRootPane pairs each
 * KEYSTROKE with the KEYBINDING name of the same key, and the POS1 constants refer to the Home
 * key.
 */
package de.lormetia.swing.ui.key;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class KeybingingDefinitions {
    /**
     * Each name must be unique within the maps it keys, and the same name must be used in both the
     * input map and the action map.
     */
    public static final String KEYBINDING_ESCAPE = "ESCAPE";
    public static final String KEYBINDING_POS1 = "HOME";
    public static final String KEYBINDING_END = "END";
    public static final String KEYBINDING_CTRL_POS1 = "CTRL_HOME";
    public static final String KEYBINDING_CTRL_END = "CTRL_END";
    public static final String KEYBINDING_PAGE_UP = "PAGE_UP";
    public static final String KEYBINDING_PAGE_DOWN = "PAGE_DOWN";
    public static final String KEYBINDING_ENTER = "ENTER";
    public static final String KEYBINDING_CTRL_ENTER ="CTRL_ENTER";
    
    /**
     * Same values as the KeyEvent VK_ codes, for code that compares raw key codes; there are no
     * Ctrl variants here.
     */
    public static final int KEYEVENT_ESCAPE = KeyEvent.VK_ESCAPE;
    public static final int KEYEVENT_POS1 = KeyEvent.VK_HOME;
    public static final int KEYEVENT_END = KeyEvent.VK_END;
    public static final int KEYEVENT_PAGE_UP = KeyEvent.VK_PAGE_UP;
    public static final int KEYEVENT_PAGE_DOWN = KeyEvent.VK_PAGE_DOWN;
    public static final int KEYEVENT_ENTER = KeyEvent.VK_ENTER;
    
    /**
     * The static initializers may call the private static factories below, since methods need no
     * prior initialization.
     */
    public static final KeyStroke KEYSTROKE_ESCAPE = createUnmodifiedKeystroke(KeyEvent.VK_ESCAPE);
    public static final KeyStroke KEYSTROKE_POS1 = createUnmodifiedKeystroke(KeyEvent.VK_HOME);
    public static final KeyStroke KEYSTROKE_END = createUnmodifiedKeystroke(KeyEvent.VK_END);
    public static final KeyStroke KEYSTROKE_PAGE_UP = createUnmodifiedKeystroke(KeyEvent.VK_PAGE_UP);
    public static final KeyStroke KEYSTROKE_PAGE_DOWN = createUnmodifiedKeystroke(KeyEvent.VK_PAGE_DOWN);
    public static final KeyStroke KEYSTROKE_ENTER = createUnmodifiedKeystroke(KeyEvent.VK_ENTER);
    
    /**
     * Both helpers produce key-pressed strokes, because the two-argument getKeyStroke uses
     * onKeyRelease false. The Ctrl variants use the extended CTRL_DOWN_MASK modifier.
     */
    public static final KeyStroke KEYSTROKE_CTRL_POS1 = createCtrlKeystroke(KeyEvent.VK_HOME);
    public static final KeyStroke KEYSTROKE_CTRL_END = createCtrlKeystroke(KeyEvent.VK_END);
    public static final KeyStroke KEYSTROKE_CTRL_ENTER = createCtrlKeystroke(KeyEvent.VK_ENTER);
    
    /**
     * Modifier 0 matches only when no modifier is held, so pressing Ctrl+Home never triggers
     * KEYSTROKE_POS1.
     */
    private static KeyStroke createUnmodifiedKeystroke(int keyCode) {
        return KeyStroke.getKeyStroke(keyCode, 0);
    }
    
    private static KeyStroke createCtrlKeystroke(int keyCode) {
        return KeyStroke.getKeyStroke(keyCode, InputEvent.CTRL_DOWN_MASK);
    }
}
