/*
 * Specializes the snapshot recorder for path finding. Start and target vertices get fixed colors
 * and radii while the graph is still being built, so they show in the first snapshot. Afterwards,
 * edges are highlighted or reset, and each change stores one step.
 */
package de.lormetia.math.graph.ged.animation;

import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;

public class WayFindAlgorithmGraph extends AlgorithmGraph {

	private static final GedColor START_VERTEX_COLOR = GedColor.AZURE;
	private static final int START_VERTEX_RADIUS = 10;

	private static final GedColor TARGET_VERTEX_COLOR = GedColor.BURLYWOOD;
	private static final int TARGET_VERTEX_RADIUS = 10;

	private static final int WAY_EDGE_WIDTH = 3;
	private static final GedColor WAY_EDGE_COLOR = GedColor.RED;

	/**
	 * Only allowed before constructionCompleted; the index goes straight to the graph's vertex
	 * lookup.
	 */
	public void setStartVertex(int vertexIndex) {
		if (underConstruction) {
			Vertex startVertex = graph.getVertex(vertexIndex);
			startVertex.setColor(START_VERTEX_COLOR);
			startVertex.setRadius(START_VERTEX_RADIUS);
		} else {
			throw new RuntimeException("Nicht mehr in der Konstrutkionsphase!");
		}
	}

	public void setTargetVertex(int vertexIndex) {
		if (underConstruction) {
			Vertex targetVertex = graph.getVertex(vertexIndex);
			targetVertex.setColor(TARGET_VERTEX_COLOR);
			targetVertex.setRadius(TARGET_VERTEX_RADIUS);
		} else {
			throw new RuntimeException("Nicht mehr in der Konstrutkionsphase!");
		}
	}

	/**
	 * Only allowed after constructionCompleted; the edge is looked up by its two vertex indices,
	 * widened and recolored, then snapshotted.
	 */
	public void markEdgeAsPartOfTheWay(int sourceVertexIndex,
			int targetVertexIndex) {
		if (underConstruction) {
			throw new RuntimeException("Noch in der Konstrutkionsphase!");
		}
		Edge edge = graph.getEdge(sourceVertexIndex, targetVertexIndex);
		edge.setWidth(WAY_EDGE_WIDTH);
		edge.setColor(WAY_EDGE_COLOR);
		storeStep();
	}

	public void markEdgeAsNotPartOfTheWay(int sourceVertexIndex,
			int targetVertexIndex) {
		if (underConstruction) {
			throw new RuntimeException("Noch in der Konstrutkionsphase!");
		}
		Edge edge = graph.getEdge(sourceVertexIndex, targetVertexIndex);
		// Restores the default width and color, undoing markEdgeAsPartOfTheWay, and stores that as
		// a separate step.
		edge.setWidthToDefault();
		edge.setColorToDefault();
		storeStep();
	}
}
