package de.lormetia.math.geometry;

public class Geometry {
	public static final double EPSILON = 0.0001;
	
	/**
	 * Walks from the end point towards the start by distanceToEnd. Distances below 1 and lines
	 * shorter than 1 return the end point itself. Example: from (0,0) to (10,0) with distance 3
	 * gives (7,0); the sign is flipped per axis so the move points towards the start.
	 */
	public Point getPointOnLineWithDistanceToEndPoint(Line line, double distanceToEnd) {
		/*
		 * Der gesuchte Punkt liegt auf der Linie im Abstand distanceToEnd vom Endpunkt in Richtung des Startpunktes.
		 * Die Verschiebung in x- und y-Richtung ergibt sich anteilig aus dem Verhältnis von distanceToEnd zur
		 * Gesamtlänge der Linie.
		 */
		
		Point start = line.getStart();
		Point end = line.getEnd();
		
		if (distanceToEnd < 1) {
			return end;
		}
		
		double xDistance = line.getXDistance();
		double yDistance = line.getYDistance();
		double d = line.getDistance();
		
		if (d < 1) {
			return end;
		}
		
		double x1 = start.getX();
		double y1 = start.getY();
		double x2 = end.getX();
		double y2 = end.getY();
		
		// Scales each axis share by distanceToEnd over the full length; the x and y distances are
		// used as magnitudes and get their sign below.
		double relevantDistanceX = (xDistance * distanceToEnd) / d;
		double relevantDistanceY = (yDistance * distanceToEnd) / d;
		
		if (x1 < x2) {
			relevantDistanceX = -relevantDistanceX;
		}
		
		if (y1 < y2) {
			relevantDistanceY = -relevantDistanceY;
		}
		
		return new Point(x2 + relevantDistanceX, y2 + relevantDistanceY);
	}
	
	/**
	 * Works on a swapped copy so the passed line keeps its direction.
	 */
	public Point getPointOnLineWithDistanceToStartPoint(Line line, double distanceToStart) {
		Line newLine = new Line(line);
		newLine.swap();
		return getPointOnLineWithDistanceToEndPoint(newLine, distanceToStart);
	}
	
	/**
	 * The line must end exactly in the circle center (plain equals, no EPSILON), otherwise an
	 * IllegalArgumentException is thrown; the result is where the line crosses the circle.
	 */
	public Point getPointOnCircleWhereLineEnds(Line line, Circle circle) throws IllegalArgumentException {
		Point lineEndPoint = line.getEnd();
		Point circleCenter = circle.getCenter();
		
		if (!lineEndPoint.equals(circleCenter)) {
			throw new IllegalArgumentException("Endpunkt der Linie " + lineEndPoint + " passt nicht zum Mittelpunkt des Kreises "
					+ circleCenter + "!");
		}
		return getPointOnLineWithDistanceToEndPoint(line, circle.getRadius());
	}
	
	/**
	 * Same as above, but the line must start in the center.
	 */
	public Point getPointOnCircleWhereLineStarts(Line line, Circle circle) throws IllegalArgumentException {
		Point lineStartPoint = line.getStart();
		Point circleCenter = circle.getCenter();
		
		if (!lineStartPoint.equals(circleCenter)) {
			throw new IllegalArgumentException("Endpunkt der Linie " + lineStartPoint + " passt nicht zum Mittelpunkt des Kreises "
					+ circleCenter + "!");
		}
		return getPointOnLineWithDistanceToStartPoint(line, circle.getRadius());
	}
	
	/**
	 * Approximates the distance by halving the segment towards the nearer end until both ends lie
	 * within EPSILON. The result is 0 when the point lies on a current end, and the distance to
	 * the middle when both ends are about equally far away.
	 */
	public double calculateDistanceBetweenPointAndLine(Point point, Line line) {
		Point startPoint = line.getStart();
		Point endPoint = line.getEnd();
		Point centerPoint;
		
		/*
		 * Die Linie wird so lange halbiert, bis Start- und Endpunkt bis auf EPSILON zusammenfallen.
		 */
		while (calculateDistanceBetweenPointAndPoint(startPoint, endPoint) > EPSILON) {
			centerPoint = calculateCenter(endPoint, startPoint);
			
			/*
			 * Algorithmus:
			 * (1) Prüfung, ob der Punkt (bis auf EPSILON) auf einem der beiden Grenzpunkte liegt:
			 *     Ergebnis = 0.
			 * (2) Mittelpunkt errechnen zwischen den aktuellen Grenzpunkten der Linie.
			 * (3) Abstand Punkt-zu-Anfang und Punkt-zu-Ende vergleichen, näheres Ende als
			 *     neue Grenze definieren, bei annähernd gleicher Entfernung Ergebnis =
			 *     Abstand Punkt-zu-Mitte.
			 */
			
			if (point.equals(startPoint, EPSILON) || point.equals(endPoint, EPSILON)) {
				return 0.0;
			}

			double distanceBetweenA = calculateDistanceBetweenPointAndPoint(point, startPoint);
			
			double distanceBetweenPointAndCenter = calculateDistanceBetweenPointAndPoint(point, centerPoint);
			
			double distanceBetweenPointAndB = calculateDistanceBetweenPointAndPoint(point, endPoint);

			/*
			 * Wenn die Mitte bereits mit einem der äußeren Punkte zusammenfällt, wird der Abstand zur Mitte
			 * zurückgeliefert.
			 */
			if (centerPoint.equals(startPoint, EPSILON) || centerPoint.equals(endPoint, EPSILON)) {
				// Once the halving cannot shrink the segment further, the loop would not progress,
				// so the middle distance is taken as the result.
				return distanceBetweenPointAndCenter;
			}

			if (doubleEquals(distanceBetweenA, distanceBetweenPointAndB)) { // (3) gefunden
				return distanceBetweenPointAndCenter;
			} else if (distanceBetweenA < distanceBetweenPointAndB) {
				endPoint = centerPoint;
				continue;
			} else { // distanceBetweenA > distanceBetweenB --> Verfeinerung mit der Mitte als neuem linkem Rand.
				startPoint = centerPoint;
			}
		}
		// Reached only when the segment has shrunk below EPSILON without any of the returns above,
		// including a line whose start and end already coincide.
		throw new RuntimeException("Interner Fehler bei der Berechnung.");
	}
	
	private boolean doubleEquals(double x, double y) {
		// Differences below EPSILON (0.0001) count as equal; this is used to compare the two end
		// distances.
		return Math.abs(x - y) < EPSILON;
	}

	public double calculateDistanceBetweenPointAndPoint(Point point1, Point point2) {
		return calculateDistanceBetweenPointAndPoint(point1.getX(), point1.getY(), point2.getX(),
				point2.getY());
	}

	/*
	 * euklidische 2-D-Distanzbestimmung
	 * sqrt( (x1 - x2)^2 + (y1 - y2)^2 )
	 */
	private double calculateDistanceBetweenPointAndPoint(double x1, double y1, double x2, double y2) {
		double distX = Math.abs(x1 - x2);
		double distY = Math.abs(y1 - y2);
		return Math.sqrt((distX * distX) + (distY * distY));
	}

	/**
	 * Arithmetic mean of the points, e.g. (0,0) and (4,2) give (2,1). Without any points the
	 * division is by zero and yields NaN coordinates.
	 */
	public Point calculateCenter(Point... points) {
		double x = 0, y = 0;
		int anzahl = 0;
		for (Point point : points) {
			x += point.getX();
			y += point.getY();
			anzahl++;
		}
		return new Point(x / anzahl, y / anzahl);
	}
	

}
