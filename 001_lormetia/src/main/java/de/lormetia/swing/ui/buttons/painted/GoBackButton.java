/*
 * Draws a triangle pointing left when isHorizontal is true and up otherwise. It sits inside the
 * area, or the centred square if forced, inset three pixels, and its color is left to the base
 * class.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

/** Ein Button mit einem Dreieck wie bei einem Media-Player um Aktionen
 * 	auszulösen.
 * 
 * Dieser Button stellt den Zurück-Button dar und kann nach links oder oben
 * gedreht werden.
 */
public class GoBackButton extends PaintedButton {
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
		int upperLeftY = centerY + border;
		int lowerRightY = centerY + height - 1 - border;
		
		// The offsets become middles. For a forced 40×30 button the offset 5 plus 15 gives centerX
		// 20, so the horizontal triangle is (31,3), (8,15), (31,26).
		centerX += width / 2;
		centerY += height / 2;
		
		if(isHorizontal()) {
			paintPolygon(new PixelPoint(lowerRightX, upperLeftY), new PixelPoint(upperLeftX, centerY), new PixelPoint(lowerRightX, lowerRightY));
		} else {
			paintPolygon(new PixelPoint(upperLeftX, lowerRightY), new PixelPoint(centerX, upperLeftY), new PixelPoint(lowerRightX, lowerRightY));
		}
	}
}
