package de.lormetia.swing.ui.components.elements;

import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.components.selections.OptionSelection;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Ein Textfeld mit einem Button, hinter dem der Programmierer eine bestimmte
 * Funktionalität, wie z.B. das Ändern des Inhaltes des Textfeldes mittels
 * eines Datei-Dialoges, verstecken kann sowie einer vor dem Textfeld liegenden
 * Beschriftung, die dieses zuschaltet oder abschaltet, so dass das Feld
 * nur bearbeitet werden kann, wenn es eingeschaltet ist.
 */
public class TextFieldWithChangeButtonAndOption {

	private final OptionSelection titleBox;

	private final TextFieldWithChangeButton fieldWithButton;

	private final Component panel;

	/**
	 * The listener is registered before the panel is built. The field starts in the state of the
	 * initial box, that is disabled while the box is not ticked.
	 */
	public TextFieldWithChangeButtonAndOption(String title) {
		titleBox = new OptionSelection(title);
		fieldWithButton = new TextFieldWithChangeButton();
		addChangeListener(createCheckBoxChangeListener());
		reactOnCheckBoxClick();
		panel = createPanel();
	}

	private ChangeListener createCheckBoxChangeListener() {
		return new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				reactOnCheckBoxClick();
			}
		};
	}

	/**
	 * Enables the field and button exactly when the option is ticked.
	 */
	private void reactOnCheckBoxClick() {
		boolean newStatus = titleBox.isSelected();
		fieldWithButton.setEnabled(newStatus);
	}

	private void addChangeListener(ChangeListener listener) {
		titleBox.addChangeListener(listener);
	}

	public boolean isSelected() {
		return titleBox.isSelected();
	}

	/**
	 * Changing the selection fires the change listener, so the field's enabled state follows.
	 */
	public void setSelected(boolean selected) {
		titleBox.setSelected(selected);
	}

	private Component createPanel() {
		JPanel result = new JPanel();
		result.setLayout(new BorderLayout());
		result.add(titleBox.getCheckBox(), BorderLayout.WEST);
		result.add(fieldWithButton.getPanel(), BorderLayout.CENTER);
		return result;
	}

	public Component getPanel() {
		return panel;
	}

	public void colorize(Colorizer colorizer) {
		colorizer.setColors(panel);
		titleBox.colorize(colorizer);
		fieldWithButton.colorize(colorizer);
	}

	public void addButtonActionListener(ActionListener listener) {
		fieldWithButton.addButtonActionListener(listener);
	}

	/**
	 * Returns the trimmed text even while the field is disabled.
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

	public void addReturnKeyClickButtonListener() {
		fieldWithButton.addReturnKeyClickButtonListener();
	}
}
