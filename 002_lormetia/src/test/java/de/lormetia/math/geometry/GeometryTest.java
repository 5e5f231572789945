/*
 * Checks Geometry, Line and Circle against hand-worked coordinates within DELTA: distances and
 * centers, points moved along lines in every quadrant, border points where a line meets a circle,
 * circle inclusion, and the distance from a point to a segment.
 */
package de.lormetia.math.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Geometry with Point, Line and Circle.
 */
public class GeometryTest {

	private static final double DELTA = 0.001;

	private final Geometry geometry = new Geometry();

	private static void assertPoint(double x, double y, Point point) {
		assertEquals("x of " + point, x, point.getX(), DELTA);
		assertEquals("y of " + point, y, point.getY(), DELTA);
	}

	@Test
	public void distancesAndCenter() {
		// From (1, 1) to (4, 5) the differences are 3 and 4, so hypot gives 5; the reversed Line
		// on the next line must give the same length.
		assertEquals(5, geometry.calculateDistanceBetweenPointAndPoint(new Point(1, 1), new Point(4, 5)), DELTA);
		assertEquals(5, new Line(new Point(4, 5), new Point(1, 1)).getDistance(), DELTA);
		assertPoint(2, 1, geometry.calculateCenter(new Point(0, 0), new Point(4, 2)));
		// The center of three points is their average: ((0 + 3 + 0) / 3, (0 + 0 + 3) / 3) = (1,
		// 1).
		assertPoint(1, 1, geometry.calculateCenter(new Point(0, 0), new Point(3, 0), new Point(0, 3)));
	}

	@Test
	public void movingPointsAlongLinesInEveryDirection() {
		// Moving 3 back from the end (10, 0) toward the start gives (7, 0). The next lines check
		// the signs in other directions: 5 from (0, 0) toward (6, 8) over length 10 gives (3, 4).
		assertPoint(7, 0, geometry.getPointOnLineWithDistanceToEndPoint(new Line(new Point(0, 0), new Point(10, 0)), 3));
		assertPoint(3, 4, geometry.getPointOnLineWithDistanceToEndPoint(new Line(new Point(6, 8), new Point(0, 0)), 5));
		assertPoint(-3, 4, geometry.getPointOnLineWithDistanceToEndPoint(new Line(new Point(0, 0), new Point(-6, 8)), 5));
		assertPoint(3, -4, geometry.getPointOnLineWithDistanceToEndPoint(new Line(new Point(0, 0), new Point(6, -8)), 5));
		// Distances below 1 and lines shorter than 1 give the end point itself.
		Point end = new Point(10, 0);
		// assertSame requires the very end object back, not an equal copy; the next case has a
		// segment only 0.5 long.
		assertSame(end, geometry.getPointOnLineWithDistanceToEndPoint(new Line(new Point(0, 0), end), 0.5));
		assertSame(end, geometry.getPointOnLineWithDistanceToEndPoint(new Line(new Point(9.5, 0), end), 3));

		Line line = new Line(new Point(0, 0), new Point(10, 0));
		// Asking for a point does not change the line, so its start is still (0, 0) until swap
		// turns it around.
		assertPoint(4, 0, geometry.getPointOnLineWithDistanceToStartPoint(line, 4));
		assertPoint(0, 0, line.getStart());
		line.swap();
		assertPoint(10, 0, line.getStart());
		assertPoint(0, 0, line.getEnd());
	}

	@Test
	public void circles() {
		Circle circle = new Circle(new Point(10, 0), 2);
		// The line ends in the center (10, 0), so going back the radius 2 gives (8, 0). A line
		// that starts in the center and points up gives (10, 2).
		assertPoint(8, 0, geometry.getPointOnCircleWhereLineEnds(new Line(new Point(0, 0), new Point(10, 0)), circle));
		assertPoint(10, 2, geometry.getPointOnCircleWhereLineStarts(new Line(new Point(10, 0), new Point(10, 10)), circle));
		try {
			// The end (10, 1) is not the center (10, 0), so an IllegalArgumentException is
			// expected.
			geometry.getPointOnCircleWhereLineEnds(new Line(new Point(0, 0), new Point(10, 1)), circle);
			fail("Linie endet nicht im Mittelpunkt");
		} catch (IllegalArgumentException expected) {
			// wie gewünscht
		}
		Circle hitCircle = new Circle(new Point(0, 0), 5);
		// (3, 4) lies exactly 5 from the center and incloses uses <=, so the border counts; (3.1,
		// 4) lies about 5.06 away.
		assertTrue(hitCircle.incloses(new Point(3, 4)));
		assertFalse(hitCircle.incloses(new Point(3.1, 4)));
	}

	@Test
	public void distanceBetweenPointAndLine() {
		Line line = new Line(new Point(0, 0), new Point(10, 0));
		assertEquals(3, geometry.calculateDistanceBetweenPointAndLine(new Point(5, 3), line), DELTA);
		assertEquals(3, geometry.calculateDistanceBetweenPointAndLine(new Point(2, -3), line), 0.01);
		// Beyond the end the nearest end point counts.
		assertEquals(5, geometry.calculateDistanceBetweenPointAndLine(new Point(13, 4), line), 0.01);
		// (10, 0) is the segment's end itself. For (13, 4) above, the nearest end (10, 0) gives
		// hypot(3, 4) = 5.
		assertEquals(0, geometry.calculateDistanceBetweenPointAndLine(new Point(10, 0), line), DELTA);
	}
}
