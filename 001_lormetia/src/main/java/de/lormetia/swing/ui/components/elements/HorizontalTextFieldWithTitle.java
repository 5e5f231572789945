package de.lormetia.swing.ui.components.elements;

import java.awt.BorderLayout;

/**
 * <p>Komponente welche einen Titel horizontal linksbündig mit einem nach
 * rechts erweiterbaren Texteingabefeld darstellt.</p>
 * 
 * <h1>Aufruf:</h1>
 * <p>theComponentYouWant.add(HorizontalTextFieldWithTitle.getPanel());</p>
 */
public class HorizontalTextFieldWithTitle extends TextFieldWithTitle {

	public HorizontalTextFieldWithTitle(String title) {
		super(title);
	}
	
	/**
	 * Puts the title to the left of the field instead of above it, as the base class would.
	 */
	@Override
	protected String getTitleBorderLayoutOrientation() {
		return BorderLayout.WEST;
	}
	
	/**
	 * With CENTER the field takes up all the remaining width to the right of the title.
	 */
	@Override
	protected String getTextFieldBorderLayoutOrientation() {
		return BorderLayout.CENTER;
	}

}
