/*
 * Keeps the metadata, vertices and edges objects of the given Graph, fetched once through its
 * getters, for createSaveString, which builds its text in a StringBuilder.
 */
package de.lormetia.math.graph.ged.graph.io;

import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.MetaData;
import de.lormetia.math.graph.ged.graph.edge.Edges;
import de.lormetia.math.graph.ged.graph.vertex.Vertices;

public class Ged2FormatSaver {
		
	@SuppressWarnings("unused")
	private final Vertices vertices;
	@SuppressWarnings("unused")
	private final Edges edges;
	@SuppressWarnings("unused")
	private MetaData meta;
	
	/**
	 * If the graph later swaps in a different object for any of these three parts, this saver
	 * still holds the earlier one.
	 */
	public Ged2FormatSaver(Graph graph) {
		this.meta = graph.getMeta();
		this.vertices = graph.getVertices();
		this.edges = graph.getEdges();
	}

	// TODO Speichern implementieren
	public String createSaveString() {
		StringBuilder saveString = new StringBuilder();
		
		return saveString.toString();
	}
}
