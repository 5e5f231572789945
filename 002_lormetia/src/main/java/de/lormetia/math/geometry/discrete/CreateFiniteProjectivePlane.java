/*
 * Searches by backtracking for a finite projective plane of the given order, then prints the
 * search statistics and, if one was found, the result. The constructor builds the empty plane and
 * a Backtracking driver that reports progress after every 100,000 tried steps. create runs
 * findSolution once on that plane, which it fills in place, so printing the plane afterwards shows
 * the incidences the search kept.
 */
package de.lormetia.math.geometry.discrete;

import de.lormetia.algorithm.backtracking.Backtracking;
import de.lormetia.basics.text.NumberString;

public class CreateFiniteProjectivePlane {
	private final int order;
	private final FiniteProjectivePlane plane;
	private final Backtracking<FiniteProjectivePlane, FiniteProjectivePlaneCreatingStep> backtracking;
	
	public CreateFiniteProjectivePlane(int order) {
		this.order = order;
		plane = new FiniteProjectivePlane(order);
		backtracking = new Backtracking<>();
		backtracking.informAfterXSteps(100_000);
	}
	
	public void create() {
		System.out.println("Erstellung endlicher projektiver Ebene der Ordnung " + order + " läuft...");
		
		boolean solved = backtracking.findSolution(plane);

		System.out.println("Anzahl rekursiver Aufrufe      : " + NumberString.withThousandsSeparators(backtracking.getRecursiveCount()));
		System.out.println("Anzahl versuchter Schritte     : " + NumberString.withThousandsSeparators(backtracking.getTriedStepsCount()));
		System.out.println("Anzahl zurückgenommene Schritte: " + NumberString.withThousandsSeparators(backtracking.getBacktrackingCount()));
		System.out.println("Laufzeit                       : " + backtracking.getRuntime());
		if (solved) {
			System.out.println("Lösung:\n" + plane.toString());
		} else {
			System.out.println("Es gibt keine Lösung.");
		}
	}
	
	public static void main(String[] args) {
		// Order 3 asks for 13 points and 13 lines, with 4 points on each line and 4 lines through
		// each point.
		new CreateFiniteProjectivePlane(3).create();
	}

}
