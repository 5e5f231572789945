/*
 * Models a named point of a finite projective plane that keeps a mutable list of the lines through
 * it. Lines are added and removed without checks, so duplicates can occur. isValid finds them
 * afterwards, isMaximal compares the count with the per-point number the plane computes for the
 * order, and isComplete needs both. Equality and hashing use the name alone.
 */
package de.lormetia.math.geometry.discrete;

import java.util.ArrayList;
import java.util.List;

public class FiniteProjectivePoint {
	private final String name;
	private final List<FiniteProjectiveLine> incidentLines;

	private final int maximalNumberOfLines;

	public FiniteProjectivePoint(String name, int order) {
		this.name = name;
		// Fixed at construction from order, so isMaximal always measures against the order passed
		// here.
		maximalNumberOfLines = FiniteProjectivePlane.numberOfLinesThroughEachPoint(order);
		incidentLines = new ArrayList<>();
	}

	public boolean liesOnLine(FiniteProjectiveLine line) {
		return incidentLines.contains(line);
	}

	public boolean isValid() {
		// Pairwise scan, quadratic in list size; an empty or one-element list skips the loop and
		// counts as valid.
		for (int i = 0; i < incidentLines.size() - 1; i++) {
			FiniteProjectiveLine line = incidentLines.get(i);
			for (int k = i + 1; k < incidentLines.size(); k++) {
				if (line.equals(incidentLines.get(k)))
					return false;
			}
		}
		return true;
	}

	public boolean isMaximal() {
		return incidentLines.size() == maximalNumberOfLines;
	}

	public boolean isComplete() {
		return isValid() && isMaximal();
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the live list, so changes made by the caller alter this point directly.
	 */
	public List<FiniteProjectiveLine> getIncidentLines() {
		return incidentLines;
	}

	public void addIncidentLine(FiniteProjectiveLine line) {
		incidentLines.add(line);
	}

	public void removeIncidentLine(FiniteProjectiveLine line) {
		incidentLines.remove(line);
	}

	@Override
	public String toString() {
		return name + " " + getIncidentLineSymbols();
	}

	private List<Symbol> getIncidentLineSymbols() {
		List<Symbol> symbols = new ArrayList<>();
		for (FiniteProjectiveLine line : incidentLines)
			symbols.add(line.getSymbol());
		return symbols;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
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
		FiniteProjectivePoint other = (FiniteProjectivePoint) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		return true;
	}
}
