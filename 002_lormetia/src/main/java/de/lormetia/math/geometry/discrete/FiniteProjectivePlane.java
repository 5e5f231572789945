/*
 * Holds the search state for building a finite projective plane of a given order: order² + order +
 * 1 lines and as many points, where each line should end with order + 1 points, each point should
 * lie on order + 1 lines, and any two points should share exactly one line. It serves the
 * backtracking driver. chooseNextStep proposes one (line, point) incidence, forward and backward
 * add or remove it on both objects, and isValid and isComplete judge the partial or finished
 * structure by counting over all lines and points. The line and point lists are built once in the
 * constructor; only the incidences inside them change.
 */
package de.lormetia.math.geometry.discrete;

import de.lormetia.algorithm.backtracking.AlgorithmState;
import de.lormetia.basics.debug.Assure;

import java.util.ArrayList;
import java.util.List;

public class FiniteProjectivePlane implements AlgorithmState<FiniteProjectivePlaneCreatingStep> {
	/**
	 * While this is false, say prints nothing.
	 */
	private final static boolean DEBUG = false;
	private final int order;
	private final List<FiniteProjectiveLine> lines;
	private final List<FiniteProjectivePoint> points;
	/**
	 * Set by each chooseNextStep call and read through chooseNextStepWasSuccessfull right after
	 * it.
	 */
	private boolean chooseNextStepWasSuccessfull;
	
	public FiniteProjectivePlane(int order) {
		this.order = order;
		lines = new ArrayList<>();
		points = new ArrayList<>();
		say("Projektive Ebene der Ordnung " + order);
		say("Anzahl Punkte               : " + numberOfPoints());
		say("Anzahl Geraden (und Symbole): " + numberOfLines());
		
		// Both helpers size their lists from order, so order has to be assigned before they run.
		createLines();
		createPoints();
	}
	
	private void createLines() {
		List<Symbol> symbols = Symbol.createSymbols(numberOfLines());
		Assure.isEqual(symbols.size(), numberOfLines());
		
		for (Symbol symbol : symbols) {
			FiniteProjectiveLine line = new FiniteProjectiveLine(symbol, order);
			lines.add(line);
		}
	}
	
	private void createPoints() {
		for (int i = 0; i < numberOfPoints(); i++) {
			// Names run from "Punkt 1" to "Punkt N", e.g. up to "Punkt 13" for order 3.
			String name = String.format("Punkt %s", (i + 1));
			FiniteProjectivePoint point = new FiniteProjectivePoint(name, order);
			points.add(point);
		}
	}
	
	@Override
	public boolean isValid() {
		// Checks bounds only, since a partial state may still grow: no line may hold, and no point
		// may lie on, more than order + 1 incidences.
		if (countMaximalNumberOfPointsOnTheLines() > numberOfPointsOnEachLine()) {
			return false;
		}
		if (countMaximumNumberOfLinesThroughThePoints() > numberOfPointsOnEachLine()) {
			return false;
		}
		
		for (FiniteProjectivePoint point : points) {
			if (!point.isValid()) {
				return false;
			}
		}
		
		// Two points may share at most one line here; sharing none is allowed because a later step
		// can still add the common line.
		if (countMaximumNumberOfLinesBetweenTwoPoints() > 1) {
			return false;
		}
		
		return true;
	}

	/**
	 * Asks each line about each point, so the work is lines × points lookups; the result is the
	 * largest count, or 0 when there are no lines.
	 */
	private int countMaximalNumberOfPointsOnTheLines() {
		int result = 0;
		for (FiniteProjectiveLine line : lines) {
			int pointsOnTheLine = 0;
			for (FiniteProjectivePoint point : points) {
				boolean lineContainsPoint = line.containsPoint(point);
				if (lineContainsPoint) {
					pointsOnTheLine++;
				}
			}
			if (pointsOnTheLine > result) {
				result = pointsOnTheLine;
			}
		}
		return result;
	}

	/**
	 * Starts at Integer.MAX_VALUE, which stays the result only if there are no lines.
	 */
	private int countMinimalNumberOfPointsOnTheLines() {
		int result = Integer.MAX_VALUE;
		for (FiniteProjectiveLine line : lines) {
			int pointsOnTheLine = 0;
			for (FiniteProjectivePoint point : points) {
				boolean lineContainsPoint = line.containsPoint(point);
				if (lineContainsPoint) {
					pointsOnTheLine++;
				}
			}
			if (pointsOnTheLine < result) {
				result = pointsOnTheLine;
			}
		}
		return result;
	}
	
	/**
	 * Counts from the point side through liesOnLine, which forward and backward keep in step with
	 * the line side.
	 */
	private int countMaximumNumberOfLinesThroughThePoints() {
		int result = 0;
		for (FiniteProjectivePoint point : points) {
			int linesThroughThePoint = 0;
			for (FiniteProjectiveLine line : lines) {
				boolean pointLiesOnTheLine = point.liesOnLine(line);
				if (pointLiesOnTheLine) {
					linesThroughThePoint++;
				}
			}
			if (linesThroughThePoint > result) {
				result = linesThroughThePoint;
			}
		}
		return result;
	}

	private int countMinimumNumberOfLinesThroughThePoints() {
		int result = Integer.MAX_VALUE;
		for (FiniteProjectivePoint point : points) {
			int linesThroughThePoint = 0;
			for (FiniteProjectiveLine line : lines) {
				boolean pointLiesOnTheLine = point.liesOnLine(line);
				if (pointLiesOnTheLine) {
					linesThroughThePoint++;
				}
			}
			if (linesThroughThePoint < result) {
				result = linesThroughThePoint;
			}
		}
		return result;
	}

	/**
	 * For each pair i < j, counts the lines present in both incidence lists by equals; e.g. points
	 * on {A, B} and on {B, C} share 1. There are N(N-1)/2 pairs, 78 for order 3, and all are
	 * checked on every call.
	 */
	private int countMaximumNumberOfLinesBetweenTwoPoints() {
		int result = 0;
		for (int i = 0; i < points.size() - 1; i++) {
			FiniteProjectivePoint first = points.get(i);
			List<FiniteProjectiveLine> firstLines = first.getIncidentLines();
			for (int j = i + 1; j < points.size(); j++) {
				FiniteProjectivePoint second = points.get(j);
				List<FiniteProjectiveLine> secondLines = second.getIncidentLines();
				int linesBetweenThePoints = 0;
				for (FiniteProjectiveLine firstLine : firstLines) {
					for (FiniteProjectiveLine secondLine : secondLines) {
						if (firstLine.equals(secondLine)) {
							linesBetweenThePoints++;
						}
					}
				}
				if (linesBetweenThePoints > result) {
					result = linesBetweenThePoints;
				}
			}
		}
		return result;
	}

	/**
	 * Same pair count as above, but the minimum; with fewer than two points no pair exists and
	 * Integer.MAX_VALUE is returned.
	 */
	private int countMinimumNumberOfLinesBetweenTwoPoints() {
		int result = Integer.MAX_VALUE;
		for (int i = 0; i < points.size() - 1; i++) {
			FiniteProjectivePoint first = points.get(i);
			List<FiniteProjectiveLine> firstLines = first.getIncidentLines();
			for (int j = i + 1; j < points.size(); j++) {
				FiniteProjectivePoint second = points.get(j);
				List<FiniteProjectiveLine> secondLines = second.getIncidentLines();
				int linesBetweenThePoints = 0;
				for (FiniteProjectiveLine firstLine : firstLines) {
					for (FiniteProjectiveLine secondLine : secondLines) {
						if (firstLine.equals(secondLine)) {
							linesBetweenThePoints++;
						}
					}
				}
				if (linesBetweenThePoints < result) {
					result = linesBetweenThePoints;
				}
			}
		}
		return result;
	}
	
	/**
	 * Requires exact values where isValid only sets upper limits: every line holds exactly order +
	 * 1 points, every point lies on exactly order + 1 lines, every point passes isValid and
	 * isComplete, and every pair shares exactly one line.
	 */
	@Override
	public boolean isComplete() {
		if (countMaximalNumberOfPointsOnTheLines() != numberOfPointsOnEachLine()) {
			return false;
		}
		if (countMinimalNumberOfPointsOnTheLines() != numberOfPointsOnEachLine()) {
			return false;
		}
		if (countMaximumNumberOfLinesThroughThePoints() != numberOfPointsOnEachLine()) {
			return false;
		}
		if (countMinimumNumberOfLinesThroughThePoints() != numberOfPointsOnEachLine()) {
			return false;
		}
		for (FiniteProjectivePoint point : points) {
			if (!point.isValid()) {
				return false;
			}
		}
		for (FiniteProjectivePoint point : points) {
			if (!point.isComplete()) {
				return false;
			}
		}
		if (countMaximumNumberOfLinesBetweenTwoPoints() != 1) {
			return false;
		}
		if (countMinimumNumberOfLinesBetweenTwoPoints() != 1) {
			return false;
		}
		return true;
	}
	
	/**
	 * Adds the incidence on both sides, and backward removes it from both, so the point's view and
	 * the line's view stay the same.
	 */
	@Override
	public void forward(FiniteProjectivePlaneCreatingStep step) {
		FiniteProjectiveLine line = step.getLine();
		FiniteProjectivePoint point = step.getPoint();
		say("    step: füge incidente Gerade '" + line.getSymbol() + "' zu " + point + " hinzu");
		point.addIncidentLine(line);
		line.addIncidentPoint(point);
	}
	
	@Override
	public void backward(FiniteProjectivePlaneCreatingStep step) {
		FiniteProjectiveLine line = step.getLine();
		FiniteProjectivePoint point = step.getPoint();
		say("backstep: entferne incidente Gerade '" + line.getSymbol() + "' aus " + point);
		point.removeIncidentLine(line);
		line.removeIncidentPoint(point);
	}
	
	/**
	 * Works on the first line that has room only: picks the first point in point order that has
	 * room, is not yet on that line and was not tried on this level. The fixed order keeps the
	 * search deterministic.
	 */
	@Override
	public FiniteProjectivePlaneCreatingStep chooseNextStep(List<FiniteProjectivePlaneCreatingStep> triedSteps) {
		for (FiniteProjectiveLine line : lines) {
			if (line.isMaximal()) {
				continue;
			}
			for (FiniteProjectivePoint point : points) {
				// A point that already lies on order + 1 lines cannot take this line.
				if (point.isMaximal()) {
					continue;
				}
				// Skipping points already on the line keeps this chooser from proposing a
				// duplicate incidence.
				if (line.containsPoint(point)) {
					continue;
				}
				FiniteProjectivePlaneCreatingStep result = new FiniteProjectivePlaneCreatingStep(line, point);
				// contains uses the step's equals on line symbol and point, so this newly built
				// step matches an earlier rejected one; e.g. if (A, Punkt 1) failed, the next call
				// offers (A, Punkt 2).
				if (!triedSteps.contains(result)) {
					chooseNextStepWasSuccessfull = true;
					say("Nächster Schritt: " + result);
					return result;
				}
			}
			// No point fits the first line that is not full, so no later step can complete it.
			break;
		}
		// Also reached when every line is full, so the driver learns that no further step exists.
		chooseNextStepWasSuccessfull = false;
		return null;
	}
	
	@Override
	public boolean chooseNextStepWasSuccessfull() {
		return chooseNextStepWasSuccessfull;
	}
	
	@Override
	public String toString() {
		// Prints only the points, one per text line; the lines show through each point's own text.
		StringBuilder result = new StringBuilder();
		for (FiniteProjectivePoint point : points) {
			result.append(point);
			result.append("\n");
		}
		return result.toString();
	}

	public int numberOfLines() {
		return numberOfLines(order);
	}

	public int numberOfPoints() {
		return numberOfPoints(order);
	}

	public int numberOfLinesThroughEachPoint() {
		return numberOfLinesThroughEachPoint(order);
	}

	public int numberOfPointsOnEachLine() {
		return numberOfPointsOnEachLine(order);
	}

	/**
	 * Order n gives n² + n + 1, e.g. 7 for order 2 and 13 for order 3.
	 */
	public static int numberOfLines(int order) {
		return order * order + order + 1;
	}

	/**
	 * The plane has as many points as lines.
	 */
	public static int numberOfPoints(int order) {
		return numberOfLines(order);
	}

	public static int numberOfLinesThroughEachPoint(int order) {
		return numberOfPointsOnEachLine(order);
	}

	/**
	 * n + 1, e.g. 4 for order 3; the same value serves as the number of lines through each point.
	 */
	public static int numberOfPointsOnEachLine(int order) {
		return order + 1;
	}

	private void say(Object toSay) {
		if (DEBUG) {
			System.out.println("Geogebra> " + toSay);
		}
	}

	/**
	 * Covers order and both lists element by element, so equality depends on the current
	 * incidences only as far as the line and point hashes do.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((lines == null) ? 0 : lines.hashCode());
		result = prime * result + order;
		result = prime * result + ((points == null) ? 0 : points.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FiniteProjectivePlane other = (FiniteProjectivePlane) obj;
		if (lines == null) {
			if (other.lines != null)
				return false;
		} else if (!lines.equals(other.lines))
			return false;
		if (order != other.order)
			return false;
		if (points == null) {
			if (other.points != null)
				return false;
		} else if (!points.equals(other.points))
			return false;
		return true;
	}

}
