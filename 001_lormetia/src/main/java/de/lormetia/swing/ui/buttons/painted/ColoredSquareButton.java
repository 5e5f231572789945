/*
 * Paints a filled square inset six pixels from the edges of the button, or of the centred square
 * when isForceSquare is set. The square uses a color that can be changed, and on rollover it
 * switches to the color ColorTool.anticolor derives from it. All four orientation hooks lead to
 * one helper, so the square looks the same horizontal or vertical, and setSquareColor stores the
 * new color and repaints.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.colors.ColorTool;

import java.awt.Color;

/** Ein Button mit einem farbigen Quadrat, das beim Rollover in der
 *  Gegenfarbe gemalt wird.
 */
public final class ColoredSquareButton extends PaintedButton {
	private static final long serialVersionUID = -1441507523499749679L;

	private Color squareColor;

	public ColoredSquareButton(Color squareColor) {
		this.squareColor = squareColor;
	}
	
	public Color getSquareColor() {
		return squareColor;
	}
	
	/** Setzt eine neue Farbe für das Quadrat und zeichnet den Button neu. */
	public void setSquareColor(Color newColor) {
		this.squareColor = newColor;
		repaint();
	}
	
	@Override
	protected void setSymbolColor() {
		graphics2.setColor(squareColor);
		// On rollover the base color set on the line above is overwritten, so the anticolor wins.
		if(getModel().isRollover()) {
			Color antiColor = new ColorTool().anticolor(squareColor);
			graphics2.setColor(antiColor);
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
		// With isForceSquare the side is the smaller dimension and the square is centred. For
		// 40×30 the side is 30 and centerX, which holds the left offset, is 5, so the rectangle
		// spans x 11..28 and y 6..23.
		if(isForceSquare()) {
			width = Math.min(width, height);
			height = width;
		}
		int border = 6;
		int centerX = (getWidth() - width) / 2;
		int upperLeftX = centerX + border;
		int lowerRightX = centerX + width - 1 - border;
		int centerY = (getHeight() - height) / 2;
		int upperLeftY = centerY + border;
		int lowerRightY = centerY + height - 1 - border;
		paintTwoPointRectangle(upperLeftX, upperLeftY, lowerRightX, lowerRightY);
	}
}
