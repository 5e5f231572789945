/*
 * Draws a thick chevron pointing at a bar: leftwards for the horizontal hooks and upwards for the
 * vertical ones. Coordinates come from the full width and height with a six-pixel border, so
 * isForceSquare has no effect here, and the symbol color is left to the base class.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

public class FirstButton extends PaintedButton {
	private static final long serialVersionUID = -1441507523499749679L;
	
	@Override
	protected void paintHorizontalSymbolRectangle() {
		paintHorizontalSymbol();
	}
	
	@Override
	protected void paintVerticalSymbolRectangle() {
		paintVerticalSymbol();
	}
	
	@Override
	protected void paintHorizontalSymbolSquare() {
		paintHorizontalSymbol();
	}
	
	@Override
	protected void paintVerticalSymbolSquare() {
		paintVerticalSymbol();
	}
	
	private void paintHorizontalSymbol() {
		int border = 6;
		int arrowWidth = 4;
		int thickLength = 3;
		int thickHeight = 3;
		int thickHorizontalDistance = arrowWidth + 3;
		int upperLeftX = border;
		int lowerRightX = getWidth() - border - 1;
		int upperLeftY = border;
		int lowerRightY = getHeight() - border - 1;
		int centerY = getHeight() / 2;
		// This is the six-point outline of the chevron. Its tip is at upperLeftX + 4, its inner
		// notch seven pixels further right, and its arms are three pixels thick. At 30×30 the tip
		// is (10,15) and the notch (17,15), and the bar polygon that follows fills x 6..10.
		paintPolygon(new PixelPoint(lowerRightX - thickLength, upperLeftY), new PixelPoint(upperLeftX + arrowWidth, centerY), new PixelPoint(lowerRightX - thickLength, lowerRightY), new PixelPoint(lowerRightX, lowerRightY - thickHeight), new PixelPoint(upperLeftX + arrowWidth + thickHorizontalDistance, centerY), new PixelPoint(lowerRightX, upperLeftY + thickHeight));
		paintPolygon(new PixelPoint(upperLeftX, upperLeftY), new PixelPoint(upperLeftX + arrowWidth, upperLeftY), new PixelPoint(upperLeftX + arrowWidth, lowerRightY), new PixelPoint(upperLeftX, lowerRightY));
	}
	
	private void paintVerticalSymbol() {
		int border = 6;
		int arrowHeight = 4;
		int thickLength = 3;
		int thickHeight = 3;
		int thickVerticalDistance = arrowHeight + 3;
		int upperLeftX = border;
		int lowerRightX = getWidth() - border - 1;
		int upperLeftY = border;
		int lowerRightY = getHeight() - border - 1;
		int centerX = getWidth() / 2;
		// The same shape turned upward: the tip is at upperLeftY + 4, the notch at upperLeftY +
		// 11, and the bar runs across the top four pixels of the inset area.
		paintPolygon(new PixelPoint(upperLeftX, lowerRightY - thickHeight), new PixelPoint(centerX, upperLeftY + arrowHeight), new PixelPoint(lowerRightX, lowerRightY - thickHeight), new PixelPoint(lowerRightX - thickLength, lowerRightY), new PixelPoint(centerX, upperLeftY + arrowHeight + thickVerticalDistance), new PixelPoint(upperLeftX + thickLength, lowerRightY));
		paintPolygon(new PixelPoint(upperLeftX, upperLeftY), new PixelPoint(upperLeftX, upperLeftY + arrowHeight), new PixelPoint(lowerRightX, upperLeftY + arrowHeight), new PixelPoint(lowerRightX, upperLeftY));
	}
}
