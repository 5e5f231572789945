/*
 * Represents one line of the plane as a symbol plus the list of points placed on it so far, with
 * room for order + 1 points. The plane adds and removes points here in step with the point side
 * during the search, and reads isMaximal and isValid to steer and check it. equals and hashCode
 * rest on the symbol alone, so two line objects with equal symbols count as the same line in list
 * lookups.
 */
package de.lormetia.math.geometry.discrete;

import java.util.ArrayList;
import java.util.List;

public class FiniteProjectiveLine {
	private final Symbol symbol;
	private final List<FiniteProjectivePoint> incidentPoints;
	/**
	 * Fixed at construction as order + 1, e.g. 4 for order 3.
	 */
	private final int maximalNumberOfPoints;
	
	public FiniteProjectiveLine(Symbol symbol, int order) {
		this.symbol = symbol;
		maximalNumberOfPoints = FiniteProjectivePlane.numberOfPointsOnEachLine(order);
		incidentPoints = new ArrayList<>();
	}
	
	public Symbol getSymbol() {
		return symbol;
	}

	public boolean containsPoint(FiniteProjectivePoint point) {
		return incidentPoints.contains(point);
	}
	
	/**
	 * Compares every pair of list entries with equals and fails on any repeated point; an empty or
	 * one-element list is valid.
	 */
	public boolean isValid() {
		for (int i = 0; i < incidentPoints.size() - 1; i++) {
			FiniteProjectivePoint current = incidentPoints.get(i);
			for (int j = i + 1; j < incidentPoints.size(); j++) {
				FiniteProjectivePoint next = incidentPoints.get(j);
				if (current.equals(next)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Needs an exact match, so a list that grew past the capacity does not count as maximal.
	 */
	public boolean isMaximal() {
		return incidentPoints.size() == maximalNumberOfPoints;
	}

	public boolean isComplete() {
		return isValid() && isMaximal();
	}
	
	/**
	 * Returns the live field, so callers see later changes and can change the list themselves.
	 */
	public List<FiniteProjectivePoint> getIncidentPoints() {
		return incidentPoints;
	}

	public void addIncidentPoint(FiniteProjectivePoint point) {
		incidentPoints.add(point);
	}

	/**
	 * List.remove(Object) drops only the first equal entry, so a point added twice is still
	 * present once afterwards.
	 */
	public void removeIncidentPoint(FiniteProjectivePoint point) {
		incidentPoints.remove(point);
	}

	@Override
	public String toString() {
		return "FiniteProjectiveLine [symbol=" + symbol + ", Points: " + getIncidentPointNames() + "]";
	}

	private List<String> getIncidentPointNames() {
		List<String> incidentPointNames = new ArrayList<>();
		for (FiniteProjectivePoint point : incidentPoints) {
			incidentPointNames.add(point.getName());
		}
		return incidentPointNames;
	}

	/**
	 * Uses the symbol only, matching equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((symbol == null) ? 0 : symbol.hashCode());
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
		FiniteProjectiveLine other = (FiniteProjectiveLine) obj;
		if (symbol == null) {
			if (other.symbol != null)
				return false;
		} else if (!symbol.equals(other.symbol))
			return false;
		return true;
	}

}
