package de.lormetia.swing.ui.buttons;

import javax.swing.JButton;

/**
 * Ein Button, der eine Aufgabe startet, etwa einen Startpunkt im Selector.
 */
public class JobButton extends JButton {
	/**
	 * JButton is Serializable, so a fixed version id is declared.
	 */
	private static final long serialVersionUID = 1L;

	public JobButton(String text) {
		super(text);
	}
}
