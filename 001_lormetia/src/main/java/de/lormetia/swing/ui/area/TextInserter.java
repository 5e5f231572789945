package de.lormetia.swing.ui.area;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

/**
 * Fügt einen bestimmten Text in einen Text-Bereich (also ein
 * {@link JTextArea}) ein.
 */
public class TextInserter extends AbstractAction {
	private static final long serialVersionUID = 1L;

	private JTextArea area;
	private String insertable;
	
	private TextInserter(JTextArea area, String insertable) {
		this.area = area;
		this.insertable = insertable;
	}
	
	/** Bindet das Einfügen eines Tabulators per Strg-Tab an den Textbereich. */
	public static void applyTabBinding(JTextArea textArea) {
		applyKeyBindung(KeyEvent.VK_TAB, textArea);
	}
	
	/** Bindet das Einfügen eines Zeilenumbruchs per Strg-Enter an den Textbereich. */
	public static void applyEnterBinding(JTextArea textArea) {
		applyKeyBindung(KeyEvent.VK_ENTER, textArea);
	}
	
	/**
	 * Only Tab and Enter are accepted; both are bound with Ctrl held.
	 */
	private static void applyKeyBindung(int keyEvent, JTextArea textArea) {
		if(keyEvent != KeyEvent.VK_TAB && keyEvent != KeyEvent.VK_ENTER) {
			throw new IllegalArgumentException("Illegales keyEvent " + keyEvent);
		}
		InputMap inputMap = textArea.getInputMap(JTextArea.WHEN_FOCUSED);
		KeyStroke keyStroke = KeyStroke.getKeyStroke(keyEvent, InputEvent.CTRL_DOWN_MASK);
		String actionName;
		String insertable;
		if(keyEvent == KeyEvent.VK_TAB) {
			actionName = "tab";
			insertable = "\t";
		} else {
			actionName = "enter";
			// Swing documents hold a single newline as line end on every platform.
			insertable = "\n";
		}
		// The action name links the input map entry to the action map entry; both puts must use
		// the same name.
		inputMap.put(keyStroke, actionName);
		ActionMap actionMap = textArea.getActionMap();
		actionMap.put(actionName, new TextInserter(textArea, insertable));
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		String selection = area.getSelectedText();
		// A non-empty selection is overwritten by the text; otherwise the text goes in at the
		// caret.
		if(null != selection && !selection.isEmpty()) {
			area.replaceSelection(insertable);
		} else {
			area.insert(insertable, area.getCaretPosition());
		}
	}
}
