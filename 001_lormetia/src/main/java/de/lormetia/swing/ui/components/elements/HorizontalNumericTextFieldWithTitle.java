package de.lormetia.swing.ui.components.elements;

import java.text.DecimalFormat;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

/**
 * <p>Komponente welche einen Titel horizontal linksbündig mit einer im
 * Zahlenmodus arbeitenden nach rechts erweiterbaren Texteingabefeld darstellt.</p>
 * 
 * <h1>Aufruf:</h1>
 * <p>this.add(HorizontalNumericTextFieldWithTitle.getPanel());</p>
 * 
 * @see NumericTextFieldWithTitle
 * @see HorizontalTextFieldWithTitle
 */
public class HorizontalNumericTextFieldWithTitle extends HorizontalTextFieldWithTitle {

	public HorizontalNumericTextFieldWithTitle(String title) {
		super(title);
	}
	
	/**
	 * Replaces the plain field from the base class with one that formats and parses numbers in the
	 * default locale's decimal format.
	 */
	@Override
	protected JTextField createTextField() {
		return new JFormattedTextField(DecimalFormat.getInstance());
	}
}
