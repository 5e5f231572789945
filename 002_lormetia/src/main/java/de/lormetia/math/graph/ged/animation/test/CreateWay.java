/*
 * Builds a fixed ten-vertex graph, marks the route 0, 2, 6, 9 on it and writes the result as an
 * animation file into the .ged directory under the user's home, named with a timestamp. create
 * must run before saveAnimation, because the graph field stays null until constructGraph fills it.
 */
package de.lormetia.math.graph.ged.animation.test;

import de.lormetia.basics.datetime.Timestamp;
import de.lormetia.basics.io.FileHelper;
import de.lormetia.math.graph.ged.animation.WayFindAlgorithmGraph;

public class CreateWay {
	private WayFindAlgorithmGraph graph;

	public void create() {
		constructGraph();
		// Each marked pair matches an edge added in constructGraph, so together they trace the
		// route 0 to 2 to 6 to 9.
		graph.markEdgeAsPartOfTheWay(0, 2);
		graph.markEdgeAsPartOfTheWay(2, 6);
		graph.markEdgeAsPartOfTheWay(6, 9);
	}

	private void constructGraph() {
		graph = new WayFindAlgorithmGraph();
		graph.addVertex(10, 60);
		graph.addVertex(20, 15);
		graph.addVertex(25, 60);
		graph.addVertex(20, 105);
		graph.addVertex(30, 15);
		graph.addVertex(40, 15);
		graph.addVertex(35, 60);
		graph.addVertex(30, 105);
		graph.addVertex(40, 105);
		graph.addVertex(50, 60);
		graph.addEdge(0, 1);
		graph.addEdge(0, 2);
		graph.addEdge(0, 3);
		graph.addEdge(1, 4);
		graph.addEdge(2, 6);
		graph.addEdge(3, 7);
		graph.addEdge(4, 5);
		graph.addEdge(6, 9);
		graph.addEdge(7, 8);
		graph.addEdge(5, 9);
		graph.addEdge(8, 9);
		graph.constructionCompleted();
	}

	public void saveAnimation(final String path) {
		graph.saveAnimation(path);
	}

	public static void main(final String[] args) {
		CreateWay way = new CreateWay();
		way.create();
		way.saveAnimation(FileHelper.concatPathes(FileHelper.getAndPerhapsCreateDirectoryAtHome(".ged"), "Animation_WayFindAlgorithm_" + Timestamp.fullTimestamp() + ".gedanim"));
	}
}
