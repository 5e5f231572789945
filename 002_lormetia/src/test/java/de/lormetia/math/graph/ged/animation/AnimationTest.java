/*
 * Runs CreateWay with user.home pointing at a JUnit temporary folder, then loads the single
 * .gedanim it writes with AnimationLoader. It checks every frame's vertices, edges, widths and
 * colors, and the summary printed by AnimationLoaderTest. A header that states a wrong graph count
 * must be rejected.
 */
package de.lormetia.math.graph.ged.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.math.graph.ged.animation.io.AnimationLoader;
import de.lormetia.math.graph.ged.animation.test.AnimationLoaderTest;
import de.lormetia.math.graph.ged.animation.test.CreateWay;
import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.edge.Edge;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * CreateWay writes a .gedanim file under ~/.ged, AnimationLoader reads it back and
 * AnimationLoaderTest prints its graphs. The home folder is a temporary one.
 */
public class AnimationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File createWayInTemporaryHome() {
		String home = System.getProperty("user.home");
		// user.home is restored in finally, so later code in the same JVM sees the real home even
		// if CreateWay throws.
		System.setProperty("user.home", folder.getRoot().getPath());
		try {
			CreateWay.main(new String[0]);
		} finally {
			System.setProperty("user.home", home);
		}
		File[] files = new File(folder.getRoot(), ".ged").listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().endsWith(".gedanim"));
		return files[0];
	}

	@Test
	public void createWayWritesAnAnimationThatIsReadBack() {
		File file = createWayInTemporaryHome();
		List<Graph> graphs = new AnimationLoader().load(file.getPath());
		// The construction and one frame for each marked edge of the way 0-2-6-9.
		assertEquals(4, graphs.size());
		int[][] way = { { 0, 2 }, { 2, 6 }, { 6, 9 } };
		for (int frame = 0; frame < graphs.size(); frame++) {
			Graph graph = graphs.get(frame);
			assertEquals(10, graph.getNumberOfVertices());
			assertEquals(11, graph.getNumberOfEdges());
			assertEquals(50, graph.getVertex(9).getX());
			for (int step = 0; step < way.length; step++) {
				Edge edge = graph.getEdge(way[step][0], way[step][1]);
				// Frame k has the first k edges of the way marked. Frame 0 has none; frame 2 has
				// 0-2 and 2-6 red with width 3 while 6-9 keeps the defaults.
				boolean marked = step < frame;
				assertEquals(marked ? 3 : Edge.USE_DEFAULT_WIDTH, edge.getWidth());
				assertEquals(marked ? GedColor.RED : GedColor.DEFAULT, edge.getColor());
			}
			// Edge 0-1 is not on the way, so every frame keeps its default width.
			assertTrue(graph.getEdge(0, 1).hasDefaultWidth());
		}

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The capture is written and decoded as UTF-8, so umlauts in the output survive.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			AnimationLoaderTest.main(new String[] { file.getPath() });
		} finally {
			System.setOut(out);
		}
		String text = printed.toString(StandardCharsets.UTF_8);
		assertTrue(text, text.startsWith("Anzahl Graphen: 4"));
		// split with limit -1 keeps trailing empty parts, so the part count minus one equals the
		// number of "GRAPH:" markers, even when the text ends with one.
		assertEquals(4, text.split("GRAPH:", -1).length - 1);
	}

	@Test
	public void theHeaderMustCountTheGraphs() {
		File file = createWayInTemporaryHome();
		String content = FileHelper.readFileToString(file.getPath());
		// The header's count goes from 4 to 5 while four graphs remain, and the loader's message
		// must name 5.
		FileHelper.writeTextToFile(content.replace("animation=4", "animation=5"), file.getPath());
		try {
			new AnimationLoader().load(file.getPath());
			fail("falsche Anzahl geladen");
		} catch (RuntimeException expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains("5"));
		}
	}
}
