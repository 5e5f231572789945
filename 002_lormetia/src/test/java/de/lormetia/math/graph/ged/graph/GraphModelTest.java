/*
 * Checks two Graph rules: the overlap test uses the meta default radius for vertices left at
 * USE_DEFAULT_RADIUS, and reduceGraph moves the vertices and shrinks the grid distance, which must
 * never fall below 1.
 */
package de.lormetia.math.graph.ged.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.pixel.PixelPoint;

import org.junit.Test;

/**
 * Rules of the graph model that moving and shrinking rest on.
 */
public class GraphModelTest {

	@Test
	public void vertexOverlapUsesTheDefaultRadius() {
		Graph graph = new Graph();
		graph.getMeta().setDefaultRadius(4);
		Vertex first = new Vertex();
		Vertex second = new Vertex(new PixelPoint(7, 0), Vertex.USE_DEFAULT_RADIUS, GedColor.DEFAULT);
		graph.addVertex(first);
		graph.addVertex(second);
		// With both radii 4, centers 7 apart overlap because 7 < 8, and centers 9 apart do not.
		// With radius 5, 5 + 4 = 9 equals the distance, and the test expects that touching counts
		// as overlap.
		assertTrue(graph.vertexIntersectsWithOtherVertex(second));
		second.setX(9);
		assertFalse(graph.vertexIntersectsWithOtherVertex(second));
		second.setRadius(5);
		assertTrue(graph.vertexIntersectsWithOtherVertex(first));
	}

	@Test
	public void shrinkingKeepsAGridDistance() {
		Graph graph = new Graph();
		graph.addVertex(new Vertex());
		graph.addVertex(new Vertex(new PixelPoint(100, 50), Vertex.USE_DEFAULT_RADIUS, GedColor.DEFAULT));
		graph.reduceGraph(0, 0, 600, 400);
		// After one reduceGraph call the test expects (10, 5) and (90, 45) and a grid distance of
		// 16.
		assertEquals(new PixelPoint(10, 5), graph.getVertex(0).getCoordinates());
		assertEquals(new PixelPoint(90, 45), graph.getVertex(1).getCoordinates());
		assertEquals(16, graph.getMeta().getGridDistance());
		for (int i = 0; i < 30; i++) {
			graph.reduceGraph(0, 0, 600, 400);
		}
		// Thirty more shrinks must not drive the grid distance below 1.
		assertTrue(graph.getMeta().getGridDistance() >= 1);
	}
}
