/*
 * Cuts a single edge out of a graph as a separate, scaled subgraph. Copies of both end vertices
 * and of the edge go into a fresh graph with copied metadata, which is then stretched to the
 * configured size.
 */
package de.lormetia.math.graph.ged.graph.subGraph;

import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;

public class EdgeSubGraphCreator extends SubgraphCreator {

	public EdgeSubGraphCreator(Graph graph, int subGraphSize) {
		super(graph, subGraphSize, subGraphSize);
	}

	public EdgeSubGraphCreator(Graph graph, int subGraphSizeX, int subGraphSizeY) {
		super(graph, subGraphSizeX, subGraphSizeY);
	}

	public Graph createOneEdgeSubGraph(Edge edge) {
		int originalStartVertexIndex = edge.getStartVertexIndex();
		int originalEndVertexIndex = edge.getTargetVertexIndex();

		Vertex originalStartVertex = graph.getVertex(originalStartVertexIndex);
		Vertex originalEndVertex = graph.getVertex(originalEndVertexIndex);

		// Neue Dinger, um Änderungen am subGraph nicht auf den Ursprungsgraph zu
		// übertragen
		Vertex newStartVertex = new Vertex(originalStartVertex);
		Vertex newEndVertex = new Vertex(originalEndVertex);
		Edge newEdge = new Edge(edge);
		// Indices 0 and 1 match the order in which the two copies are added below, start first;
		// for a loop edge both copies come from the same vertex.
		newEdge.setStartVertexIndex(0);
		newEdge.setTargetVertexIndex(1);

		createSubGraphWithCopiedMeta();

		subGraph.addVertex(newStartVertex);
		subGraph.addVertex(newEndVertex);
		subGraph.addEdge(newEdge);

		maximizeSubGraph(subGraph);

		return subGraph;
	}

}
