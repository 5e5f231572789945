/*
 * Records an algorithm run on a graph as a sequence of snapshots. The graph is first built with
 * addVertex and addEdge. constructionCompleted ends that phase and stores the first snapshot.
 * After that, subclasses change the graph and call storeStep, and the list can be read or written
 * to a file. Calls made in the wrong phase throw.
 */
package de.lormetia.math.graph.ged.animation;

import de.lormetia.math.graph.ged.animation.io.AnimationSaver;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;

import java.util.ArrayList;
import java.util.List;

public class AlgorithmGraph {

	protected Graph graph = new Graph();
	protected boolean underConstruction = true;

	private List<Graph> graphs = new ArrayList<>();

	public void addVertex(int vertexX, int vertexY) {
		if (underConstruction) {
			Vertex vertex = new Vertex();
			vertex.setX(vertexX);
			vertex.setY(vertexY);
			graph.addVertex(vertex);
		} else {
			throw new RuntimeException("Nicht mehr in der Konstrutkionsphase!");
		}
	}

	public void addEdge(int sourceVertexIndex, int targetVertexIndex) {
		if (underConstruction) {
			graph.addEdge(sourceVertexIndex, targetVertexIndex);
		} else {
			throw new RuntimeException("Nicht mehr in der Konstrutkionsphase!");
		}
	}

	/**
	 * A second call throws, so the initial snapshot is stored only once.
	 */
	public void constructionCompleted() {
		if (underConstruction) {
			underConstruction = false;
			storeStep();
		} else {
			throw new RuntimeException("Nicht mehr in der Konstrutkionsphase!");
		}
	}

	protected void storeStep() {
		if (underConstruction) {
			throw new RuntimeException(
					"Noch in der Konstrutkionsphase!");
		}
		// Each step adds a new Graph built from the current one rather than the working instance
		// itself.
		Graph clone = new Graph(graph);
		graphs.add(clone);
	}

	public List<Graph> getGraphs() {
		if (underConstruction) {
			throw new RuntimeException(
					"Noch in der Konstrutkionsphase!");
		}
		return graphs;
	}

	public void saveAnimation(String filePath) {
		if (underConstruction)
			throw new RuntimeException(
					"Noch in der Konstrutkionsphase!");
		new AnimationSaver().save(graphs, filePath);
	}
}
