package de.lormetia.math.geometry;

/**
 * A circle given by its center and radius.
 */
public class Circle {

	private final Point center;
	private final double radius;

	public Circle(Point center, double radius) {
		this.center = center;
		this.radius = radius;
	}

	public Point getCenter() {
		return center;
	}

	public double getRadius() {
		return radius;
	}

	/**
	 * True when the point lies inside the circle or on its border.
	 */
	public boolean incloses(Point point) {
		// Uses <= so a point exactly on the border counts as inside: (3, 4) with radius 5 has
		// distance 5.
		return new Line(center, point).getDistance() <= radius;
	}
}
