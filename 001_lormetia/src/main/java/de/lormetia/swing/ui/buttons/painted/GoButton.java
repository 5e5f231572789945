/*
 * Draws a triangle pointing right when isHorizontal is true and down otherwise, inset three
 * pixels. Its color is fixed at construction, black by default, and switches to
 * ColorTool.anticolor's result on rollover.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;
import de.lormetia.swing.ui.colors.ColorTool;

import java.awt.Color;

/** Ein Button mit einem Dreieck wie bei einem Media-Player um Aktionen
 * 	auszulösen.
 * 
 * Dieser Button stellt den Vorspul-Button dar und kann nach rechts oder unten
 * gedreht werden.
 */
public class GoButton extends PaintedButton {
	private static final long serialVersionUID = -1441507523499749679L;
	
	private final Color goColor;
	
	public GoButton() {
		this(Color.BLACK);
	}
	
	public GoButton(Color goColor) {
		this.goColor = goColor;
	}
	
	@Override
	protected void setSymbolColor() {
		graphics2.setColor(goColor);
		if(getModel().isRollover()) {
			Color antiColor = new ColorTool().anticolor(goColor);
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
		
		// The offsets become middles. A forced 40×30 button gives centerX 20 and centerY 15, so
		// the right-pointing triangle is (8,3), (31,15), (8,26).
		centerY += height / 2;
		centerX += width / 2;
		
		if(isHorizontal()) {
			paintPolygon(new PixelPoint(upperLeftX, upperLeftY), new PixelPoint(lowerRightX, centerY), new PixelPoint(upperLeftX, lowerRightY));
		} else {
			// In the vertical case the tip is at the bottom middle and the base runs along the top
			// inset edge.
			paintPolygon(new PixelPoint(upperLeftX, upperLeftY), new PixelPoint(centerX, lowerRightY), new PixelPoint(lowerRightX, upperLeftY));
		}
	}
}
