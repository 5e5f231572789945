/*
 * Multi-line text input with a title label above it, built once in the constructor into a panel
 * that callers place through getPanel. The text area wraps at word boundaries and sits in an inner
 * BorderLayout panel so it fills the centre. Reads trim the text; writes store it as given.
 */
package de.lormetia.swing.ui.components.selections;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class LongStringSelection {

	private final JLabel titleLabel;
	private final JTextArea textArea;

	private final Component mainPanel;

	public LongStringSelection(String title) {
		titleLabel = new JLabel(title);
		textArea = new JTextArea();
		GuiTools.setEditAreaColors(textArea);
		textArea.setWrapStyleWord(true);
		textArea.setLineWrap(true);
		mainPanel = createPanel();
	}

	private Component createPanel() {
		JPanel selectionPanel = new JPanel();
		selectionPanel.setLayout(new BorderLayout());
		selectionPanel.add(titleLabel, BorderLayout.NORTH);
		selectionPanel.add(createTextArea(), BorderLayout.CENTER);
		return selectionPanel;
	}

	private Component createTextArea() {
		JPanel textAreaPanel = new JPanel();
		textAreaPanel.setLayout(new BorderLayout());
		textAreaPanel.add(textArea, BorderLayout.CENTER);
		return textAreaPanel;
	}

	public String getText() {
		// Leading and trailing whitespace is dropped on every read, so after setText("  a b ")
		// this returns "a b".
		return textArea.getText().trim();
	}
	
	public void setText(String text) {
		textArea.setText(text);
	}

	public Component getPanel() {
		return mainPanel;
	}

	public void colorize(Colorizer colorScheme) {
		colorScheme.setColors(mainPanel);
		colorScheme.setColors(titleLabel);
		colorScheme.setColors(textArea);
		// Runs after setColors on the same area, so for any property both calls set, the edit-area
		// value is the one that stays.
		colorScheme.setEditAreaColors(textArea);
	}

	public void setPreferredSize(Dimension preferredSize) {
		// Only the text area gets this size; the label and the panels take theirs from their
		// layouts.
		textArea.setPreferredSize(preferredSize);
	}

	public void addTextFieldFocuslistener(FocusListener focusListener) {
		textArea.addFocusListener(focusListener);
	}

	public void setEditable(boolean editable) {
		textArea.setEditable(editable);
	}

}
