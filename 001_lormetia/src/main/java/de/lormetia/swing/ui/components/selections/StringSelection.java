/*
 * Single-line text input with a title label, built in the constructor: the field sits in its own
 * BorderLayout panel, which goes under the label in the main panel. The inner panel is kept in a
 * field so makeHorizontal can put the same two pieces side by side. Reads trim the text, and
 * addReturnListener turns a plain Enter press into a callback.
 */
package de.lormetia.swing.ui.components.selections;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class StringSelection {

	private final JLabel titleLabel;
	private final JTextField textField;

	private final Component textFieldPanel;
	private final JPanel mainPanel;

	public StringSelection(String title) {
		titleLabel = new JLabel(title);
		textField = new JTextField();
		GuiTools.setEditFieldColors(textField);
		textFieldPanel = createTextField();
		mainPanel = createPanel();
	}

	private Component createTextField() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(textField, BorderLayout.CENTER);
		return panel;
	}

	private JPanel createPanel() {
		JPanel selectionPanel = new JPanel();
		selectionPanel.setLayout(new BorderLayout());
		selectionPanel.add(titleLabel, BorderLayout.NORTH);
		selectionPanel.add(textFieldPanel, BorderLayout.CENTER);
		return selectionPanel;
	}

	public String getText() {
		// Reads trim, so a field showing " x " returns "x"; setText stores the text unchanged.
		return textField.getText().trim();
	}
	
	public void setText(String text) {
		textField.setText(text);
	}

	public Component getPanel() {
		return mainPanel;
	}

	public void colorize(Colorizer colorScheme) {
		colorScheme.setColors(mainPanel);
		colorScheme.setColors(titleLabel);
		colorScheme.setColors(textField);
		colorScheme.setEditFieldColors(textField);
	}

	public void setPreferredSize(Dimension preferredSize) {
		textField.setPreferredSize(preferredSize);
	}

	public void addTextFieldFocuslistener(FocusListener focusListener) {
		textField.addFocusListener(focusListener);
	}

	public void setEditable(boolean editable) {
		textField.setEditable(editable);
	}

	public void requestFocus() {
		textField.requestFocus();
	}

	public void makeHorizontal() {
		// Clears the main panel and re-adds the same label and inner panel, with the label on the
		// west side. Because removeAll runs first, calling this twice gives the same layout.
		mainPanel.removeAll();
		mainPanel.add(titleLabel, BorderLayout.WEST);
		mainPanel.add(textFieldPanel, BorderLayout.CENTER);
	}

	public void addKeyListener(KeyListener keyListener) {
		textField.addKeyListener(keyListener);
	}
	
	public void addReturnListener(final Runnable action) {
		KeyListener keyListener = new KeyListener() {
			
			@Override
			public void keyTyped(KeyEvent e) {
				// Nothing to do.
			}
			
			@Override
			public void keyReleased(KeyEvent e) {
				// Nothing to do.
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				boolean enterPressed = e.getKeyCode() == KeyEvent.VK_ENTER;
				// getModifiersEx is zero only when no modifier key or mouse button is held, so
				// Shift+Enter or Ctrl+Enter does not run the action.
				boolean noModifier = e.getModifiersEx() == 0;
				if (enterPressed && noModifier) {
					action.run();
				}
			}
		};
		// Each call adds another listener, so two calls run two actions on one Enter press.
		textField.addKeyListener(keyListener);
	}

}
