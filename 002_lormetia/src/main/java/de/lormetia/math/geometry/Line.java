package de.lormetia.math.geometry;

/**
 * A line segment from a start to an end point; swap() turns its direction.
 */
public class Line {

	private Point start;
	private Point end;

	public Line(Point start, Point end) {
		this.start = start;
		this.end = end;
	}

	public Line(Line toCopy) {
		// Shares the Point objects with the original; they are immutable, and swap() on either
		// line changes only that line's own fields.
		this(toCopy.start, toCopy.end);
	}

	public Point getStart() {
		return start;
	}

	public Point getEnd() {
		return end;
	}

	public void swap() {
		Point oldStart = start;
		start = end;
		end = oldStart;
	}

	/**
	 * Absolute difference of the x coordinates; the direction is left to the caller.
	 */
	public double getXDistance() {
		return Math.abs(end.getX() - start.getX());
	}

	public double getYDistance() {
		return Math.abs(end.getY() - start.getY());
	}

	/**
	 * The length of the segment.
	 */
	public double getDistance() {
		// hypot computes the root without overflowing the squares. Direction does not matter: (4,
		// 5) to (1, 1) gives hypot(3, 4) = 5.
		return Math.hypot(getXDistance(), getYDistance());
	}
}
