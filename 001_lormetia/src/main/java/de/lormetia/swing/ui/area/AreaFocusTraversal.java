package de.lormetia.swing.ui.area;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JTextArea;

/** In einer JTextArea fügt Tab standardmäßig einen Tabulator ein, erst mit
 *  Strg-Tab springt man zum nächsten Element im Dialog.
 *  
 *  Diese Klasse stellt eine Methode bereit um dieses Verhalten umzukehren:
 *  Tab wechselt den Fokus, Strg-Tab fügt einen Tabulator ein, Enter löst den
 *  übergebenen Button aus und Strg-Enter fügt einen Zeilenumbruch ein.
 */
public class AreaFocusTraversal {
	public void invertFocusTraversalBehaviour (JTextArea textArea, JButton triggerButton) {
		// Only the default layout with exactly one forward and one backward stroke is inverted;
		// anything else is left untouched.
		Set<AWTKeyStroke> forwardKeys = textArea.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
		Set<AWTKeyStroke> backwardKeys = textArea.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
		
		if(forwardKeys.size() != 1 || backwardKeys.size() != 1) {
			return;
		}
		
		AWTKeyStroke forwardKey = forwardKeys.iterator().next();
		AWTKeyStroke backwardKey = backwardKeys.iterator().next();
		
		int forwardkeyModifiers = forwardKey.getModifiers();
		int backwardkeyModifiers = backwardKey.getModifiers();
		
		int keyTabulator = KeyEvent.VK_TAB;
		int actualForwardKeyCode = forwardKey.getKeyCode();
		int actualBackwardKeyCode = backwardKey.getKeyCode();
				
		// Proceeds only if the forward key is Ctrl-Tab and the backward key is Tab with Ctrl or
		// Shift, so calling this twice on one area does nothing the second time.
		if(actualForwardKeyCode != keyTabulator || actualBackwardKeyCode != keyTabulator || (forwardkeyModifiers & InputEvent.CTRL_DOWN_MASK) <= 0 || (backwardkeyModifiers & (InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK))<= 0 ) return;
		
		Set<AWTKeyStroke> newForwardKeys = new HashSet<AWTKeyStroke>(1);
		Set<AWTKeyStroke> newBackwardKeys = new HashSet<AWTKeyStroke>(1);
		
		// Plain Tab now moves focus forward and Shift-Tab backward, so the area no longer receives
		// Tab as text.
		newForwardKeys.add(AWTKeyStroke.getAWTKeyStroke(keyTabulator, 0));
		newBackwardKeys.add(AWTKeyStroke.getAWTKeyStroke(keyTabulator, InputEvent.SHIFT_DOWN_MASK));

		textArea.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.unmodifiableSet(newForwardKeys));
		textArea.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.unmodifiableSet(newBackwardKeys));	
		
		// Ctrl-Tab and Ctrl-Enter are bound after the focus keys are replaced, taking over
		// inserting the characters those keys no longer produce.
		TextInserter.applyTabBinding(textArea);
		TextInserter.applyEnterBinding(textArea);
		
		textArea.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent keyEvent) {
				// Interessiert nicht.
			}
			
			@Override
			public void keyReleased(KeyEvent keyEvent) {
				// Interessiert nicht.
			}
			
			@Override
			public void keyPressed(KeyEvent keyEvent) {
				// Only Enter without any modifier triggers the button; consuming it keeps the area
				// from also inserting a line break.
				if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER && keyEvent.getModifiersEx() == 0) {
					keyEvent.consume();
					triggerButton.doClick();
				}
			}
		});
	}
}
