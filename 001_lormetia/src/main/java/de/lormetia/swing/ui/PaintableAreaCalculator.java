package de.lormetia.swing.ui;

import java.awt.Container;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Eine einfache Klasse, die einige Werte für Zeichnen von Inhalten berechnet. 
 */
public class PaintableAreaCalculator {
	private final int paintableWidth;
	private final int paintableHeight;
	private final int upperLeftX;
	private final int upperLeftY;
	private final Point upperLeftPoint;
	private final int lowerRightX;
	private final int lowerRightY;
	private final Point lowerRightPoint;
	private final Rectangle rectangle;
	
	/**
	 * Konstruktor, der alle Daten bereits berechnet und für den späteren
	 * Zugriff bereitstellt. Dem Konstruktor wird die Komponente übergeben,
	 * für die dann gezeichnet werden soll.
	 */
	public PaintableAreaCalculator(Container container) {
		// Values are read once here; a later resize of the container does not update this object,
		// so it must be created anew for each paint.
		int width = container.getWidth();
		int height = container.getHeight();
		Insets insets = container.getInsets();
		// The extra minus one makes the width the distance between the first and last pixel, e.g.
		// width 100 with insets 2 and 3 gives 94, matching lowerRightX - upperLeftX.
		paintableWidth = width - insets.left - insets.right - 1;
		paintableHeight = height - insets.top - insets.bottom - 1;
		upperLeftX = insets.left;
		upperLeftY = insets.top;
		upperLeftPoint = new Point(upperLeftX, upperLeftY);
		// Last drawable pixel column: width 100, right inset 3 gives 96, since pixel 100 itself
		// lies outside the component.
		lowerRightX = width - insets.right - 1;
		lowerRightY = height - insets.bottom - 1;
		lowerRightPoint = new Point(lowerRightX, lowerRightY);
		// The rectangle uses the reduced width and height, so drawRect on it touches exactly the
		// corner points above.
		rectangle = new Rectangle(upperLeftX, upperLeftY, paintableWidth, paintableHeight);
	}
	
	/** Liefert Größe des Zeichenbereichs in horizontaler Richtung. */
	public int getPaintableWidth() {
		return paintableWidth;
	}
	
	/** Liefert Größe des Zeichenbereichs in vertikaler Richtung. */
	public int getPaintableHeight() {
		return paintableHeight;
	}
	
	/** Liefert die x-Koordinate der linken oberen Ecke des Zeichenbereichs. */
	public int getUpperLeftX() {
		return upperLeftX;
	}
	
	/** Liefert die y-Koordinate der linken oberen Ecke des Zeichenbereichs. */
	public int getUpperLeftY() {
		return upperLeftY;
	}
	
	/** Liefert als Point die linke obere Ecke des Zeichenbereichs. */
	public Point getUpperLeftPoint() {
		return upperLeftPoint;
	}
	
	/** Liefert die x-Koordinate der rechten unteren Ecke des Zeichenbereichs. */
	public int getLowerRightX() {
		return lowerRightX;
	}
	
	/** Liefert die y-Koordinate der rechten unteren Ecke des Zeichenbereichs. */
	public int getLowerRightY() {
		return lowerRightY;
	}
	
	/** Liefert als Point die rechte untere Ecke des Zeichenbereichs. */
	public Point getLowerRightPoint() {
		return lowerRightPoint;
	}

	/** Liefert den Zeichenbereich als Rechteck-Objekt. */
	public Rectangle getRectangle() {
		return rectangle;
	}
}
