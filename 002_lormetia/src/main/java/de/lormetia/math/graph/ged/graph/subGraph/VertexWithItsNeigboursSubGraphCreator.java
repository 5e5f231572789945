/*
 * Builds a subgraph of one vertex and its direct neighbours out of copies, so the source graph is
 * not changed. Neighbour lists are collected first. Then the start copy, the forward copies and
 * the backward copies are added in that order, and edges are wired by their position in that
 * order. Finally the result is scaled with the start copy passed along. The fields carry this
 * state between the steps of one build call, so the steps must run in the order shown.
 */
package de.lormetia.math.graph.ged.graph.subGraph;

import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexWithItsNeigboursSubGraphCreator extends SubgraphCreator {

	private Vertex startVertex;

	private List<Vertex> originalForwardNeighbours;
	/**
	 * Collected only for directed graphs; for undirected ones it stays empty, so only forward
	 * copies and edges are built.
	 */
	private List<Vertex> originalBackwardNeighbours;

	private Vertex newStartVertex;

	public VertexWithItsNeigboursSubGraphCreator(Graph graph, int subGraphSize) {
		super(graph, subGraphSize, subGraphSize);
	}

	public VertexWithItsNeigboursSubGraphCreator(Graph graph, int subGraphSizeX, int subGraphSizeY) {
		super(graph, subGraphSizeX, subGraphSizeY);
	}

	/**
	 * Resolves the index in the source graph, then builds exactly as the Vertex overload does.
	 */
	public Graph createVertexWithItsNeigboursSubGraph(int startVertexIndex) {
		return createVertexWithItsNeigboursSubGraph(graph.getVertex(startVertexIndex));
	}

	public Graph createVertexWithItsNeigboursSubGraph(Vertex startVertex) {
		this.startVertex = startVertex;

		collectAllNeighbours();

		createSubGraphWithCopiedMeta();

		createCopyOfStartVertexForSubGraph();
		addVerticesToSubGraph();

		addNewEdgesToSubGraph();

		// Den subGraph auf die vorgegebene Größe maximieren.
		maximizeSubGraph(subGraph, newStartVertex);

		return subGraph;
	}

	private void collectAllNeighbours() {
		originalForwardNeighbours = graph.getForwardNeighboursAsVertices(startVertex);
		if (graph.isDirected()) {
			originalBackwardNeighbours = graph.getBackwardNeighboursAsVertices(startVertex);
		} else {
			originalBackwardNeighbours = new ArrayList<>();
		}
	}

	private void createCopyOfStartVertexForSubGraph() {
		newStartVertex = new Vertex(startVertex);
	}

	private void addVerticesToSubGraph() {
		// Zuerst die Ecke, um die es hier gerade geht. Bekommt Index 0.
		subGraph.addVertex(newStartVertex);

		// Danach die (neuen Kopien) der Nachfolger (origialForwardNeighbours).
		// Bei ungerichteten Graphen ist originalBackwardNeighbours leer.
		for (Vertex originalForwardNeigbour : originalForwardNeighbours) {
			Vertex newForwardNeigbour = new Vertex(originalForwardNeigbour);
			subGraph.addVertex(newForwardNeigbour);
		}

		// Zum Abschluss noch die (neuen Kopien) der Vorgänger (originalBackwardNeighbours).
		for (Vertex originalBackwardNeigbour : originalBackwardNeighbours) {
			// In a directed graph a vertex that is in both neighbour lists is copied twice, once
			// in each block.
			Vertex newBackwardNeigbour = new Vertex(originalBackwardNeigbour);
			subGraph.addVertex(newBackwardNeigbour);
		}
	}

	private void addNewEdgesToSubGraph() {
		// Erst die Kanten zu den Nachfolgern.
		for (int indexInOriginalForwardNeigbours = 0; indexInOriginalForwardNeigbours < originalForwardNeighbours
				.size(); indexInOriginalForwardNeigbours++) {
			addNewEdgeFromCopiedStartVertexToCopiedForwardNeighbour(indexInOriginalForwardNeigbours);
		}

		// Danach die Kanten von den Vorgängern.
		// Bei ungerichteten Graphen ist originalBackwardNeighbours leer.
		for (int indexInOriginalBackwardNeigbours = 0; indexInOriginalBackwardNeigbours < originalBackwardNeighbours
				.size(); indexInOriginalBackwardNeigbours++) {
			addNewEdgeFromCopiedBackwardNeighbourToCopiedStartVertex(indexInOriginalBackwardNeigbours);
		}
	}

	private void addNewEdgeFromCopiedStartVertexToCopiedForwardNeighbour(int indexInOriginalForwardNeigbours) {
		int startVertexIndex = 0;
		// Forward copies sit right after the start copy, so forward neighbour i has index 1 + i.
		int targetVertexIndex = 1 + indexInOriginalForwardNeigbours;
		subGraph.addEdge(startVertexIndex, targetVertexIndex);
	}

	private void addNewEdgeFromCopiedBackwardNeighbourToCopiedStartVertex(int indexInOriginalBackwardNeigbours) {
		int newStartVertexIndex = 0;
		// Backward copies follow all forward copies: with 2 forward and 3 backward neighbours,
		// backward neighbour 1 gets index 1 + 2 + 1 = 4 and the edge runs from 4 to 0.
		int newBackwardIndex = 1 + originalForwardNeighbours.size() + indexInOriginalBackwardNeigbours;

		subGraph.addEdge(newBackwardIndex, newStartVertexIndex);
	}

}
