/*
 * Draws a single horizontal line through the vertical middle, inset three pixels from the left and
 * right of the area, or of the centred square when one is forced.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

/** Ein Button mit einem Minus darauf zum Beispiel zum Verkleinern. */
public class MinusButton extends PaintedButton {
	private static final long serialVersionUID = -1441507523499749679L;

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
		int width = getWidth();
		int height = getHeight();
		if(isForceSquare()) {
			width = Math.min(width, height);
			height = width;
		}
		int border = 3;
		int centerX = (getWidth() - width) / 2;
		int upperLeftX = centerX + border;
		int lowerRightX = centerX + width - 1 - border;
		int centerY = (getHeight() - height) / 2;
		// For 30×20 with a forced square the side is 20 and the offset 5, so the line runs from x
		// 8 to x 21 at y 10.
		centerY += height / 2;
		paintLine(new PixelPoint(upperLeftX, centerY), new PixelPoint(lowerRightX, centerY));
	}
}
