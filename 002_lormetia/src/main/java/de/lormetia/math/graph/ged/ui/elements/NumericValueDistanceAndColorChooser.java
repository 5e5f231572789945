/*
 * Variant of the value, distance and colour chooser whose value field is the same numeric field
 * type that is always used for the two distance fields.
 */
package de.lormetia.math.graph.ged.ui.elements;

import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.ui.elements.color.ColorSetter;
import de.lormetia.swing.ui.components.elements.HorizontalNumericTextFieldWithTitle;
import de.lormetia.swing.ui.components.elements.TextFieldWithTitle;

import java.awt.Color;

import javax.swing.JFrame;

public class NumericValueDistanceAndColorChooser extends ValueDistanceAndColorChooser
{
	public NumericValueDistanceAndColorChooser(String titleOfValueInputField, boolean hasDefaultColor,
			String textForXDistance, String textForYDistance, String textForToggleButton,
			String textForColorButtonTitle, String textForColorChooserDialogTitle, Color actualSwingColor,
			GedColor defaultGedColor, ColorSetter colorSetter, JFrame frame)
	{
		super(titleOfValueInputField, hasDefaultColor, textForXDistance, textForYDistance, textForToggleButton,
				textForColorButtonTitle, textForColorChooserDialogTitle, actualSwingColor, defaultGedColor, colorSetter,
				frame);
	}
	
	
	/**
	 * This is called from the superclass constructor while the panel is being built, so an
	 * override runs before this class's constructor body finishes and may use only its parameter,
	 * never fields of the subclass.
	 */
	@Override
	protected TextFieldWithTitle createValueField(String title)
	{
		return new HorizontalNumericTextFieldWithTitle(title);
	}
}
