/*
 * Text area whose background shows whether it holds text: it starts in the empty color, and each
 * setText picks the empty color for an empty string and the filled color otherwise.
 */
package de.lormetia.swing.ui.elements;

import java.awt.Color;

import javax.swing.JTextArea;

public class AutoBackgroundTextAres extends JTextArea {

	private static final long serialVersionUID = 8467308271577556176L;

	private final Color filledBackgroundColor;
	private final Color emptyBackgroundColor;

	public AutoBackgroundTextAres(Color filledBackgroundColor, Color emptyBackgroundColor) {
		this.filledBackgroundColor = filledBackgroundColor;
		this.emptyBackgroundColor = emptyBackgroundColor;
		setBackground(emptyBackgroundColor);
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		// The text must not be null, because isEmpty is called on it after super.setText has
		// already run.
		if (text.isEmpty()) {
			setBackground(emptyBackgroundColor);
		} else {
			setBackground(filledBackgroundColor);
		}
	}

}
