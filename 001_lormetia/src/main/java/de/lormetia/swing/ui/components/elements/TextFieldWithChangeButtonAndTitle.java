/*
 * Places a title label above a text field with its change button, using a BorderLayout panel with
 * the label at the north edge and the field-and-button panel in the center. Apart from layout and
 * title coloring, every method forwards to the inner TextFieldWithChangeButton, so text comes back
 * trimmed and the button runs its own listeners.
 */
package de.lormetia.swing.ui.components.elements;

import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Ein Textfeld mit einem Button, hinter dem der Programmierer eine bestimmte
 * Funktionalität, wie z.B. das Ändern des Inhaltes des Textfeldes mittels
 * eines Datei-Dialoges, verstecken kann sowie einer über dem
 * Textfeld liegenden Beschriftung.
 */
public class TextFieldWithChangeButtonAndTitle {

	private final JLabel titleLabel;

	private final TextFieldWithChangeButton fieldWithButton;

	private final Component panel;

	public TextFieldWithChangeButtonAndTitle(String title) {
		titleLabel = new JLabel(title);
		// The inner field must be built before createPanel, which asks it for its panel.
		fieldWithButton = new TextFieldWithChangeButton();
		panel = createPanel();
	}

	private Component createPanel() {
		JPanel result = new JPanel();
		result.setLayout(new BorderLayout());
		result.add(titleLabel, BorderLayout.NORTH);
		result.add(fieldWithButton.getPanel(), BorderLayout.CENTER);
		return result;
	}

	public Component getPanel() {
		return panel;
	}

	/**
	 * Colors this panel and the label here; the inner field then colors its own panel, field and
	 * button, including edit-field colors.
	 */
	public void colorize(Colorizer colorizer) {
		colorizer.setColors(panel);
		colorizer.setColors(titleLabel);
		fieldWithButton.colorize(colorizer);
	}

	public void addButtonActionListener(ActionListener listener) {
		fieldWithButton.addButtonActionListener(listener);
	}

	/**
	 * Returns the inner field's text with surrounding blanks already trimmed.
	 */
	public String getText() {
		return fieldWithButton.getText();
	}

	public void setText(String candidate) {
		fieldWithButton.setText(candidate);
	}

	public void setButtonText(String changeButtonText) {
		fieldWithButton.setButtonText(changeButtonText);
	}

	public void setPreferredSize(Dimension dimension) {
		fieldWithButton.setPreferredSize(dimension);
	}

	public void setButtonPreferredSize(Dimension dimension) {
		fieldWithButton.setButtonPreferredSize(dimension);
	}

	public void clickButton() {
		fieldWithButton.clickButton();
	}

	public void addKeyListener(KeyListener keyListener) {
		fieldWithButton.addKeyListener(keyListener);
	}

	/**
	 * Makes Enter in the text field click the button when the key is released.
	 */
	public void addReturnKeyClickButtonListener() {
		fieldWithButton.addReturnKeyClickButtonListener();
	}

	public void addFocusListener(FocusListener focusListener) {
		fieldWithButton.addFocusListener(focusListener);
	}

	/**
	 * These listeners fire when Enter is pressed in the text field, in addition to any return-key
	 * button listener.
	 */
	public void addTextFieldActionListener(ActionListener actionListener) {
		fieldWithButton.addTextFieldActionListener(actionListener);
	}
}
