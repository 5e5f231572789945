/*
 * Runs the plane construction for orders 2 and 3 and parses its printed lines into the set of line
 * letters through each point. It then checks the projective plane rules: q² + q + 1 points, q + 1
 * lines through each point, q + 1 points on each used letter, and exactly one common line for any
 * two points.
 */
package de.lormetia.math.geometry.discrete;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class CreateFiniteProjectivePlaneTest {

	/** The search must answer at once, also at order 3. */
	@Test(timeout = 20_000)
	public void printsProjectivePlanesOfOrderTwoAndThree() {
		for (int order = 2; order <= 3; order++) {
			List<Set<String>> points = createAndReadPoints(order);
			// Order 2 gives 7 points and order 3 gives 13; lines are single letters counted from
			// 'A', so 26 slots cover both.
			int n = order * order + order + 1;
			assertEquals(n, points.size());
			int[] pointsOnLine = new int[26];
			for (Set<String> lines : points) {
				assertEquals(order + 1, lines.size());
				for (String line : lines) {
					pointsOnLine[line.charAt(0) - 'A']++;
				}
			}
			for (int i = 0; i < 26; i++) {
				// Letters past the n-th must not appear at all.
				assertEquals(i < n ? order + 1 : 0, pointsOnLine[i]);
			}
			for (int i = 0; i < n; i++) {
				for (int j = i + 1; j < n; j++) {
					Set<String> common = new HashSet<>(points.get(i));
					common.retainAll(points.get(j));
					assertEquals("Punkte " + (i + 1) + " und " + (j + 1), 1, common.size());
				}
			}
		}
	}

	/** Runs the program's job and reads its printed lines "Punkt i [A, B, ...]". */
	private static List<Set<String>> createAndReadPoints(int order) {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream original = System.out;
		// System.out is swapped for a buffer and restored in finally, so a throwing create still
		// leaves the real stream in place.
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			new CreateFiniteProjectivePlane(order).create();
		} finally {
			System.setOut(original);
		}
		List<Set<String>> points = new ArrayList<>();
		for (String line : buffer.toString(StandardCharsets.UTF_8).split("\n")) {
			if (line.startsWith("Punkt ")) {
				// A line such as "Punkt 1 [A, B, C]" yields the set {A, B, C}.
				String symbols = line.substring(line.indexOf('[') + 1, line.indexOf(']'));
				points.add(new HashSet<>(Arrays.asList(symbols.split(", "))));
			}
		}
		return points;
	}

}
