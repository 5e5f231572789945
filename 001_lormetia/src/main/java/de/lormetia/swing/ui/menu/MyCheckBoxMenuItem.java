/*
 * Adds chainable setters to a check-box menu item: each one returns the same item, so the
 * mnemonic, accelerator and listeners can be set in one expression after the constructor, in any
 * order.
 */
package de.lormetia.swing.ui.menu;

import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.KeyStroke;

/**
 * Etwas komfortablere Variante von JCheckBoxMenuItem.
 * 
 */
public class MyCheckBoxMenuItem extends JCheckBoxMenuItem {
	private static final long serialVersionUID = 1L;

	public MyCheckBoxMenuItem(String text) {
		super(text);
	}

	public MyCheckBoxMenuItem mnemonic(char mnemonic) {
		setMnemonic(mnemonic);
		return this;
	}

	/**
	 * Casting to char calls the char overload of setMnemonic, which turns lowercase letters into
	 * their uppercase key codes, so 97 ('a') becomes 65 (VK_A).
	 */
	public MyCheckBoxMenuItem mnemonic(int mnemonic) {
		setMnemonic((char) mnemonic);
		return this;
	}

	public MyCheckBoxMenuItem accelerator(int shortcut, int modifiers) {
		setAccelerator(KeyStroke.getKeyStroke(shortcut, modifiers));
		return this;
	}

	public MyCheckBoxMenuItem actionListener(ActionListener actionListener) {
		addActionListener(actionListener);
		return this;
	}
}
