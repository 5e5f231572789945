/*
 * Pairs a text field with a button labelled "ändern" in one BorderLayout panel, with the field
 * stretching in the center and the button at the east edge. The object itself is not a component:
 * callers place getPanel() and attach behaviour through the listener methods, which forward to the
 * field or the button. Both widgets must exist before createPanel runs, and the constructor order
 * ensures this.
 */
package de.lormetia.swing.ui.components.elements;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Ein Textfeld mit einem Button, hinter dem der Programmierer eine bestimmte
 * Funktionalität, wie z.B. das Ändern des Inhaltes des Textfeldes mittels
 * eines Datei-Dialoges, verstecken kann.
 */
public class TextFieldWithChangeButton {

	private final JTextField textField;

	private final JButton changeButton;

	private final Component panel;

	public TextFieldWithChangeButton() {
		textField = createTextField();
		changeButton = createChangeButton();
		panel = createPanel();
	}

	private static JTextField createTextField() {
		JTextField result = new JTextField();
		// Edit-field colors from GuiTools are set at creation; colorize later applies a
		// Colorizer's edit-field colors on top.
		GuiTools.setEditFieldColors(result);
		return result;
	}

	private static JButton createChangeButton() {
		return new JButton("ändern");
	}

	private Component createPanel() {
		JPanel result = new JPanel();
		result.setLayout(new BorderLayout());
		result.add(textField, BorderLayout.CENTER);
		result.add(changeButton, BorderLayout.EAST);
		return result;
	}

	public void addButtonActionListener(ActionListener changeButtonActionListener) {
		changeButton.addActionListener(changeButtonActionListener);
	}

	public void addTextFieldActionListener(ActionListener actionListener) {
		textField.addActionListener(actionListener);
	}

	/**
	 * The text is trimmed, so leading or trailing blanks typed by the user are never returned.
	 */
	public String getText() {
		return textField.getText().trim();
	}

	public void setText(String text) {
		textField.setText(text);
	}

	public void setEnabled(boolean enabled) {
		textField.setEnabled(enabled);
		changeButton.setEnabled(enabled);
	}

	public void colorize(Colorizer colorizer) {
		colorizer.setColors(panel);
		colorizer.setColors(textField);
		colorizer.setColors(changeButton);
		// Runs after the general colors, so where both set the same property of the field, the
		// edit-field colors win.
		colorizer.setEditFieldColors(textField);
	}

	public Component getPanel() {
		return panel;
	}

	/**
	 * Sizes only the text field, not the button or the surrounding panel.
	 */
	public void setPreferredSize(Dimension preferredSize) {
		textField.setPreferredSize(preferredSize);
	}

	public void setButtonText(String buttonText) {
		changeButton.setText(buttonText);
	}

	/**
	 * doClick fires the button's action listeners as if the user had clicked it, so keyboard and
	 * mouse share one code path.
	 */
	public void clickButton() {
		changeButton.doClick();
	}

	public void setButtonPreferredSize(Dimension preferredSize) {
		changeButton.setPreferredSize(preferredSize);
	}

	public void addKeyListener(KeyListener keyListener) {
		textField.addKeyListener(keyListener);
	}

	/**
	 * Lets Enter in the text field trigger the button; the click fires when the key is released.
	 * Listeners added through addTextFieldActionListener also receive Enter as a JTextField
	 * action.
	 */
	public void addReturnKeyClickButtonListener() {
		KeyListener keyListener = createClickButtonKeyListener();
		addKeyListener(keyListener);
	}

	private KeyListener createClickButtonKeyListener() {
		return new KeyListener() {

			@Override
			public void keyTyped(KeyEvent keyEvent) {
			}

			@Override
			public void keyReleased(KeyEvent keyEvent) {
				int keyCode = keyEvent.getKeyCode();
				if (keyCode == KeyEvent.VK_ENTER) {
					clickButton();
				}
			}

			@Override
			public void keyPressed(KeyEvent keyEvent) {
			}
		};
	}

	public void addFocusListener(FocusListener focusListener) {
		textField.addFocusListener(focusListener);
	}
}
