package de.lormetia.swing.ui.components.elements;

import java.text.DecimalFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

/**
 * <p>Komponente welche einen Titel mit einem im Zahlenmodus arbeitenden
 * Texteingabefeld darstellt.</p>
 * 
 * <h1>Aufruf:</h1>
 * <p>theComponentYouWant.add(NumericTextFieldWithTitle.getPanel());</p>
 * 
 * @see HorizontalNumericTextFieldWithTitle
 * @see TextFieldWithTitle
 */
public class NumericTextFieldWithTitle extends TextFieldWithTitle {

	public NumericTextFieldWithTitle(String title) {
		super(title);
	}
	
	/**
	 * Called from the base constructor, so it must not depend on fields of this subclass, which
	 * are not yet initialised at that point.
	 */
	@Override
	protected JTextField createTextField() {
		return new JFormattedTextField(DecimalFormat.getInstance());
	}
}
