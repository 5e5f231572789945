/*
 * Text field that passes its trimmed text to an EnterReaktor when a plain Enter key is pressed.
 */
package de.lormetia.swing.ui.elements.textfield;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

public class EnterTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	private final EnterReaktor enterReaktor;

	public EnterTextField(EnterReaktor enterReaktor) {
		this("", enterReaktor);
	}

	public EnterTextField(String text, EnterReaktor enterReaktor) {
		super(text);
		this.enterReaktor = enterReaktor;
		addKeyListener(createKeyListener());
	}

	public String getTrimmedText() {
		return getText().trim();
	}

	private KeyListener createKeyListener() {
		return new KeyListener() {
			@Override public void keyTyped(KeyEvent e) {}

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Zero extended modifiers means Shift+Enter, Ctrl+Enter and similar
					// combinations are ignored. Text "  foo " arrives as "foo".
					if (e.getModifiersEx() == 0)
						enterReaktor.enterPressed(getTrimmedText());
				}
			}

			@Override public void keyReleased(KeyEvent e) {}
		};
	}
}
