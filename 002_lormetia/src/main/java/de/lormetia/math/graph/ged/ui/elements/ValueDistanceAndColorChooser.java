/*
 * Builds a vertical panel holding a titled value field, fields for an x and a y distance, and a
 * colour chooser made from the colour settings. The constructor stores every setting and builds
 * the parts in that order, keeping a reference to each so the public methods can fill them, read
 * their raw text and switch them together. Subclasses choose the kind of value field through the
 * protected factory method, while the distance fields are always numeric. Nothing here parses or
 * validates the text that is read back.
 */
package de.lormetia.math.graph.ged.ui.elements;

import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.ui.GedGuiTools;
import de.lormetia.math.graph.ged.ui.elements.color.ColorSetter;
import de.lormetia.math.graph.ged.ui.elements.color.DefaultOrOwnColorChooser;
import de.lormetia.swing.ui.components.elements.HorizontalNumericTextFieldWithTitle;
import de.lormetia.swing.ui.components.elements.TextFieldWithTitle;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ValueDistanceAndColorChooser
{
	private final JPanel panel;
	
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
	

	private TextFieldWithTitle valueField;
	private TextFieldWithTitle xDistanceField;
	private TextFieldWithTitle yDistanceField;
	private DefaultOrOwnColorChooser chooser;
	
	
	public ValueDistanceAndColorChooser(String titleOfValueInputField, boolean hasDefaultColor,
			String textForXDistance, String textForYDistance, String textForToggleButton,
			String textForColorButtonTitle, String textForColorChooserDialogTitle, Color actualSwingColor,
			GedColor defaultGedColor, ColorSetter colorSetter, JFrame frame)
	{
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
		// The settings must be assigned first, because the builders called from here read them.
		panel = createValueDistanceAndColor();
		// Starts enabled whatever the colour; the colour chooser keeps its button off while the
		// default is ticked, and the switchable wrapper sets the state afterwards.
		setEnabled(true);
	}


	private JPanel createValueDistanceAndColor()
	{
		JPanel panel = new JPanel();
		panel.setLayout(GedGuiTools.createVerticalComponentLayout());
		panel.add(createValueFieldPart());
		panel.add(createXDistancePanel());
		panel.add(createYDistancePanel());
		panel.add(createColorPanel());
		return panel;
	}


	private Component createValueFieldPart()
	{
		// The factory runs during construction, before any subclass constructor body; the start
		// text then goes through the same mapping as every later value.
		valueField = createValueField(titleOfValueInputField);
		setStartValue("");
		return valueField.getPanel();
	}
	
	
	protected TextFieldWithTitle createValueField(String title)
	{
		return new TextFieldWithTitle(title);
	}


	public void setStartValue(String startValue)
	{
		valueField.setText(handleMinusInfinity(startValue));
	}
	
	
	/**
	 * Maps the text "-Infinity", which Double.toString gives for negative infinity, to "0"; any
	 * other string, the empty one included, passes unchanged. Example: "-Infinity" becomes "0",
	 * while "3.5" stays "3.5".
	 */
	private String handleMinusInfinity(String value)
	{
		if ("-Infinity".equals(value))
			return "0";
		else
			return value;
	}


	private Component createXDistancePanel()
	{
		xDistanceField = new HorizontalNumericTextFieldWithTitle(textForXDistance);
		return xDistanceField.getPanel();
	}
	
	
	private Component createYDistancePanel()
	{
		yDistanceField = new HorizontalNumericTextFieldWithTitle(textForYDistance);
		return yDistanceField.getPanel();
	}

	
	/**
	 * Written as the plain decimal text of the int, so 15 becomes "15" and -4 becomes "-4".
	 */
	public void setXDistance(int distance)
	{
		xDistanceField.setText(Integer.toString(distance));
	}

	
	public void setYDistance(int distance)
	{
		yDistanceField.setText(Integer.toString(distance));
	}

	
	private Component createColorPanel()
	{
		chooser = new DefaultOrOwnColorChooser(hasDefaultColor, textForToggleButton, textForColorButtonTitle,
				textForColorChooserDialogTitle, actualSwingColor, defaultGedColor, colorSetter, frame);
		return chooser.createPanel();
	}


	public JPanel getPanel()
	{
		return panel;
	}


	/**
	 * Switches all four parts together, so none of them can be enabled on its own through this
	 * class.
	 */
	public void setEnabled(boolean enabled)
	{
		valueField.setEnabled(enabled);
		xDistanceField.setEnabled(enabled);
		yDistanceField.setEnabled(enabled);
		chooser.setEnabled(enabled);
	}


	/**
	 * Returns the raw field text without parsing it, so it may be empty.
	 */
	public String getValue()
	{
		return valueField.getText();
	}


	public String getXDistanceFieldText()
	{
		return xDistanceField.getText();
	}


	public String getYDistanceFieldText()
	{
		return yDistanceField.getText();
	}


	public boolean isDefaultColorSelected()
	{
		return chooser.isDefaultColorSelected();
	}


	public GedColor getSelectedColor()
	{
		return chooser.getSelectedColor();
	}


	public void setDefaultButtonColor(GedColor color)
	{
		chooser.setDefaultButtonColor(color);
	}
	
	
	/**
	 * The runnable is hooked to key releases and also to the field's action events. Each call adds
	 * new listeners, so registering the same runnable twice makes it run twice per event.
	 */
	public void addChangeValueAction(Runnable runnable)
	{
		valueField.addKeyReleasedAction(runnable);
		valueField.addActionListener(event -> runnable.run());
	}
	
	
	public void addChangeXDistanceAction(Runnable runnable)
	{
		xDistanceField.addKeyReleasedAction(runnable);
		xDistanceField.addActionListener(event -> runnable.run());
	}
	
	
	public void addChangeYDistanceAction(Runnable runnable)
	{
		yDistanceField.addKeyReleasedAction(runnable);
		yDistanceField.addActionListener(event -> runnable.run());
	}
}
