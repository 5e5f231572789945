/*
 * Pairs one line with one point as the single incidence that the backtracking adds in forward and
 * removes in backward. equals and hashCode use both members, so a newly built step from the same
 * line and point equals an earlier one. chooseNextStep relies on this when it skips steps listed
 * in triedSteps. A null member counts as equal only to another null.
 */
package de.lormetia.math.geometry.discrete;

import de.lormetia.algorithm.backtracking.AlgorithmSolutionStep;

public class FiniteProjectivePlaneCreatingStep implements AlgorithmSolutionStep {
	private final FiniteProjectiveLine line;
	private final FiniteProjectivePoint point;
	
	public FiniteProjectivePlaneCreatingStep(FiniteProjectiveLine line, FiniteProjectivePoint point) {
		this.line = line;
		this.point = point;
	}

	public FiniteProjectiveLine getLine() {
		return line;
	}

	public FiniteProjectivePoint getPoint() {
		return point;
	}

	@Override
	public String toString() {
		return "FiniteProjectivePlaneCreatingStep [line=" + line + ", point=" + point + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((line == null) ? 0 : line.hashCode());
		result = prime * result + ((point == null) ? 0 : point.hashCode());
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
		FiniteProjectivePlaneCreatingStep other = (FiniteProjectivePlaneCreatingStep) obj;
		if (line == null) {
			if (other.line != null)
				return false;
		} else if (!line.equals(other.line))
			return false;
		if (point == null) {
			if (other.point != null)
				return false;
		} else if (!point.equals(other.point))
			return false;
		return true;
	}
	
}
