/*
 * Draws the graphs of a list of functions over a chosen x and y value range and zooms that range
 * to a rectangle the user drags with the mouse. Each paint takes a snapshot of the range and
 * copies of the functions, then draws the background, both axes with ticks and labels, one
 * polyline per function, and the selection rectangle if a drag is running. Pixel and value
 * coordinates are mapped linearly both ways, with the y axis flipped so larger values appear
 * higher. The function list doubles as the lock for the four range fields.
 */
package de.lormetia.math.functionviewer.ui;

import de.lormetia.basics.logic.ErrorHandler;
import de.lormetia.basics.text.NumberString;
import de.lormetia.concurrent.annotations.GuardedBy;
import de.lormetia.concurrent.annotations.GuardedByItSelf;
import de.lormetia.math.functionviewer.logic.Function;
import de.lormetia.swing.ui.PaintableAreaCalculator;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Das Panel, auf dem die Funktionsgraphen gezeichnet werden. Das Panel ist
 * auf dem für den Bildschirm üblichen Zeichensystem, bei dem die y-Werte von
 * oben nach unten wachsen, ausgelegt. Allerdings erfolgt eine automatische
 * Umrechnung auf ein normales mathematisches Koordinatensystem, bei dem die
 * y-Werte nach oben wachsen.
 */
public class FunctionViewPanel extends JPanel implements RangeSelectionReactor, MouseMotionReactor {
	private static final long serialVersionUID = 196804883629301089L;

	/** Eine weiße Hintergrundfarbe */
	private static final Color BACKGROUND_COLOR = Color.WHITE;
	/** Eine schwarze Achsenfarbe */
	private static final Color AXIS_COLOR = Color.BLACK;

	/**
	 * Stroke width in pixels for the axes and their ticks.
	 */
	private static final int AXIS_WIDTH = 1;

	/**
	 * Target spacing between ticks; calculateTickDistance picks a value step so that ticks land
	 * roughly this many pixels apart.
	 */
	private static final int PIXEL_PER_TICK = 50;
	/**
	 * Used as half the tick length: each tick reaches this many pixels to both sides of its axis,
	 * so it is 10 pixels long in total.
	 */
	private static final int TICK_WIDTH = 5;

	/**
	 * Receives painting errors and the messages for zoom ranges that have become too small.
	 */
	private final ErrorHandler error;

	/**
	 * Besides holding the functions, this list is the monitor that guards xFrom, xTo, yFrom and
	 * yTo.
	 */
	@GuardedByItSelf
	private final List<Function> functions;

	@GuardedBy("functions")
	private double xFrom;
	@GuardedBy("functions")
	private double yFrom;
	@GuardedBy("functions")
	private double xTo;
	@GuardedBy("functions")
	private double yTo;

	/**
	 * Drag state in pixel coordinates; rangeSelectionRunning is true from
	 * setRangeSelectionStartPoint until setRangeSelection, and only then is the red rectangle
	 * painted.
	 */
	private boolean rangeSelectionRunning;
	private int rangeSelectionStartPointX;
	private int rangeSelectionStartPointY;
	private int rangeSelectionDragedToX;
	private int rangeSelectionDragedToY;

	/**
	 * Told the new value range after a successful zoom, in the order xFrom, xTo, yFrom, yTo.
	 */
	private final RangeOfValuesChangeListener rangeOfValuesChangeListener;

	/**
	 * Erzeugt ein Panel, auf dem dann der Funktionsgraph gezeichnet werden
	 * kann.
	 */
	public FunctionViewPanel(ErrorHandler error, RangeOfValuesChangeListener rangeOfValuesChangeListener) {
		this.error = error;
		this.rangeOfValuesChangeListener = rangeOfValuesChangeListener;
		this.functions = new ArrayList<Function>();
		// The initial view shows [-5, 5] on both axes.
		this.xFrom = -5;
		this.xTo = 5;
		this.yFrom = -5;
		this.yTo = 5;
		this.rangeSelectionRunning = false;
	}

	/**
	 * Zeichnet alles, was auf dem Panel erscheinen soll.
	 */
	@Override
	public void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		// Any exception thrown while drawing, such as the IllegalArgumentException from the
		// coordinate mappers, is passed to the ErrorHandler instead of leaving the paint call.
		try {
			paintComponentsInternal(graphics);
		} catch (Exception e) {
			error.error("Es ist ein Fehler beim Zeichnen aufgetreten!", e);
		}
	}

	/**
	 * Zeichnet alles, was auf dem Panel erscheinen soll.
	 */
	private void paintComponentsInternal(Graphics graphics) {
		// The order matters: background first, then axes, then graphs, then the selection
		// rectangle, so each layer is drawn over the previous one.
		PaintableAreaCalculator pac = new PaintableAreaCalculator(this);
		paintComponentsBackground(graphics, pac);
		double xFrom;
		double xTo;
		double yFrom;
		double yTo;
		// The range is copied under the lock so the axes and every graph in one paint use the same
		// consistent range, even if a zoom happens meanwhile.
		synchronized (this.functions) {
			xFrom = this.xFrom;
			xTo = this.xTo;
			yFrom = this.yFrom;
			yTo = this.yTo;
		}
		paintAxesOfCoordinates(graphics, pac, xFrom, xTo, yFrom, yTo);
		// Iterates over copies so calculate is called without holding the lock.
		for (Function function : getCopyOfFunctions()) {
			paintComponentsFunction(graphics, pac, function, xFrom, xTo, yFrom, yTo);
		}
		if (rangeSelectionRunning) {
			drawRect(graphics, rangeSelectionStartPointX, rangeSelectionStartPointY, rangeSelectionDragedToX, rangeSelectionDragedToY, Color.RED, LineStyle.DOTTED, 1);
		}
	}

	/**
	 * Zeichnet den weißen Hintergrund für das zu malende Feld.
	 */
	private void paintComponentsBackground(Graphics graphics, PaintableAreaCalculator pac) {
		graphics.setColor(BACKGROUND_COLOR);
		graphics.fillRect(pac.getUpperLeftX(), pac.getUpperLeftY(), pac.getPaintableWidth(), pac.getPaintableHeight());
	}

	/**
	 * Zeichnet das schwarze Koordinatenkreuz.
	 */
	private void paintAxesOfCoordinates(Graphics graphics, PaintableAreaCalculator pac, double xFrom, double xTo, double yFrom, double yTo) {
		int upperLeftX = pac.getUpperLeftX();
		int upperLeftY = pac.getUpperLeftY();
		int lowerRightX = pac.getLowerRightX();
		int lowerRightY = pac.getLowerRightY();
		paintXAxis(graphics, xFrom, xTo, yFrom, yTo, upperLeftX, upperLeftY, lowerRightX, lowerRightY);
		paintYAxis(graphics, xFrom, xTo, yFrom, yTo, upperLeftX, upperLeftY, lowerRightX, lowerRightY);
	}

	private void paintXAxis(Graphics graphics, double xFrom, double xTo, double yFrom, double yTo, int upperLeftX, int upperLeftY, int lowerRightX, int lowerRightY) {
		// invertedAxis means the whole y range is below zero, so the x axis is drawn at the top
		// edge; invisibleAxis means the range is above zero, so it is drawn at the bottom edge;
		// both use a dashed line and no arrow.
		boolean invertedAxis = false;
		boolean invisibleAxis = false;
		if (yTo < 0) {
			// Oben
			invertedAxis = true;
			invisibleAxis = false;
		} else if (yFrom > 0) {
			// Unten
			invertedAxis = false;
			invisibleAxis = true;
		} else {
			// Mittendrin
			invertedAxis = false;
			invisibleAxis = false;
		}
		int y;
		if (invisibleAxis) {
			// Unten
			y = lowerRightY;
		} else if (invertedAxis) {
			// Oben
			y = upperLeftY;
		} else {
			// Mittendrin
			y = calculateYCoordinate(0, yFrom, yTo, upperLeftY, lowerRightY);
		}
		LineStyle style = invertedAxis || invisibleAxis ? LineStyle.DASHED : LineStyle.NORMAL;
		drawLine(graphics, upperLeftX, y, lowerRightX, y, AXIS_COLOR, style, AXIS_WIDTH);
		// Ticks are shifted, not shortened, to stay inside the area; for an axis at the top edge,
		// y - 5 is above upperLeftY, so both ends move down 5 and the tick spans y to y + 10.
		int halfTickWidth = TICK_WIDTH;
		int yTickFrom = y - halfTickWidth;
		int yTickTo = y + halfTickWidth;
		if (yTickFrom < upperLeftY) {
			int distance = upperLeftY - yTickFrom;
			yTickFrom += distance;
			yTickTo += distance;
		} else if (yTickTo > lowerRightY) {
			int distance = yTickTo - lowerRightY;
			yTickFrom -= distance;
			yTickTo -= distance;
		}
		double deltaValueX = calculateTickDistance(lowerRightX - upperLeftX, xTo - xFrom);
		// Ticks start at a whole number and step by the tick distance, so with range [-5, 5] and
		// step 1 they fall on -5, -4, …, 5.
		double startX = Math.floor(xFrom);
		double endX = Math.ceil(xTo);
		int minimumTickDistance = 10;
		for (double valueX = startX; valueX <= endX; valueX += deltaValueX) {
			if (valueX < xFrom || valueX > xTo) {
				// Nur malen, was innerhalb der aktuellen Darstellung liegt.
				continue;
			}
			int pixelX = calculateXCoordinate(valueX, xFrom, xTo, upperLeftX, lowerRightX);
			// Ticks closer than 10 pixels to either edge are skipped; at range [-5, 5] the ticks
			// -5 and 5 sit on the edges and are not drawn.
			if (Math.abs(pixelX - upperLeftX) < minimumTickDistance || Math.abs(pixelX - lowerRightX) < minimumTickDistance) {
				continue;
			}
			drawLine(graphics, pixelX, yTickFrom, pixelX, yTickTo, AXIS_COLOR, style, AXIS_WIDTH);
			// Zero gets a tick but no label, since both axes cross there.
			if (!near(valueX, 0)) {
				String stringX = Double.toString(valueX);
				stringX = NumberString.removeZeroEnding(stringX);
				Font font = graphics.getFont();
				int yPosition;
				// When the ticks were pushed up against the bottom edge, the label goes above
				// them; otherwise it goes 17 pixels below the lower tick end. The text keeps the
				// color last set by drawLine, which is AXIS_COLOR.
				if (yTickTo == lowerRightY) {
					yPosition = yTickFrom - font.getSize();
				} else {
					yPosition = yTickTo + 17;
				}
				graphics.drawString(stringX, pixelX - SwingUtilities.computeStringWidth(graphics.getFontMetrics(font), stringX) / 2, yPosition);
			}
		}
		// Only an axis that crosses the visible range gets an arrow, a filled triangle whose tip
		// is at the right edge and whose base is 5 pixels to the left and 10 pixels high, with the
		// letter x centred below it.
		if (!invertedAxis && !invisibleAxis) {
			// Pfeilspitze und Achsenname
			int dreieckXEnde = lowerRightX;
			int dreieckYEnde = y;
			int dreieckX2 = dreieckXEnde - TICK_WIDTH;
			int dreieckY2 = dreieckYEnde - halfTickWidth;
			int dreieckX3 = dreieckXEnde - TICK_WIDTH;
			int dreieckY3 = dreieckYEnde + halfTickWidth;
			Polygon dreieck = new Polygon();
			dreieck.addPoint(dreieckXEnde, dreieckYEnde);
			dreieck.addPoint(dreieckX2, dreieckY2);
			dreieck.addPoint(dreieckX3, dreieckY3);
			graphics.fillPolygon(dreieck);
			String achsenName = "x";
			graphics.drawString(
					achsenName,
					dreieckX3 - SwingUtilities.computeStringWidth(graphics.getFontMetrics(graphics.getFont()), achsenName) / 2 - 2,
					y + halfTickWidth + 15);
		}
	}

	private void paintYAxis(Graphics graphics, double xFrom, double xTo, double yFrom, double yTo, int upperLeftX, int upperLeftY, int lowerRightX, int lowerRightY) {
		boolean invertedAxis;
		boolean invisibleAxis;
		// Mirrors paintXAxis: a range wholly left of zero puts the dashed y axis at the right
		// edge, and a range wholly right of zero puts it at the left edge.
		if (xTo < 0) {
			// Rechts
			invertedAxis = true;
			invisibleAxis = false;
		} else if (xFrom > 0) {
			// Links
			invertedAxis = false;
			invisibleAxis = true;
		} else {
			// Mittendrin
			invertedAxis = false;
			invisibleAxis = false;
		}
		int x;
		if (invisibleAxis) {
			// Links
			x = upperLeftX;
		} else if (invertedAxis) {
			// Rechts
			x = lowerRightX;
		} else {
			// Mittendrin
			x = calculateXCoordinate(0, xFrom, xTo, upperLeftX, lowerRightX);
		}
		LineStyle style = invertedAxis || invisibleAxis ? LineStyle.DASHED : LineStyle.NORMAL;
		drawLine(graphics, x, upperLeftY, x, lowerRightY, AXIS_COLOR, style, AXIS_WIDTH);
		int halfTickWidth = TICK_WIDTH;
		int xTickFrom = x - halfTickWidth;
		int xTickTo = x + halfTickWidth;
		// Same shifting as for the x axis, so an axis on the left edge gets ticks from x to x +
		// 10.
		if (xTickFrom < upperLeftX) {
			int distance = upperLeftX - xTickFrom;
			xTickFrom += distance;
			xTickTo += distance;
		} else if (xTickTo > lowerRightX) {
			int distance = xTickTo - lowerRightX;
			xTickFrom -= distance;
			xTickTo -= distance;
		}
		double deltaValueY = calculateTickDistance(lowerRightY - upperLeftY, yTo - yFrom);
		double startY = Math.floor(yFrom);
		double endY = Math.ceil(yTo);
		int minimumTickDistance = 10;
		// Values increase upward while pixels increase downward, so calculateYCoordinate maps
		// these values back to screen rows.
		for (double valueY = startY; valueY <= endY; valueY += deltaValueY) {
			if (valueY < yFrom || valueY > yTo) {
				// Nur malen, was innerhalb der aktuellen Darstellung liegt.
				continue;
			}
			int pixelY = calculateYCoordinate(valueY, yFrom, yTo, upperLeftY, lowerRightY);
			if (Math.abs(pixelY - upperLeftY) < minimumTickDistance || Math.abs(pixelY - lowerRightY) < minimumTickDistance) {
				continue;
			}
			drawLine(graphics, xTickFrom, pixelY, xTickTo, pixelY, AXIS_COLOR, style, AXIS_WIDTH);
			if (!near(valueY, 0)) {
				String stringY = Double.toString(valueY);
				stringY = NumberString.removeZeroEnding(stringY);
				int xStringPosition;
				// If the ticks touch the left edge, labels go 3 pixels to their right; otherwise
				// they end 5 pixels left of the ticks. The +5 on the row roughly centres the text
				// on the tick.
				if (xTickFrom == upperLeftX) {
					xStringPosition = xTickTo + 3;
				} else {
					xStringPosition = xTickFrom - 5
							- SwingUtilities.computeStringWidth(graphics.getFontMetrics(graphics.getFont()), stringY);
				}
				graphics.drawString(stringY, xStringPosition, pixelY + 5);
			}
		}
		// The arrow tip sits at the top edge, with a base 5 pixels lower and 10 wide, and the
		// letter y is drawn to its left.
		if (!invertedAxis && !invisibleAxis) {
			// Pfeilspitze und Achsenname
			int dreieckXStart = x;
			int dreieckYStart = upperLeftY;
			int dreieckX2 = dreieckXStart - halfTickWidth;
			int dreieckY2 = dreieckYStart + 5;
			int dreieckX3 = dreieckXStart + halfTickWidth;
			int dreieckY3 = dreieckYStart + 5;
			Polygon dreieck = new Polygon();
			dreieck.addPoint(dreieckXStart, dreieckYStart);
			dreieck.addPoint(dreieckX2, dreieckY2);
			dreieck.addPoint(dreieckX3, dreieckY3);
			graphics.fillPolygon(dreieck);
			String achsenName = "y";
			graphics.drawString(
					achsenName,
					x - halfTickWidth - 5
							- SwingUtilities.computeStringWidth(graphics.getFontMetrics(graphics.getFont()), achsenName),
					dreieckY3 + 5);
		}
	}

	/**
	 * Compares with a tolerance of 1e-6 instead of exact equality.
	 */
	private boolean near(double val1, double val2) {
		return Math.abs(val1 - val2) < 0.000001;
	}

	/**
	 * Ermittelt den Abstand der Ticks in Werten, so dass die Anzahl der Ticks
	 * möglichst nahe an einem Tick pro PIXEL_PER_TICK Pixeln liegt.
	 */
	private double calculateTickDistance(int upperLeftToLowerRightPixelDistance, double upperLeftToLowerRightValueDelta) {
		// Worked example: for 500 pixels and a value span of 100, the target is 10 ticks; step 1
		// gives 100 ticks, so the step doubles: 2 gives 50, 4 gives 25, 8 gives 12, and 16 gives
		// 6, which is further from 10 than 12, so 8 is returned.
		double returnValue = 1d;
		// Target number of ticks, one per PIXEL_PER_TICK pixels, but at least one, so that the loop
		// below also ends when the paintable area is narrower than PIXEL_PER_TICK pixels.
		int beginWithPixel = Math.max(1, upperLeftToLowerRightPixelDistance / PIXEL_PER_TICK);
		// Anzahl der Ticks bei einem Abstand von 1
		int pixelDistance = (int) (upperLeftToLowerRightValueDelta / 1d);
		double erhoehung;
		// The search only moves in one direction: halving when step 1 yields too few ticks,
		// doubling when it yields enough or too many.
		if (pixelDistance < beginWithPixel) {
			erhoehung = 0.5;
		} else {
			erhoehung = 2;
		}
		double zuVorDiff = Math.abs(pixelDistance - beginWithPixel);
		boolean weitermachen = true;
		double zuVorDtick = returnValue;
		int zuVorEntfernung = (int) (upperLeftToLowerRightValueDelta / zuVorDtick);
		while (weitermachen) {
			returnValue *= erhoehung;
			pixelDistance = (int) (upperLeftToLowerRightValueDelta / returnValue);
			double diff = Math.abs(pixelDistance - beginWithPixel);
			// Stops at the first step that moves away from the target and returns the previous
			// step; an equal distance does not stop the loop.
			if (diff > zuVorDiff) {
				weitermachen = false;
				returnValue = zuVorDtick;
				pixelDistance = zuVorEntfernung;
			} else {
				zuVorDiff = diff;
				zuVorDtick = returnValue;
				zuVorEntfernung = pixelDistance;
			}
		}
		return returnValue;
	}

	/**
	 * Zeichnet einen Graphen auf das Panel.
	 */
	private void paintComponentsFunction(Graphics graphics, PaintableAreaCalculator pac, Function function, double xFrom, double xTo, double yFrom, double yTo) {
		int upperLeftX = pac.getUpperLeftX();
		int lowerRightX = pac.getLowerRightX();
		int upperLeftY = pac.getUpperLeftY();
		int lowerRightY = pac.getLowerRightY();
		// Samples the function once per pixel column from the left edge to the right edge
		// inclusive.
		double deltaValueX = xTo - xFrom;
		int deltaPixelX = lowerRightX - upperLeftX;
		graphics.setColor(function.getColor());
		int lastX = Integer.MIN_VALUE;
		int lastY = Integer.MIN_VALUE;
		for (int pixelX = upperLeftX; pixelX <= lowerRightX; ++pixelX) {
			// Maps the column to an x value linearly; with columns 0 to 500 and range [-5, 5],
			// column 250 gives 0.5 * 10 = 5 above -5, which is x = 0.
			double valueUpperLeftOnward = pixelX - upperLeftX;
			double percentPartUpperLeftToLowerRightValue = valueUpperLeftOnward / deltaPixelX;
			double valueUpperLeftToThis = percentPartUpperLeftToLowerRightValue * deltaValueX;
			double valueX = xFrom + valueUpperLeftToThis;
			double valueY = function.calculate(valueX);
			// Values outside the visible y range and undefined values (NaN) break the line, so no
			// segment is drawn across a gap or a pole. The next visible point starts a new segment.
			if (Double.isNaN(valueY) || valueY < yFrom || valueY > yTo) {
				lastX = Integer.MIN_VALUE;
				lastY = Integer.MIN_VALUE;
				continue;
			}
			int pixelY = calculateYCoordinate(valueY, yFrom, yTo, upperLeftY, lowerRightY);
			// The first point of a segment draws a line from the point to itself, so an isolated
			// visible sample still shows as a dot.
			if (lastX == Integer.MIN_VALUE) {
				lastX = pixelX;
				lastY = pixelY;
			}
			// Consecutive visible samples are joined by straight lines, one pixel column apart.
			drawLine(graphics, lastX, lastY, pixelX, pixelY, function.getColor(), LineStyle.NORMAL, 1);
			lastX = pixelX;
			lastY = pixelY;
		}
	}

	/**
	 * Sets stroke and color on the shared Graphics; they remain in effect for later drawString and
	 * fillPolygon calls on it. The cast relies on Swing passing a Graphics2D to paintComponent.
	 */
	private void drawLine(Graphics graphics, int fromX, int fromY, int toX, int toY, Color color, LineStyle lineStyle, double width) {
		Stroke stroke = generateStrokeFromStyle(lineStyle, width);
		Graphics2D g2d = (Graphics2D) graphics;
		g2d.setStroke(stroke);
		g2d.setColor(color);
		g2d.drawLine(fromX, fromY, toX, toY);
	}

	/**
	 * Accepts the two corners in any order. width2 and height first hold the larger corner
	 * coordinate and are turned into sizes only in drawRect; for example, (50, 80) to (10, 20)
	 * becomes x = 10, y = 20, width 40, height 60.
	 */
	private void drawRect(Graphics graphics, int fromX, int fromY, int toX, int toY, Color color, LineStyle lineStyle, double width) {
		Stroke stroke = generateStrokeFromStyle(lineStyle, width);
		Graphics2D g2d = (Graphics2D) graphics;
		g2d.setStroke(stroke);
		g2d.setColor(color);
		int x = fromX;
		int width2 = toX;
		if (width2 < x) {
			x = toX;
			width2 = fromX;
		}
		int y = fromY;
		int height = toY;
		if (height < y) {
			y = toY;
			height = fromY;
		}
		g2d.drawRect(x, y, width2 - x, height - y);
	}

	private Stroke generateStrokeFromStyle(LineStyle lineStyle, double width) {
		BasicStroke stroke;
		switch (lineStyle) {
		case DASHED:
			// Dashed means 8 pixels on and 8 off, dotted means 4 on and 4 off; both start at dash
			// phase 0 with a miter limit of 10.
			stroke = new BasicStroke((float) width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] { 8 , 8 }, 0.0f);
			break;
		case DOTTED:
			stroke = new BasicStroke((float) width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] { 4 , 4 }, 0.0f);
			break;
		default:
			stroke = new BasicStroke((float) width);
			break;
		}
		return stroke;
	}

	/**
	 * Throws for values outside [xFrom, xTo], so callers filter first. The result is truncated
	 * toward zero by the int cast.
	 */
	private int calculateXCoordinate(double valueX, double xFrom, double xTo, int upperLeftX, int lowerRightX) {
		if (valueX < xFrom || valueX > xTo) {
			throw new IllegalArgumentException("Der x-Wert " + valueX + " liegt nicht innerhalb von [" + xFrom + ", " + xTo + "].");
		}
		double deltaValueXFromXValue = valueX - xFrom;
		double deltaValueXToXValue = xTo - xFrom;
		double valueUpperLeftToLowerRight = lowerRightX - upperLeftX;
		double part = valueUpperLeftToLowerRight * deltaValueXFromXValue / deltaValueXToXValue;
		double result = upperLeftX + part;
		return (int) result;
	}

	/**
	 * Example: range [-5, 5] over rows 0 to 400 maps 0 to row 200 and 5 to row 0; values outside
	 * the range throw.
	 */
	private int calculateYCoordinate(double valueY, double yFrom, double yTo, int upperLeftY, int lowerRightY) {
		if (valueY < yFrom || valueY > yTo) {
			throw new IllegalArgumentException("Der y-Wert " + valueY + " liegt nicht innerhalb von [" + yFrom + ", " + yTo + "].");
		}
		double deltaValueYFromYValue = valueY - yFrom;
		double deltaValueYToYValue = yTo - yFrom;
		double valueUpperLeftToLowerLeft = lowerRightY - upperLeftY;
		double part = valueUpperLeftToLowerLeft * deltaValueYFromYValue / deltaValueYToYValue;
		double result = lowerRightY - part; // lowerRightY weil der Pixel-Bereich nach unten immer positiv ist, der Y-Wert aber nach oben.
		return (int) result;
	}

	/**
	 * Inverse of calculateXCoordinate for a pixel inside the area: with columns 0 to 500 and range
	 * [-5, 5], column 100 gives 0.2 * 10 - 5 = -3.
	 */
	private double calculateXNumber(int valueX, double xFrom, double xTo, int upperLeftX, int lowerRightX) {
		if (valueX < upperLeftX || valueX > lowerRightX) {
			throw new IllegalArgumentException("Der x-Wert " + valueX + " liegt nicht innerhalb von [" + upperLeftX + ", " + lowerRightX + "].");
		}
		int deltaPixel = valueX - upperLeftX;
		double percentValue = deltaPixel / (1.0 * (lowerRightX - upperLeftX));
		double result = xFrom + percentValue * (xTo - xFrom);
		return result;
	}

	/**
	 * Measures from the bottom row, so with rows 0 to 400 and range [-5, 5], row 100 gives 300 /
	 * 400 = 0.75, which is -5 + 7.5 = 2.5.
	 */
	private double calculateYNumber(int valueY, double yFrom, double yTo, int upperLeftY, int lowerRightY) {
		if (valueY < upperLeftY || valueY > lowerRightY) {
			throw new IllegalArgumentException("Der y-Wert " + valueY + " liegt nicht innerhalb von [" + upperLeftY + ", " + lowerRightY + "].");
		}
		int deltaPixel = lowerRightY - valueY;
		double percentValue = deltaPixel / (1.0 * (lowerRightY - upperLeftY));
		double result = yFrom + percentValue * (yTo - yFrom);
		return result;
	}

	/**
	 * Getters and setters read and write the range fields without taking the functions lock.
	 * Setters do not repaint and do not check that from is below to; a new value shows at the next
	 * paint.
	 */
	public double getxFrom() {
		return xFrom;
	}

	public double getyFrom() {
		return yFrom;
	}

	public double getxTo() {
		return xTo;
	}

	public double getyTo() {
		return yTo;
	}

	public void setxFrom(double xFrom) {
		this.xFrom = xFrom;
	}

	public void setyFrom(double yFrom) {
		this.yFrom = yFrom;
	}

	public void setxTo(double xTo) {
		this.xTo = xTo;
	}

	public void setyTo(double yTo) {
		this.yTo = yTo;
	}

	@Override
	public void setRangeSelectionStartPoint(int x, int y) {
		// The drag point starts equal to the start point, so the first rectangle painted has zero
		// size.
		rangeSelectionRunning = true;
		this.rangeSelectionStartPointX = x;
		this.rangeSelectionStartPointY = y;
		this.rangeSelectionDragedToX = x;
		this.rangeSelectionDragedToY = y;
		paintFunctionViewPanelNew();
	}

	@Override
	public void mouseDragedTo(int x, int y) {
		this.rangeSelectionDragedToX = x;
		this.rangeSelectionDragedToY = y;
		paintFunctionViewPanelNew();
	}

	@Override
	public void setRangeSelection(int fromX, int fromY, int toX, int toY) {
		System.out.println("setRangeSelection(" + fromX + ", " + fromY + ", " + toX + ", " + toY + ")");
		// The rectangle is removed in every case, including when the selection is rejected.
		rangeSelectionRunning = false;
		// A selection with zero width or height only repaints and keeps the current range.
		if (fromX == toX || fromY == toY) {
			paintFunctionViewPanelNew();
			return;
		}
		PaintableAreaCalculator pac = new PaintableAreaCalculator(this);
		int upperLeftX = pac.getUpperLeftX();
		int upperLeftY = pac.getUpperLeftY();
		int lowerRightX = pac.getLowerRightX();
		int lowerRightY = pac.getLowerRightY();
		System.out.println("upperLeftX = " + upperLeftX);
		System.out.println("upperLeftY = " + upperLeftY);
		System.out.println("lowerRightX = " + lowerRightX);
		System.out.println("lowerRightY = " + lowerRightY);
		// A selection that reaches past the left, top, right or bottom edge of the paintable area
		// is discarded.
		if (fromX < upperLeftX || fromY < upperLeftY || toX > lowerRightX || toY > lowerRightY) {
			paintFunctionViewPanelNew();
			return;
		}
		// The checks apply to the current range, before zooming; once a span is below 1e-5,
		// further zooming is refused with an error message.
		double minimumDifference = 0.00001;
		if (this.xTo - this.xFrom < minimumDifference) {
			paintFunctionViewPanelNew();
			error.error("Die x-Werte werden zu klein.");
			return;
		}
		if (this.yTo - this.yFrom < minimumDifference) {
			paintFunctionViewPanelNew();
			error.error("Die y-Werte werden zu klein.");
			return;
		}
		double xMin;
		double xMax;
		double yMin;
		double yMax;
		synchronized (this.functions) {
			xMin = this.xFrom;
			xMax = this.xTo;
			yMin = this.yFrom;
			yMax = this.yTo;
		}
		System.out.println("xMin = " + xMin);
		System.out.println("xMax = " + xMax);
		System.out.println("yMin = " + yMin);
		System.out.println("yMax = " + yMax);
		// A corner higher on the screen maps to a larger y value, so when dragging downward
		// newYMin ends up above newYMax; the assignment below therefore stores newYMax as yFrom
		// and newYMin as yTo.
		double newXMin = calculateXNumber(fromX, xMin, xMax, upperLeftX, lowerRightX);
		double newXMax = calculateXNumber(toX, xMin, xMax, upperLeftX, lowerRightX);
		double newYMin = calculateYNumber(fromY, yMin, yMax, upperLeftY, lowerRightY);
		double newYMax = calculateYNumber(toY, yMin, yMax, upperLeftY, lowerRightY);
		System.out.println("newXMin = " + newXMin);
		System.out.println("newXMax = " + newXMax);
		System.out.println("newYMin = " + newYMin);
		System.out.println("newYMax = " + newYMax);
		synchronized (this.functions) {
			this.xFrom = newXMin;
			this.xTo = newXMax;
			this.yFrom = newYMax;
			this.yTo = newYMin;
		}
		// The listener receives the range in the order it was stored: x from, x to, y from, y to.
		rangeOfValuesChangeListener.setNewRangeOfValues(newXMin, newXMax, newYMax, newYMin);
		paintFunctionViewPanelNew();
	}

	private void paintFunctionViewPanelNew() {
		// Revalidates the layout and schedules a repaint; the actual drawing happens later in
		// paintComponent.
		validate();
		invalidate();
		revalidate();
		repaint();
	}

	/**
	 * Returns a new list of new Function objects made with the copy constructor, built while
	 * holding the lock, so callers may iterate over it without further locking.
	 */
	public List<Function> getCopyOfFunctions() {
		List<Function> result = new ArrayList<Function>();
		synchronized (this.functions) {
			for (Function f : this.functions) {
				result.add(new Function(f));
			}
		}
		return result;
	}

	/**
	 * Neither clearing nor adding triggers a repaint; the change shows at the next paint.
	 */
	public void clearAllFunctions() {
		synchronized (this.functions) {
			this.functions.clear();
		}
	}

	public void addFunction(Function function) {
		synchronized (this.functions) {
			this.functions.add(function);
		}
	}

	/**
	 * Changes the color after the lookup has released the lock. It does nothing when no function
	 * has this term, and it does not repaint.
	 */
	public void setFunctionColor(String term, Color color) {
		Function function = getFunctionForTerm(term);
		if (null != function) {
			function.setColor(color);
		}
	}

	/**
	 * Matches by equals on the term, so a null term never matches, and a function whose term is
	 * null would throw here.
	 */
	private Function getFunctionForTerm(String term) {
		// A match returns the first function whose term is equal.
		synchronized (this.functions) {
			for (Function f : this.functions) {
				if (f.getTerm().equals(term)) {
					return f;
				}
			}
		}
		return null;
	}

	/**
	 * Lookup and removal run in separate synchronized blocks. Only the first function with this
	 * term is removed; others with the same term remain.
	 */
	public void removeFunction(String term) {
		Function function = getFunctionForTerm(term);
		if (null != function) {
			synchronized (this.functions) {
				this.functions.remove(function);
			}
		}
	}
}
