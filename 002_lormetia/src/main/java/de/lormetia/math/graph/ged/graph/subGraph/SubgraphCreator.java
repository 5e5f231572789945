/*
 * Shared base for building small scaled subgraphs of a source graph. A subclass first calls
 * createSubGraphWithCopiedMeta to replace subGraph with an empty graph carrying copied metadata.
 * It then adds its vertex and edge copies and finally calls maximizeSubGraph to fit the result
 * into the configured size minus a border.
 */
package de.lormetia.math.graph.ged.graph.subGraph;

import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.MetaData;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;

abstract class SubgraphCreator {

	// Abstand des maximierten subGraphs zu den Rändern des Bildes.
	static final protected int PLACE_AT_BORDERS = 10;

	final protected Graph graph;

	private final int subGraphSizeX;
	private final int subGraphSizeY;

	/**
	 * Replaced on every createSubGraphWithCopiedMeta call, so a graph already returned is not
	 * touched by the next build.
	 */
	protected Graph subGraph;

	private int minX;
	private int minY;
	private int maxX;
	private int maxY;

	public SubgraphCreator(Graph graph, int subGraphSize) {
		this(graph, subGraphSize, subGraphSize);
	}

	public SubgraphCreator(Graph graph, int subGraphSizeX, int subGraphSizeY) {
		this.graph = graph;
		this.subGraphSizeX = subGraphSizeX;
		this.subGraphSizeY = subGraphSizeY;
	}

	protected void createSubGraphWithCopiedMeta() {
		subGraph = new Graph();

		MetaData copiedMeta = new MetaData(graph.getMeta());
		subGraph.copyMeta(copiedMeta);
	}

	/**
	 * E.g. size 200 gives the box 10 to 190 on that axis; at size 20 or below the upper bound is
	 * not above the lower one.
	 */
	private void calculateMinimalAndMaximalCoordinates() {
		minX = PLACE_AT_BORDERS;
		minY = PLACE_AT_BORDERS;
		maxX = subGraphSizeX - PLACE_AT_BORDERS;
		maxY = subGraphSizeY - PLACE_AT_BORDERS;
	}

	protected void maximizeSubGraph(Graph subGraph) {
		calculateMinimalAndMaximalCoordinates();
		subGraph.maximizeGraphRespectingAspectRatio(minX, minY, maxX, maxY);
	}

	/**
	 * Same as above, but middleVertex is passed on to the graph's fitting step.
	 */
	protected void maximizeSubGraph(Graph subGraph, Vertex middleVertex) {
		calculateMinimalAndMaximalCoordinates();
		subGraph.maximizeGraphRespectingAspectRatio(minX, minY, maxX, maxY, middleVertex);
	}

}
