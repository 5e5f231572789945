/*
 * Draws a thick chevron pointing at a bar: rightwards at a bar on the right edge for the
 * horizontal hooks, downwards at a bar along the bottom for the vertical ones. Coordinates come
 * from the full width and height with a six-pixel border, so isForceSquare is ignored, and the
 * color is left to the base class.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

public class LastButton extends PaintedButton {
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
		// The chevron's tip is at lowerRightX - 4, its notch seven pixels further left, and its
		// arms are three pixels thick. At 30×30 the tip is (19,15) and the notch (12,15), and the
		// bar polygon that follows fills x 19..23.
		paintPolygon(new PixelPoint(upperLeftX + thickLength, upperLeftY), new PixelPoint(lowerRightX - arrowWidth, centerY), new PixelPoint(upperLeftX + thickLength, lowerRightY), new PixelPoint(upperLeftX, lowerRightY - thickHeight), new PixelPoint(lowerRightX - arrowWidth - thickHorizontalDistance, centerY), new PixelPoint(upperLeftX, upperLeftY + thickHeight));
		paintPolygon(new PixelPoint(lowerRightX - arrowWidth, upperLeftY), new PixelPoint(lowerRightX, upperLeftY), new PixelPoint(lowerRightX, lowerRightY), new PixelPoint(lowerRightX - arrowWidth, lowerRightY));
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
		// Turned downward: the tip is at lowerRightY - 4, the notch seven pixels above it, and the
		// bar runs across the bottom four pixels.
		paintPolygon(new PixelPoint(upperLeftX, upperLeftY + thickHeight), new PixelPoint(centerX, lowerRightY - arrowHeight), new PixelPoint(lowerRightX, upperLeftY + thickHeight), new PixelPoint(lowerRightX - thickLength, upperLeftY), new PixelPoint(centerX, lowerRightY - arrowHeight - thickVerticalDistance), new PixelPoint(upperLeftX + thickLength, upperLeftY));
		paintPolygon(new PixelPoint(upperLeftX, lowerRightY - arrowHeight), new PixelPoint(upperLeftX, lowerRightY), new PixelPoint(lowerRightX, lowerRightY), new PixelPoint(lowerRightX, lowerRightY - arrowHeight));
	}
}
