/*
 * Draws a slanted stroke from the lower left to the upper right of the area, inset five pixels.
 * The stroke is black, or blue on rollover, and looks the same in every orientation.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

import java.awt.Color;

public final class EditButton extends PaintedButton {
	private static final long serialVersionUID = 5863401016558473960L;

	@Override
	protected void setSymbolColor() {
		graphics2.setColor(Color.BLACK);
		if(getModel().isRollover()) {
			graphics2.setColor(Color.BLUE);
		}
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
		int width = getWidth();
		int height = getHeight();
		if(isForceSquare()) {
			width = Math.min(width, height);
			height = width;
		}
		int border = 5;
		int centerX = (getWidth() - width) / 2;
		int upperLeftX = centerX + border;
		int lowerRightX = centerX + width - 1 - border;
		int centerY = (getHeight() - height) / 2;
		int upperLeftY = centerY + border;
		int lowerRightY = centerY + height - 1 - border;
		// A second line shifted one pixel right and down doubles the stroke width. At 30×30 the
		// lines run (6,25)–(25,6) and (5,24)–(24,5).
		paintLine(new PixelPoint(upperLeftX + 1, lowerRightY + 1), new PixelPoint(lowerRightX + 1, upperLeftY + 1));
		paintLine(new PixelPoint(upperLeftX, lowerRightY), new PixelPoint(lowerRightX, upperLeftY));
	}
}
