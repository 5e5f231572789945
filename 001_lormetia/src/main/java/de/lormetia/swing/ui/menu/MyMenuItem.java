/*
 * Adds chainable setters to a plain menu item: each one returns the same item, so the mnemonic,
 * accelerator and listeners can be set in one expression after the constructor.
 */
package de.lormetia.swing.ui.menu;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Etwas komfortablere Variante von JMenuItem.
 * 
 */
public class MyMenuItem extends JMenuItem {
	private static final long serialVersionUID = 1L;

	public MyMenuItem(String text) {
		super(text);
	}

	public MyMenuItem mnemonic(char mnemonic) {
		setMnemonic(mnemonic);
		return this;
	}

	public MyMenuItem mnemonic(int mnemonic) {
		setMnemonic((char) mnemonic);
		return this;
	}

	/**
	 * The key code and modifier mask together make a key-pressed stroke, for example VK_S with
	 * CTRL_DOWN_MASK for Ctrl+S.
	 */
	public MyMenuItem accelerator(int shortcut, int modifiers) {
		setAccelerator(KeyStroke.getKeyStroke(shortcut, modifiers));
		return this;
	}

	public MyMenuItem actionListener(ActionListener actionListener) {
		addActionListener(actionListener);
		return this;
	}
}
