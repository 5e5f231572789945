/*
 * Draws a die face: a light square background first, then the pips chosen by the RollValue, in
 * dark or, on rollover, red. The constructor forces a square layout, setRollValue repaints, and
 * all four orientation hooks share one helper, so the face never rotates. NONE, like a null value,
 * leaves every pip flag false and shows the bare face.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

import java.awt.Color;
import java.util.Random;

/**
 * Zeigt entsprechend dem mitgegebenen RollValue die Augen eines Würfels an.
 * Steht der RollValue auf NONE, wird nur die Würfelfläche gemalt.
 */
public class DiceButton extends PaintedButton {
	private static final long serialVersionUID = -5042830218848820420L;

	public static enum RollValue {
		ONE, TWO, THREE, FOUR, FIVE, SIX, NONE;
		
		/**
		 * Picks from all seven constants, NONE included, so on average one call in seven yields a
		 * face without pips.
		 */
		public static RollValue selectRandomly() {
			int size = RollValue.values().length;
			Random random = new Random();
			int randomIndex = random.nextInt(size);
			return RollValue.values()[randomIndex];
		}
		
		/**
		 * The index is zero-based: 0 gives ONE and 5 gives SIX. Any other value, 6 or a negative
		 * one included, gives NONE.
		 */
		public static RollValue generateFromInteger(int index) {
			switch (index) {
			case 0:
				return ONE;

			case 1:
				return TWO;
				
			case 2:
				return THREE;
				
			case 3:
				return FOUR;
				
			case 4:
				return FIVE;
				
			case 5:
				return SIX;

			default:
				return NONE;
			}
		}
	}
	
	private static final Color BACKGROUND_COLOR = new Color(231, 224, 189);
	private static final Color EYE_COLOR = new Color(28, 28, 28);
	
	private RollValue rollValue;
	
	public DiceButton(RollValue rollValue) {
		setForceSquare(true);
		this.rollValue = rollValue;
	}
	
	public void setRollValue(RollValue rollValue) {
		this.rollValue = rollValue;
		repaint();
	}
	
	@Override
	protected void setSymbolColor() {
		graphics2.setColor(EYE_COLOR);
		if(getModel().isRollover()) {
			graphics2.setColor(Color.RED);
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
		// Pip radius and inset grow with the side. A side of 60 gives radius 6 and border (int)
		// 10.2 = 10, and a side of 20 gives radius 2 and border 5.
		int radius = Math.max(2, width / 10);
		int border = (int) Math.max(5, radius * 1.7);
		
		int centerX = (getWidth() - width) / 2;
		int upperLeftX = centerX + border;
		int lowerRightX = centerX + width - 1 - border;
		
		int centerY = (getHeight() - height) / 2;
		int upperLeftY = centerY + border;
		int lowerRightY = centerY + height - 1 - border;
		
		int diceLeftX = centerX;
		int diceTopY = centerY;
		
		// Here centerX and centerY turn from the square's offset into its middle pixel: offset 0
		// with side 60 gives (0 + 59) / 2 = 29.
		centerX = (centerX * 2 + width - 1) / 2;
		centerY = (centerY * 2 + height - 1) / 2;
		
		PixelPoint upperLeftCorner = new PixelPoint(upperLeftX, upperLeftY);
		PixelPoint upperRightCorner = new PixelPoint(lowerRightX, upperLeftY);
		PixelPoint lowerLeftCorner = new PixelPoint(upperLeftX, lowerRightY);
		PixelPoint lowerRightCorner = new PixelPoint(lowerRightX, lowerRightY);
		PixelPoint center = new PixelPoint(centerX, centerY);
		PixelPoint upperCenter = new PixelPoint(centerX, upperLeftY);
		PixelPoint lowerCenter = new PixelPoint(centerX, lowerRightY);
		
		// The background is filled across the whole square first, so the pips painted after
		// setSymbolColor lie on top of it.
		graphics2.setColor(BACKGROUND_COLOR);
		paintTwoPointRectangle(diceLeftX, diceTopY, diceLeftX + width - 1, diceTopY + height - 1);
		setSymbolColor();
		// Pips sit on the corners of the inset rectangle, at its centre and at the middles of its
		// top and bottom edges. Diagonal corners are shown in pairs, so FOUR shows all four
		// corners and SIX adds the two edge middles.
		boolean upperLeftDotVisible = rollValue == RollValue.FOUR || rollValue == RollValue.FIVE || rollValue == RollValue.SIX;
		boolean upperRightDotVisible = rollValue == RollValue.TWO || rollValue == RollValue.THREE || rollValue == RollValue.FOUR || rollValue == RollValue.FIVE || rollValue == RollValue.SIX;
		boolean lowerLeftDotVisible = upperRightDotVisible;
		boolean lowerRightDotVisible = upperLeftDotVisible;
		boolean centerDotVisible = rollValue == RollValue.ONE || rollValue == RollValue.THREE || rollValue == RollValue.FIVE;
		boolean upperCenterDotVisible = rollValue == RollValue.SIX;
		boolean lowerCenterDotVisible = rollValue == RollValue.SIX;
		
		if(upperLeftDotVisible) {
			paintCircle(upperLeftCorner, radius);
		}
		if(upperRightDotVisible) {
			paintCircle(upperRightCorner, radius);
		}
		if(lowerLeftDotVisible) {
			paintCircle(lowerLeftCorner, radius);
		}
		if(lowerRightDotVisible) {
			paintCircle(lowerRightCorner, radius);
		}
		if(centerDotVisible) {
			paintCircle(center, radius);
		}
		if(upperCenterDotVisible) {
			paintCircle(upperCenter, radius);
		}
		if(lowerCenterDotVisible) {
			paintCircle(lowerCenter, radius);
		}
	}
}
