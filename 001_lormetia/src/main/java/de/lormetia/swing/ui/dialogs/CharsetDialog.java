/*
 * Modal dialog that asks which charset a file should be opened with. It shows one radio button per
 * Charset value, all in one ButtonGroup so only one can be chosen, with the editor's default
 * charset preselected. The constructor sets the filename, the button map and the starting choice
 * before fillDialog, because populateDialog reads all three. OK copies the selected button's
 * charset into selectedCharset and closes; Cancel and Escape only close. The caller reads
 * getSelectedCharset after setVisible(true) has returned.
 */
package de.lormetia.swing.ui.dialogs;

import de.lormetia.basics.io.Charset;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Fragt den Benutzer, mit welchem Zeichensatz eine Datei geöffnet werden soll. Cancelling leaves
 * the editor's default charset.
 */
public class CharsetDialog extends ModalDialogBase {

	private final String filename;
	/**
	 * Maps each charset to its radio button so ok() can find which charset is selected; EnumMap
	 * iterates in the enum's declaration order.
	 */
	private final Map<Charset, JRadioButton> charsetButtons;
	private Charset selectedCharset;

	public CharsetDialog(Point location, Image programImage, String filename) {
		super(location, programImage, "Zeichensatz wählen");
		this.filename = filename;
		// These must be set before fillDialog(), since createCharsetPanel fills this map and
		// preselects the button whose charset equals selectedCharset.
		charsetButtons = new EnumMap<>(Charset.class);
		selectedCharset = HighlightingEditor.DEFAULT_CHARSET;
		fillDialog();
	}

	@Override
	protected void populateDialog() {
		add(createQuestionPanel(), BorderLayout.NORTH);
		add(createCharsetPanel(), BorderLayout.CENTER);
		add(createButtonPanel(), BorderLayout.SOUTH);
		addEscapeBehaviour();
	}

	private JPanel createQuestionPanel() {
		JPanel questionPanel = new JPanel(new GridLayout(0, 1));
		questionPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
		questionPanel.add(new JLabel("Mit welchem Zeichensatz soll die Datei"));
		questionPanel.add(new JLabel(filename));
		questionPanel.add(new JLabel("geöffnet werden?"));
		return questionPanel;
	}

	private JPanel createCharsetPanel() {
		JPanel charsetPanel = new JPanel(new GridLayout(0, 1));
		charsetPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
		ButtonGroup group = new ButtonGroup();
		for (Charset charset : Charset.values()) {
			JRadioButton button = new JRadioButton(charset.getCharsetAsString(), charset == selectedCharset);
			group.add(button);
			charsetPanel.add(button);
			charsetButtons.put(charset, button);
		}
		return charsetPanel;
	}

	private JPanel createButtonPanel() {
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton okButton = new JButton("OK");
		okButton.addActionListener(e -> ok());
		buttonPanel.add(okButton);
		JButton cancelButton = new JButton("Abbrechen");
		cancelButton.addActionListener(e -> closeDialog());
		buttonPanel.add(cancelButton);
		return buttonPanel;
	}

	private void ok() {
		// The ButtonGroup lets at most one button be selected, so at most one entry matches. If
		// none matches, selectedCharset keeps the default it was given in the constructor.
		for (Map.Entry<Charset, JRadioButton> entry : charsetButtons.entrySet()) {
			if (entry.getValue().isSelected()) {
				selectedCharset = entry.getKey();
			}
		}
		closeDialog();
	}

	/**
	 * The charset chosen with OK, the editor's default charset when the dialog was cancelled.
	 */
	public Charset getSelectedCharset() {
		return selectedCharset;
	}

}
