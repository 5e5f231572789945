/*
 * Shows the Icon handed to the constructor through JButton.setIcon. Every symbol hook leads to an
 * empty helper, so no shape is drawn over it.
 */
package de.lormetia.swing.ui.buttons.painted;

import javax.swing.Icon;

/**	Ein Button mit einem bestimmten Icon darauf. */
public class IconButton extends PaintedButton {
	private static final long serialVersionUID = 1L;

	public IconButton(Icon icon) {
		setIcon(icon);
	}

	@Override
	protected void paintHorizontalSymbolRectangle() {
		paintSymbol();
	}
	
	@Override
	protected void paintVerticalSymbolRectangle() {
		paintSymbol();
	}
	
	@Override
	protected void paintHorizontalSymbolSquare() {
		paintSymbol();
	}
	
	@Override
	protected void paintVerticalSymbolSquare() {
		paintSymbol();
	}
	
	private void paintSymbol() {
		// NICHTS TUN!
	}
}
