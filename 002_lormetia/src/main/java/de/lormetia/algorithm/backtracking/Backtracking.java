package de.lormetia.algorithm.backtracking;

import de.lormetia.basics.datetime.time.StopWatch;
import de.lormetia.basics.text.NumberString;

import java.util.ArrayList;
import java.util.List;

public class Backtracking<T extends AlgorithmState<Step>, Step extends AlgorithmSolutionStep> {
	private int backtrackingCount = 0;
	private int recursiveCount = 0;
	private int triedStepsCount = 0;
	private final StopWatch watch;
	
	private int numberOfStepsBetweenMessages;
	private boolean inform;
	
	public Backtracking() {
		watch = new StopWatch();
	}

	/**
	 * Nach der angegebenen Anzahl von versuchten Steps wird auf der Konsole eine Information über derzeit laufende
	 * Schleifen (Anzahl der Schritte - Laufzeit) ausgegeben.
	 */
	public void informAfterXSteps(int numberOfStepsBetweenMessages) {
		this.numberOfStepsBetweenMessages = numberOfStepsBetweenMessages;
		inform = true;
	}
	
	/**
	 * Depth-first search that changes the given state in place; on true the state holds the
	 * solution, on false every tried step has been undone again. Each level keeps its own list of
	 * tried steps, so a step rejected here may be offered again one level deeper.
	 */
	public boolean findSolution(T state) {
		recursiveCount++;
		boolean findMoreSolutions = true;
		List<Step> triedSteps = new ArrayList<Step>();
		
		while (findMoreSolutions) {
			Step chosenStep = state.chooseNextStep(triedSteps);
			// The step returned may be null when nothing was found, so only the success flag
			// decides; this must be asked right after chooseNextStep.
			if (state.chooseNextStepWasSuccessfull() == false) {
				findMoreSolutions = false;
				continue;
			}
			countAndPerhapsInformUser();
			state.forward(chosenStep);
			if (state.isValid()) {
				if (!state.isComplete()) {
					// A true result from deeper levels is passed straight up without undoing
					// anything, so the solved state stays intact.
					if (findSolution(state)) {
						return true;
					}
					// The deeper level stopped the watch on its way back, so it runs on here.
					watch.start();
					// Undo before remembering the step, so chooseNextStep sees the state this
					// level started with and skips the failed step.
					state.backward(chosenStep);
					triedSteps.add(chosenStep);
					backtrackingCount++;
				} else {
					watch.stop();
					return true;
				}
			} else {
				// An invalid state is undone at once without recursing; this does not count as
				// backtracking.
				state.backward(chosenStep);
				triedSteps.add(chosenStep);
			}
		}
		// Stopped on failure too, so getRuntime after a search without a solution gives its time.
		watch.stop();
		return false;
	}

	private void countAndPerhapsInformUser() {
		triedStepsCount++;
		// Only checked when inform is set, so a step count of zero never reaches the modulo unless
		// informAfterXSteps was called with zero.
		if (inform && triedStepsCount % numberOfStepsBetweenMessages == 0) {
			System.out.println(NumberString.withThousandsSeparators(triedStepsCount) + " Schritte gemacht - " + watch.getTime());
		}

	}

	public int getBacktrackingCount() {
		return backtrackingCount;
	}

	public int getRecursiveCount() {
		return recursiveCount;
	}

	public int getTriedStepsCount() {
		return triedStepsCount;
	}
	
	public String getRuntime() {
		return watch.getTime();
	}

}
