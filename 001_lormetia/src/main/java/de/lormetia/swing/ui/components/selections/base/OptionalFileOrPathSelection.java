/*
 * Base class for a path field paired with an on/off option, built on
 * TextFieldWithChangeButtonAndOption. The button passes the current text to the subclass's
 * openPath and replaces the text with the Text.nicePath form of any non-empty result. The option
 * state is read and set separately and is not changed by a choice.
 */
package de.lormetia.swing.ui.components.selections.base;

import de.lormetia.basics.text.Text;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.components.elements.TextFieldWithChangeButtonAndOption;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public abstract class OptionalFileOrPathSelection {

	private final TextFieldWithChangeButtonAndOption elements;

	public OptionalFileOrPathSelection(String title) {
		elements = new TextFieldWithChangeButtonAndOption(title);
		elements.addButtonActionListener(createActionListener());
	}

	private ActionListener createActionListener() {
		return new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				changeDirectory();
			}
		};
	}

	private void changeDirectory() {
		String text = openPath(elements.getText());
		// An empty result means no choice, so the text stays.
		if (!text.isEmpty()) {
			elements.setText(Text.nicePath(text));
		}
	}

	protected abstract String openPath(String dir);

	public boolean isSelected() {
		return elements.isSelected();
	}

	public void setSelected(boolean value) {
		elements.setSelected(value);
	}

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
		// Stores the text as given; only paths picked with the button go through Text.nicePath.
		elements.setText(text);
	}

	public void setPreferredSize(Dimension preferredSize) {
		elements.setPreferredSize(preferredSize);
	}

}
