/*
 * Shows a title label stretched across the center of a BorderLayout panel, with a button labelled
 * "ändern" at its east edge. Listener, text and sizing calls are forwarded to the button.
 */
package de.lormetia.swing.ui.components.elements;

import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Ein Label mit einem Button, hinter dem der Programmierer eine bestimmte
 * Funktionalität, wie z.B. das Anzeigen des Inhaltes einer Datei mittels
 * eines Datei-Dialoges, verstecken kann.
 */
public class TitleWithChangeButton {

	private final JLabel titleLabel;

	private final JButton changeButton;

	private final Component panel;

	public TitleWithChangeButton(String title) {
		titleLabel = new JLabel(title);
		changeButton = new JButton("ändern");
		panel = createPanel();
	}

	private Component createPanel() {
		JPanel result = new JPanel();
		result.setLayout(new BorderLayout());
		result.add(titleLabel, BorderLayout.CENTER);
		result.add(changeButton, BorderLayout.EAST);
		return result;
	}

	public Component getPanel() {
		return panel;
	}

	/**
	 * Colors the container, the label and the button; there is no text field here, so no
	 * edit-field colors are applied.
	 */
	public void colorize(Colorizer colorizer) {
		colorizer.setColors(panel);
		colorizer.setColors(titleLabel);
		colorizer.setColors(changeButton);
	}

	public void addButtonActionListener(ActionListener changeButtonActionListener) {
		changeButton.addActionListener(changeButtonActionListener);
	}

	public void setButtonText(String buttonText) {
		changeButton.setText(buttonText);
	}

	public void setButtonPreferredSize(Dimension preferredSize) {
		changeButton.setPreferredSize(preferredSize);
	}

	/**
	 * doClick runs the button's action listeners as a user click would.
	 */
	public void clickButton() {
		changeButton.doClick();
	}

	/**
	 * Key listeners go to the button, not the label, so they fire only while the button has
	 * keyboard focus.
	 */
	public void addKeyListener(KeyListener keyListener) {
		changeButton.addKeyListener(keyListener);
	}
}
