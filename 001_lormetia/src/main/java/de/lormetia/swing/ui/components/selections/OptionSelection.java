/*
 * Thin wrapper around one checkbox labelled with the title. Callers read and set its state here
 * and place the box itself, taken from getCheckBox, in their own layout.
 */
package de.lormetia.swing.ui.components.selections;

import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.event.ChangeListener;

public class OptionSelection {

	private final JCheckBox titleBox;

	public OptionSelection(String title) {
		this.titleBox = new JCheckBox(title);
	}
	
	public boolean isSelected() {
		return titleBox.isSelected();
	}

	public void setSelected(boolean value) {
		titleBox.setSelected(value);
	}

	public Component getCheckBox() {
		return titleBox;
	}

	public void colorize(Colorizer colorScheme) {
		colorScheme.setColors(titleBox);
	}

	public void setPreferredSize(Dimension preferredSize) {
		titleBox.setPreferredSize(preferredSize);
	}

	public void addChangeListener(ChangeListener changeListener) {
		// Swing fires change events for any model change, such as press or rollover, not only for
		// selection, so listeners should read isSelected.
		titleBox.addChangeListener(changeListener);
	}
	
}
