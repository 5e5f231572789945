package de.lormetia.math.graph.ged.graph.vertex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The vertices of a graph; the position in the list is the vertex index.
 */
public class Vertices implements Iterable<Vertex> {

	private final List<Vertex> vertices;

	public Vertices() {
		this.vertices = new ArrayList<>();
	}

	@Override
	public Iterator<Vertex> iterator() {
		return vertices.iterator();
	}

	public void add(Vertex vertex) {
		vertices.add(vertex);
	}

	public int size() {
		return vertices.size();
	}

	public Vertex get(int index) {
		// Throws IndexOutOfBoundsException for an index outside 0 to size() - 1.
		return vertices.get(index);
	}

	public void remove(int index) {
		// Every later vertex moves down one place, so an index kept elsewhere afterwards refers to
		// the next vertex.
		vertices.remove(index);
	}

	public void clear() {
		vertices.clear();
	}

	public boolean isEmpty() {
		return vertices.isEmpty();
	}

	/**
	 * Compares by identity, not equals(), so an equal but distinct vertex object counts as absent.
	 */
	public boolean containsExactObject(Vertex vertex) {
		for (Vertex vertexInList : vertices) {
			if (vertex == vertexInList) {
				return true;
			}
		}
		return false;
	}
}
