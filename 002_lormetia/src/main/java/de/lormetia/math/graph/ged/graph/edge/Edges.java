/*
 * Holds a graph's edges in an ArrayList and passes adding, index lookup, removal, search and
 * iteration straight through to it, so order is insertion order and duplicates are kept. getEdges
 * returns that same list, so changes made through it show up here as well.
 */
package de.lormetia.math.graph.ged.graph.edge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Edges implements Iterable<Edge> {
	
	private final List<Edge> edges;
	
	public Edges() {
		this.edges = new ArrayList<>();
	}

	@Override
	public Iterator<Edge> iterator() {
		return edges.iterator();
	}
	
	public void add(Edge edge) {
		edges.add(edge);
	}
	
	public int size() {
		return edges.size();
	}
	
	public Edge get(int index) {
		return edges.get(index);
	}
	
	public boolean contains(Edge edge) {
		return edges.contains(edge);
	}
	
	public void remove(int index) {
		edges.remove(index);
	}

	public void remove(Edge edge) {
		edges.remove(edge);
	}

	public List<Edge> getEdges() {
		return edges;
	}

	public void clear() {
		edges.clear();
	}

	public boolean isEmpty() {
		return edges.isEmpty();
	}

	/**
	 * Compares references with ==, so only this very object counts; contains goes through
	 * Edge.equals instead and can also match an equal but separate Edge.
	 */
	public boolean containsExactObject(Edge edge) {
		for (Edge edgeInList : edges) {
			if (edge == edgeInList) {
				return true;
			}
		}
		return false;
	}
}
