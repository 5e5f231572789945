package de.lormetia.math.graph.ged.animation.test;

import de.lormetia.math.graph.ged.animation.io.AnimationLoader;
import de.lormetia.math.graph.ged.graph.Graph;

import java.util.List;

/**
 * Manual check that reads the animation file given as first argument (e.g. one that CreateWay wrote
 * under ~/.ged) and prints the number of graphs and each graph's text form.
 */
public class AnimationLoaderTest {

	public static void main(final String[] args) {
		AnimationLoader loader = new AnimationLoader();
		List<Graph> graphs = loader.load(args[0]);
		System.out.println("Anzahl Graphen: " + graphs.size());
		for (Graph graph : graphs) {
			System.out.println("GRAPH:");
			System.out.println(graph.toString());
			System.out.println();
		}
	}
}
