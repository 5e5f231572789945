/*
 * Shows a title label at the left edge and a value label filling the rest of a BorderLayout panel,
 * with setters that update either text in place. The constructors without a dimension and color
 * leave both labels at their defaults. The others fix the title's preferred size and the value's
 * text color once, while the panel is built.
 */
package de.lormetia.swing.ui.components.elements;

import de.lormetia.swing.ui.GuiTools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Darstellung mit einem Titelbereich (z.B. "Nachricht:") auf der linken Seite
 * und einem Wertebereich (z.B. eine Statusmeldung) in der Mitte.
 */
public class TitledLabel {

	private final JLabel titleLabel;

	private final JLabel valueLabel;

	private final Component panel;

	private final Dimension initialTitleDimension;

	private final Color initialValueColor;

	/**
	 * Set once in the constructor; initialTitleDimension and initialValueColor are applied in
	 * createTitledValue only when the matching flag is true.
	 */
	private final boolean setTitelDimension;

	private final boolean setValueColor;

	public TitledLabel() {
		this("", "");
	}

	public TitledLabel(String titleText, String valueText) {
		// These defaults are never applied, because both flags are false on this path.
		initialTitleDimension = new Dimension(0, 0);
		initialValueColor = Color.BLACK;
		setTitelDimension = false;
		setValueColor = false;
		titleLabel = new JLabel(titleText);
		valueLabel = new JLabel(valueText);
		panel = createTitledValue();
	}

	public TitledLabel(Dimension initialTitleDimension,
			Color initialValueColor) {
		this(initialTitleDimension, initialValueColor, "", "");
	}

	public TitledLabel(Dimension initialTitleDimension,
			Color initialValueColor, String titleText, String valueText) {
		this.initialTitleDimension = initialTitleDimension;
		this.initialValueColor = initialValueColor;
		setTitelDimension = true;
		setValueColor = true;
		titleLabel = new JLabel(titleText);
		valueLabel = new JLabel(valueText);
		panel = createTitledValue();
	}

	/**
	 * Flags and labels must be assigned before this runs, since it reads them. The title and value
	 * helpers return the existing label fields after optional styling.
	 */
	private Component createTitledValue() {
		JPanel result = new JPanel();
		result.setLayout(new BorderLayout());
		Component titledLabel = createTitleLabel();
		result.add(titledLabel, BorderLayout.WEST);
		JLabel valueLabel = createValueLabel();
		result.add(valueLabel, BorderLayout.CENTER);
		return result;
	}

	private Component createTitleLabel() {
		if (setTitelDimension) {
			titleLabel.setPreferredSize(initialTitleDimension);
		}
		return titleLabel;
	}

	private JLabel createValueLabel() {
		if (setValueColor) {
			valueLabel.setForeground(initialValueColor);
		}
		return valueLabel;
	}

	public Component getPanel() {
		return panel;
	}

	public void setTitle(String titleText) {
		titleLabel.setText(titleText);
		panel.repaint();
	}

	public void setValue(String valueText) {
		valueLabel.setText(valueText);
		panel.repaint();
	}

	public void useMonospacedFontForTheValue() {
		GuiTools.setMonospacedFont(valueLabel);
		panel.repaint();
	}

	public void setPreferredSize(Dimension preferredSize) {
		panel.setPreferredSize(preferredSize);
	}

	/**
	 * Sizes only the title column, whereas setPreferredSize sizes the whole panel.
	 */
	public void setPreferredTitleSize(Dimension dimension) {
		titleLabel.setPreferredSize(dimension);
	}

	/**
	 * Overrides any color given to the constructor.
	 */
	public void setValueColor(Color color) {
		valueLabel.setForeground(color);
	}
}
