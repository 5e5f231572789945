/*
 * Base class for a single path field with a change button, built on
 * TextFieldWithChangeButtonAndTitle. Pressing the button passes the current text to the subclass's
 * openPath. A non-empty result replaces the text through setText, which normalises it with
 * Text.nicePath. An optional callback runs only after such a replacement.
 */
package de.lormetia.swing.ui.components.selections.base;

import de.lormetia.basics.text.Text;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.components.elements.TextFieldWithChangeButtonAndTitle;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;

public abstract class FileOrPathSelection {

	private final TextFieldWithChangeButtonAndTitle elements;

	/**
	 * Set only together with actionAfterButtonPressed, so the callback is never run while it is
	 * still null.
	 */
	private boolean weHaveActionAfterButtonPressed = false;
	private Runnable actionAfterButtonPressed;

	public FileOrPathSelection(String title) {
		elements = new TextFieldWithChangeButtonAndTitle(title);
		elements.addButtonActionListener(e -> changeDirectory());
	}

	private void changeDirectory() {
		// An empty return means nothing was chosen: the text stays as it is and the callback is
		// skipped.
		String text = openPath(getText());
		if (!text.isEmpty()) {
			setText(text);
			if (weHaveActionAfterButtonPressed) {
				actionAfterButtonPressed.run();
			}
		}
	}

	protected abstract String openPath(String dir);

	public Component getPanel() {
		return elements.getPanel();
	}

	public void colorize(Colorizer colorScheme) {
		elements.colorize(colorScheme);
	}

	public String getText() {
		return elements.getText();
	}

	public void setText(String text) {
		// Text set from code is also normalised, not only paths picked with the button.
		elements.setText(Text.nicePath(text));
	}

	public void addKeyListener(KeyListener keyListener) {
		elements.addKeyListener(keyListener);
	}

	public void addReturnKeyClickButtonListener() {
		elements.addReturnKeyClickButtonListener();
	}

	public void addFocusListener(FocusListener focusListener) {
		elements.addFocusListener(focusListener);
	}

	public void addTextFieldActionListener(ActionListener actionListener) {
		elements.addTextFieldActionListener(actionListener);
	}

	/**
	 * There is one slot, so a later call replaces the earlier action.
	 */
	public void addActionToButton(Runnable actionAfterButtonPressed) {
		this.weHaveActionAfterButtonPressed = true;
		this.actionAfterButtonPressed = actionAfterButtonPressed;
	}

}
