/*
 * Binds a loader to the Graph given at construction; loadFromSaveString takes a save string for
 * that graph.
 */
package de.lormetia.math.graph.ged.graph.io;

import de.lormetia.math.graph.ged.graph.Graph;

public class Ged2FormatLoader {
		
	@SuppressWarnings("unused")
	private final Graph graph;

	public Ged2FormatLoader(Graph graph) {
		this.graph = graph;
	}

	// TODO Laden implementieren
	@SuppressWarnings("unused")
	public void loadFromSaveString(String graphErgString) {
		
	}
}
