/*
 * Mutable integer pixel position built from ints, doubles, AWT points or geometry Points; every
 * double input goes through setX and setY, which round to the nearest pixel, and toMathPoint turns
 * the position back into a geometry Point.
 */
package de.lormetia.math.graph.ged.pixel;

import de.lormetia.math.geometry.Point;

/**
 * A changeable position in pixels; double values are rounded to the nearest pixel.
 */
public class PixelPoint {

	private int x;
	private int y;

	public PixelPoint() {
		this(0, 0);
	}

	public PixelPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Going through the setters keeps the rounding in one place, so (2.5, -0.6) becomes (3, -1).
	 */
	public PixelPoint(double x, double y) {
		setX(x);
		setY(y);
	}

	public PixelPoint(PixelPoint toCopy) {
		this(toCopy.x, toCopy.y);
	}

	public PixelPoint(java.awt.Point point) {
		this(point.x, point.y);
	}

	/**
	 * Calls the double constructor, so a geometry Point (1.4, 1.6) becomes the pixel (1, 2).
	 */
	public PixelPoint(Point point) {
		this(point.getX(), point.getY());
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(double x) {
		this.x = (int) Math.round(x);
	}

	public void setY(double y) {
		this.y = (int) Math.round(y);
	}

	public void addToX(int deltaX) {
		x += deltaX;
	}

	public void addToY(int deltaY) {
		y += deltaY;
	}

	public Point toMathPoint() {
		return new Point(x, y);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		PixelPoint other = (PixelPoint) obj;
		return x == other.x && y == other.y;
	}

	@Override
	public int hashCode() {
		return 31 * x + y;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
