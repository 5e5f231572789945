/*
 * Builds a checkbox and a labelled colour button that let the user keep the default colour or pick
 * an own one, and reports each choice to a ColorSetter. The constructor only stores settings.
 * createPanel builds the widgets and must run before setEnabled, the getters or
 * setDefaultButtonColor, because they use the fields it fills. The button background is the shared
 * state: it shows the default colour while the box is ticked and the picked colour otherwise, and
 * getSelectedColor reads it back.
 */
package de.lormetia.math.graph.ged.ui.elements.color;

import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.ui.GedGuiTools;
import de.lormetia.swing.ui.colors.ColorTool;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Eine Zusammensetzung der Elemente die es einem Nutzer ermöglichen entweder
 * eine Standard- oder eine eigene Farbe zu benutzen.
 */
public class DefaultOrOwnColorChooser {
	/**
	 * The checkbox's initial state; it also decides whether the button starts with the default or
	 * the actual colour, and whether it starts disabled.
	 */
	private final boolean hasDefaultColor;
	private final String textForToggleButton;
	private final String textForColorButtonTitle;
	private final String textForColorChooserDialogTitle;
	private final Color actualSwingColor;
	private GedColor defaultGedColor;
	private Color defaultSwingColor;
	private final ColorSetter colorSetter;
	private final JFrame frame;

	private JLabel colorButtonTitleLabel;
	private JButton colorButton;
	private JCheckBox defaultCheckBox;

	public DefaultOrOwnColorChooser(boolean hasDefaultColor,
			String textForToggleButton, String textForColorButtonTitle,
			String textForColorChooserDialogTitle, Color actualSwingColor,
			GedColor defaultGedColor, ColorSetter colorSetter, JFrame frame) {
		this.hasDefaultColor = hasDefaultColor;
		this.textForToggleButton = textForToggleButton;
		this.textForColorButtonTitle = textForColorButtonTitle;
		this.textForColorChooserDialogTitle = textForColorChooserDialogTitle;
		this.actualSwingColor = actualSwingColor;
		this.defaultGedColor = defaultGedColor;
		// defaultGedColor must be non-null, since toSwingColor is called on it here.
		defaultSwingColor = defaultGedColor.toSwingColor();
		this.colorSetter = colorSetter;
		this.frame = frame;
	}

	public JPanel createPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(GedGuiTools.createVerticalComponentLayout());
		panel.add(createUseDefaultColorCheckBox());
		panel.add(createColorPanel());
		return panel;
	}

	private JComponent createUseDefaultColorCheckBox() {
		defaultCheckBox = new JCheckBox(textForToggleButton);
		defaultCheckBox.setSelected(hasDefaultColor);
		defaultCheckBox.addActionListener(e -> useDefaultColor());
		return defaultCheckBox;
	}

	/**
	 * Ticking sends the GedColor.DEFAULT constant. Unticking sends the concrete default colour, so
	 * the own colour starts from it. In both cases the button is repainted with the default
	 * colour.
	 */
	private void useDefaultColor() {
		boolean defaultSelected = defaultCheckBox.isSelected();
		if (defaultSelected) {
			colorSetter.setColor(GedColor.DEFAULT);
		} else {
			colorSetter.setColor(defaultGedColor);
		}
		colorButtonTitleLabel.setEnabled(!defaultSelected);
		colorButton.setEnabled(!defaultSelected);
		setColorButtonColor(defaultSwingColor);
	}

	private JComponent createColorPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(createColorLabel(), BorderLayout.WEST);
		panel.add(createColorButton(), BorderLayout.CENTER);
		return panel;
	}

	private JComponent createColorLabel() {
		colorButtonTitleLabel = new JLabel(textForColorButtonTitle);
		return colorButtonTitleLabel;
	}

	private JComponent createColorButton() {
		colorButton = new JButton("   ändern   ");
		Color colorForButton = hasDefaultColor ? defaultSwingColor : actualSwingColor;
		// The foreground is derived from the background by ColorTool.anticolor;
		// setColorButtonColor repeats this for every later colour change.
		Color greyColorForButton = new ColorTool().anticolor(colorForButton);
		colorButton.setBackground(colorForButton);
		colorButton.setForeground(greyColorForButton);
		colorButton.addActionListener(e -> selectColor());
		colorButton.setEnabled(!hasDefaultColor);
		return colorButton;
	}

	private void selectColor() {
		String dialogTitle = textForColorChooserDialogTitle;
		Color oldColor = colorButton.getBackground();
		// The dialog starts at the current button colour and returns null when cancelled, which
		// leaves both the button and the setter unchanged.
		Color newColor = JColorChooser.showDialog(frame, dialogTitle, oldColor);
		if (null != newColor) {
			setColorButtonColor(newColor);
			colorSetter.setColor(new GedColor(newColor));
		}
	}

	private void setColorButtonColor(Color newColor) {
		Color newForegroundColor = new ColorTool().anticolor(newColor);
		colorButton.setForeground(newForegroundColor);
		colorButton.setBackground(newColor);
	}

	/**
	 * The button and its label are enabled only when enabled is true and the box is unticked;
	 * enabled true with the box ticked still leaves them disabled.
	 */
	public void setEnabled(boolean enabled) {
		defaultCheckBox.setEnabled(enabled);
		boolean defaultSelected = defaultCheckBox.isSelected();
		boolean enableColorButton = !defaultSelected && enabled;
		colorButtonTitleLabel.setEnabled(enableColorButton);
		colorButton.setEnabled(enableColorButton);
	}

	public boolean isDefaultColorSelected() {
		return defaultCheckBox.isSelected();
	}

	/**
	 * Built from the button background, so while the box is ticked it returns the concrete default
	 * colour, not GedColor.DEFAULT.
	 */
	public GedColor getSelectedColor() {
		return new GedColor(colorButton.getBackground());
	}

	/**
	 * The new default is always stored, but it is repainted only while the box is ticked; an own
	 * colour stays on the button until the next untick.
	 */
	public void setDefaultButtonColor(GedColor newDefaultGedColor) {
		defaultGedColor = newDefaultGedColor;
		defaultSwingColor = defaultGedColor.toSwingColor();
		if (defaultCheckBox.isSelected()) {
			setColorButtonColor(defaultSwingColor);
		}
	}

}
