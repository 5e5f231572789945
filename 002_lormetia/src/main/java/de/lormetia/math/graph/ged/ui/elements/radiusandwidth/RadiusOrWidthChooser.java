/*
 * Lets the user either keep a default radius or width via a checkbox, or enter one by typing into
 * a numeric field or picking it in a SizeChooser dialog, and reports choices to a
 * RadiusOrWidthSetter. The constructor builds the whole panel, so every method may be called right
 * after it. Two numbers drive it: defaultValue is what the setter receives while the box is
 * ticked, and metaDefaultValue is shown and sent in its place once the box is unticked or when
 * setValue meets defaultValue.
 */
package de.lormetia.math.graph.ged.ui.elements.radiusandwidth;

import de.lormetia.math.graph.ged.pixel.PixelPoint;
import de.lormetia.math.graph.ged.ui.GedGuiTools;
import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.math.graph.ged.ui.dialogs.SizeChooser;
import de.lormetia.swing.ui.components.elements.HorizontalNumericTextFieldWithTitle;
import de.lormetia.swing.ui.components.elements.TextFieldWithTitle;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Ein Panel, das einen Standardwert auswählbar macht oder eine Zahl eingeben
 * lässt.
 */
public class RadiusOrWidthChooser {
	private final boolean hasDefaultValue;
	private final String defaultCheckBoxText;
	private final int defaultValue;
	private final int metaDefaultValue;
	private final String textFieldTitle;
	private final RadiusOrWidthSetter valueSetter;
	private final PixelPoint coords;
	private final GuiElements elements;

	private final JPanel panel;

	private TextFieldWithTitle valueField;
	private JCheckBox defaultCheckBox;
	private JButton valueChooseButton;

	public RadiusOrWidthChooser(boolean hasDefaultValue,
			String defaultCheckBoxText, int defaultValue,
			int metaDefaultValue, String textFieldTitle,
			RadiusOrWidthSetter valueSetter, PixelPoint coords, GuiElements elements) {
		this.hasDefaultValue = hasDefaultValue;
		this.defaultCheckBoxText = defaultCheckBoxText;
		this.defaultValue = defaultValue;
		this.metaDefaultValue = metaDefaultValue;
		this.textFieldTitle = textFieldTitle;
		this.valueSetter = valueSetter;
		this.coords = coords;
		this.elements = elements;
		panel = createPanel();
	}

	private JPanel createPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(GedGuiTools.createVerticalComponentLayout());
		panel.add(createDefaultCheckBox());
		panel.add(createWidthPanel());
		return panel;
	}

	private Component createDefaultCheckBox() {
		defaultCheckBox = new JCheckBox(defaultCheckBoxText);
		defaultCheckBox.setSelected(hasDefaultValue);
		defaultCheckBox.addActionListener(e -> useDefault(defaultCheckBox));
		return defaultCheckBox;
	}

	/**
	 * Only the setter and the enabled states change here. The field text stays as it was, so
	 * unticking sends metaDefaultValue even if the field shows another number.
	 */
	private void useDefault(JCheckBox checkBox) {
		if (checkBox.isSelected()) {
			valueSetter.setRadiusOrWidth(defaultValue);
			valueField.setEnabled(false);
			valueChooseButton.setEnabled(false);
		} else {
			valueSetter.setRadiusOrWidth(metaDefaultValue);
			valueField.setEnabled(true);
			valueChooseButton.setEnabled(true);
		}
	}

	private Component createWidthPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(createValueField(), BorderLayout.CENTER);
		panel.add(createWidthChooseButton(), BorderLayout.EAST);
		return panel;
	}

	private Component createValueField() {
		valueField = new HorizontalNumericTextFieldWithTitle(textFieldTitle);
		valueField.setEnabled(!hasDefaultValue);
		return valueField.getPanel();
	}

	public void setValue(int newValue) {
		int toShow = determineWidthText(newValue);
		valueField.setText(Integer.toString(toShow));
	}

	/**
	 * Maps defaultValue to metaDefaultValue for display; with defaultValue 0 and metaDefaultValue
	 * 3, setValue(0) shows 3 while setValue(5) shows 5.
	 */
	private int determineWidthText(int width) {
		if (width == defaultValue) {
			return metaDefaultValue;
		} else {
			return width;
		}
	}

	private Component createWidthChooseButton() {
		valueChooseButton = new JButton("Auswahl");
		valueChooseButton.addActionListener(e -> chooseValue());
		valueChooseButton.setEnabled(!hasDefaultValue);
		return valueChooseButton;
	}

	private void chooseValue() {
		// The dialog is placed 250 pixels to the right of coords and 200 pixels below it.
		PixelPoint dialogPosition = new PixelPoint(coords);
		dialogPosition.addToX(+250);
		dialogPosition.addToY(+200);
		SizeChooser sizeChooser = new SizeChooser(1, dialogPosition, textFieldTitle, elements);
		sizeChooser.setVisible(true);
		// The size is read right after setVisible returns. Only a positive size updates the field
		// and the setter, so zero or less leaves both unchanged.
		int chosenRadius = sizeChooser.getSize();
		if (0 < chosenRadius) {
			valueField.setText(Integer.toString(chosenRadius));
			valueSetter.setRadiusOrWidth(chosenRadius);
		}
	}

	public JPanel getPanel() {
		return panel;
	}

	public boolean isDefaultSelected() {
		return defaultCheckBox.isSelected();
	}

	public String getValueText() {
		return valueField.getText();
	}

	/**
	 * The action runs on each key release in the field and on its action events. It gets no
	 * argument and must read getValueText or isDefaultSelected itself.
	 */
	public void addChangeAction(Runnable changeAction) {
		valueField.addKeyReleasedAction(changeAction);
		valueField.addActionListener(e -> changeAction.run());
	}
}
