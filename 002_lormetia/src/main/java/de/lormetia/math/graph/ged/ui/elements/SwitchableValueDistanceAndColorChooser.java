/*
 * Wraps a numeric value, distance and colour chooser under a check box that switches the whole
 * chooser on or off. The constructor stores all settings, builds a panel with the check box above
 * the inner chooser, and then enables the chooser to match the box's starting state. Ticking or
 * clearing the box afterwards enables or disables every part of the inner chooser. The remaining
 * public methods pass straight through to the inner chooser, so its values can be read and set
 * whatever the box shows.
 */
package de.lormetia.math.graph.ged.ui.elements;

import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.ui.GedGuiTools;
import de.lormetia.math.graph.ged.ui.elements.color.ColorSetter;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class SwitchableValueDistanceAndColorChooser
{
	private JPanel panel;

	private final boolean uses;
	private final String textForMainCheckBox;
	
	private final String titleOfValueInputField;
	private final boolean hasDefaultColor;
	
	private final String textForXDistance;
	private final String textForYDistance;
	private final String textForToggleButton;
	private final String textForColorButtonTitle;
	private final String textForColorChooserDialogTitle;
	private final Color actualSwingColor;
	private final GedColor defaultGedColor;
	private final ColorSetter colorSetter;
	private final JFrame frame;
	
	
	private JCheckBox mainCheckBox;


	private ValueDistanceAndColorChooser chooser;
	
	
	public SwitchableValueDistanceAndColorChooser(boolean uses, String textForMainCheckBox,
			String titleOfValueInputField, boolean hasDefaultColor, String textForXDistance, String textForYDistance,
			String textForToggleButton, String textForColorButtonTitle, String textForColorChooserDialogTitle,
			Color actualSwingColor, GedColor defaultGedColor, ColorSetter colorSetter, JFrame frame)
	{
		this.uses = uses;
		this.textForMainCheckBox = textForMainCheckBox;
		this.titleOfValueInputField = titleOfValueInputField;
		this.hasDefaultColor = hasDefaultColor;
		this.textForXDistance = textForXDistance;
		this.textForYDistance = textForYDistance;
		this.textForToggleButton = textForToggleButton;
		this.textForColorButtonTitle = textForColorButtonTitle;
		this.textForColorChooserDialogTitle = textForColorChooserDialogTitle;
		this.actualSwingColor = actualSwingColor;
		this.defaultGedColor = defaultGedColor;
		this.colorSetter = colorSetter;
		this.frame = frame;
		// Every field must be set before this call because the builders read them, and the inner
		// chooser exists only after it, so the following setEnabled cannot move earlier.
		panel = createValueDistanceAndColor();
		setEnabled(uses);
	}


	private JPanel createValueDistanceAndColor()
	{
		JPanel panel = new JPanel();
		panel.setLayout(GedGuiTools.createVerticalComponentLayout());
		panel.add(createMainCheckBox());
		panel.add(createValueDistanceAndColorChooser());
		return panel;
	}


	private Component createMainCheckBox()
	{
		// The box starts ticked exactly when uses is true, which matches the enabled state the
		// constructor sets.
		mainCheckBox = new JCheckBox(textForMainCheckBox);
		mainCheckBox.setSelected(uses);
		mainCheckBox.addActionListener(event -> checkBoxToggled());
		return mainCheckBox;
	}


	/**
	 * The listener fires only after construction has finished, so chooser is already set when this
	 * runs.
	 */
	private void checkBoxToggled()
	{
		boolean selected = mainCheckBox.isSelected();
		chooser.setEnabled(selected);
	}


	private Component createValueDistanceAndColorChooser()
	{
		chooser = new NumericValueDistanceAndColorChooser(titleOfValueInputField,  hasDefaultColor, textForXDistance,
			textForYDistance, textForToggleButton, textForColorButtonTitle, textForColorChooserDialogTitle, actualSwingColor,
			defaultGedColor, colorSetter, frame);
		return chooser.getPanel();
	}
	
	
	public void setStartValue(String startValue)
	{
		chooser.setStartValue(startValue);
	}
	

	public void setXDistance(int distance)
	{
		chooser.setXDistance(distance);
	}
	

	public void setYDistance(int distance)
	{
		chooser.setYDistance(distance);
	}
	
	
	public JPanel getPanel()
	{
		return panel;
	}


	/**
	 * Changes only the inner chooser; the check box keeps its state, so after a call with the
	 * opposite value the two disagree until the box is toggled again.
	 */
	public void setEnabled(boolean enabled)
	{
		chooser.setEnabled(enabled);
	}
	
	
	/**
	 * The text is returned even while the chooser is disabled; whether the option is switched on
	 * is read separately through isMainCheckBoxSelected.
	 */
	public String getValue()
	{
		return chooser.getValue();
	}
	
	
	public String getXDistanceFieldText()
	{
		return chooser.getXDistanceFieldText();
	}
	
	
	public String getYDistanceFieldText()
	{
		return chooser.getYDistanceFieldText();
	}
	
	
	public boolean isDefaultColorSelected()
	{
		return chooser.isDefaultColorSelected();
	}
	
	
	public GedColor getSelectedColor()
	{
		return chooser.getSelectedColor();
	}

	
	public boolean isMainCheckBoxSelected()
	{
		return mainCheckBox.isSelected();
	}


	public void setDefaultButtonColor(GedColor color)
	{
		chooser.setDefaultButtonColor(color);
	}
	
	
	public void addChangeValueAction(Runnable runnable)
	{
		chooser.addChangeValueAction(runnable);
	}
	
	
	public void addChangeXDistanceAction(Runnable runnable)
	{
		chooser.addChangeXDistanceAction(runnable);
	}
	
	
	public void addChangeYDistanceAction(Runnable runnable)
	{
		chooser.addChangeYDistanceAction(runnable);
	}
}
