/*
 * Runs the generic Backtracking search on an n-queens state. forward and backward push and pop one
 * column per row, and isValid checks only the newest queen. chooseNextStep offers the lowest
 * column not yet tried, and chooseNextStepWasSuccessfull reports whether one was left.
 */
package de.lormetia.algorithm.backtracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BacktrackingTest {

	record Queen(int column) implements AlgorithmSolutionStep {
	}

	/** Places one queen a row, row after row, so that no two queens attack each other. */
	static class Queens implements AlgorithmState<Queen> {
		final int size;
		final List<Integer> columns = new ArrayList<>();
		boolean found;

		Queens(int size) {
			this.size = size;
		}

		@Override
		public boolean isValid() {
			// Earlier rows were checked when they were placed, so only the last queen is compared:
			// distance 0 means the same column, and |distance| equal to the row gap means a shared
			// diagonal. For [1, 3, 0], row 2 against row 0 gives -1 with gap 2 and against row 1
			// gives -3 with gap 1, so it is valid.
			int row = columns.size() - 1;
			for (int other = 0; other < row; other++) {
				int distance = columns.get(row) - columns.get(other);
				if (distance == 0 || Math.abs(distance) == row - other) {
					return false;
				}
			}
			return true;
		}

		@Override
		public boolean isComplete() {
			return columns.size() == size;
		}

		@Override
		public void forward(Queen step) {
			columns.add(step.column());
		}

		@Override
		public void backward(Queen step) {
			columns.remove(columns.size() - 1);
		}

		@Override
		public Queen chooseNextStep(List<Queen> triedSteps) {
			for (int column = 0; column < size; column++) {
				// Queen is a record, so contains compares column values, not object identity.
				if (!triedSteps.contains(new Queen(column))) {
					found = true;
					return new Queen(column);
				}
			}
			found = false;
			return null;
		}

		@Override
		public boolean chooseNextStepWasSuccessfull() {
			return found;
		}
	}

	@Test
	public void findsFourQueensAfterBacktracking() {
		Queens queens = new Queens(4);
		Backtracking<Queens, Queen> backtracking = new Backtracking<>();
		assertTrue(backtracking.findSolution(queens));
		// Columns are tried from 0 upward, so the first solution for size 4 is 1, 3, 0, 2, and the
		// earlier tries starting at column 0 have to be undone.
		assertEquals(List.of(1, 3, 0, 2), queens.columns);
		assertTrue(backtracking.getBacktrackingCount() > 0);
		assertTrue(backtracking.getTriedStepsCount() > backtracking.getRecursiveCount());
	}

	@Test
	public void withoutSolutionEveryStepIsUndone() {
		Queens queens = new Queens(3);
		assertFalse(new Backtracking<Queens, Queen>().findSolution(queens));
		// Size 3 has no solution, so each forward step must have been undone by backward, leaving
		// no column.
		assertTrue(queens.columns.isEmpty());
	}

}
