/*
 * Immutable point in the plane with exact and tolerant equality and rounding to whole pixel
 * coordinates; equals and hashCode both work from the two doubles, so equal points hash alike.
 */
package de.lormetia.math.geometry;

/**
 * An immutable point in the plane.
 */
public class Point {

	private final double x;
	private final double y;

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	/**
	 * Rounded to the nearest pixel.
	 */
	public int getXAsInteger() {
		// Math.round rounds halves upward before the cast, so 2.5 gives 3 and -2.5 gives -2.
		return (int) Math.round(x);
	}

	public int getYAsInteger() {
		return (int) Math.round(y);
	}

	/**
	 * True when both coordinates differ by less than epsilon.
	 */
	public boolean equals(Point other, double epsilon) {
		return Math.abs(x - other.x) < epsilon && Math.abs(y - other.y) < epsilon;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		Point other = (Point) obj;
		// Double.compare counts NaN as equal to itself and 0.0 as different from -0.0, which
		// matches Double.hashCode in hashCode below.
		return Double.compare(x, other.x) == 0 && Double.compare(y, other.y) == 0;
	}

	@Override
	public int hashCode() {
		return 31 * Double.hashCode(x) + Double.hashCode(y);
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
