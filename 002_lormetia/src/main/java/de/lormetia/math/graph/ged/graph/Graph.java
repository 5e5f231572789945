/*
 * Holds a graph as an indexed vertex list, an edge list that refers to vertices by index, and meta
 * data that says whether the graph is directed and carries the grid distance, snapping flag and
 * default radius. Mutators keep vertex i at index i and keep every edge within range; removing a
 * vertex renumbers the later vertices and edges, and merging first links the vertex's neighbours
 * and then removes it. Edge lookups treat (a, b) and (b, a) as the same edge only when the meta
 * data marks the graph undirected. Layout methods move, center, scale and snap vertex coordinates,
 * while loading, saving and sub-graph creation are handed to helper objects built from this graph.
 * The structural mutators synchronize on the graph, and the copy constructor locks the source.
 */
package de.lormetia.math.graph.ged.graph;

import de.lormetia.basics.text.xml.generation.XmlBuilder;
import de.lormetia.math.geometry.Line;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.Edges;
import de.lormetia.math.graph.ged.graph.io.Ged1FormatLoader;
import de.lormetia.math.graph.ged.graph.io.Ged1FormatSaver;
import de.lormetia.math.graph.ged.graph.io.Ged2FormatLoader;
import de.lormetia.math.graph.ged.graph.io.Ged2FormatSaver;
import de.lormetia.math.graph.ged.graph.io.ged3.Ged3FormatLoader;
import de.lormetia.math.graph.ged.graph.io.ged3.Ged3FormatSaver;
import de.lormetia.math.graph.ged.graph.io.ged4.Ged4FormatLoader;
import de.lormetia.math.graph.ged.graph.io.ged4.Ged4FormatSaver;
import de.lormetia.math.graph.ged.graph.subGraph.EdgeSubGraphCreator;
import de.lormetia.math.graph.ged.graph.subGraph.VertexWithItsNeigboursSubGraphCreator;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.graph.vertex.Vertices;
import de.lormetia.math.graph.ged.pixel.PixelPoint;

import java.util.ArrayList;
import java.util.List;

public class Graph {
	/**
	 * A vertex's position in this list equals its stored index; addVertex, removeVertex and
	 * validate depend on that.
	 */
	private final Vertices vertices = new Vertices();
	/**
	 * Edges store start and target vertex indices rather than vertex objects, so they must be
	 * renumbered whenever a vertex is removed.
	 */
	private final Edges edges = new Edges();

	/**
	 * Supplies the directed flag, grid distance, snap-in-grid flag and default radius used
	 * throughout, and is copied or cleared together with the graph.
	 */
	private final MetaData meta = new MetaData();

	public Graph() {
	}

	/**
	 * Copies each vertex and edge through its own copy constructor and copies the meta values,
	 * while holding the source's lock so none of its synchronized mutators run during the copy.
	 */
	public Graph(Graph other) {
		this();
		synchronized (other) {
			for (Vertex vertex : other.vertices) {
				Vertex vertexCopy = new Vertex(vertex);
				vertices.add(vertexCopy);
			}
			for (Edge edge : other.edges) {
				Edge edgeCopy = new Edge(edge);
				edges.add(edgeCopy);
			}
			meta.copyValues(other.meta);
		}
	}

	public int getNumberOfVertices() {
		return vertices.size();
	}

	public int getNumberOfEdges() {
		return edges.size();
	}

	/**
	 * Checks the invariants that the mutators keep: the vertex at position i reports index i, and
	 * both ends of every edge lie in 0..size-1. With no vertices, max is -1, so any edge fails.
	 */
	boolean validate() {
		for (int i = 0; i < vertices.size(); i++) {
			if (i != vertices.get(i).getIndex()) {
				return false;
			}
		}
		int min = 0;
		int max = vertices.size() - 1;
		for (Edge edge : edges) {
			if (min > edge.getStartVertexIndex() || min > edge.getTargetVertexIndex()
				|| max < edge.getStartVertexIndex() || max < edge.getTargetVertexIndex()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Appends the vertex and stamps it with the current size as its index, so with three vertices
	 * the new one gets index 3. The same object cannot be added twice, and with snap-in-grid on,
	 * its coordinates are rounded at once.
	 */
	public synchronized void addVertex(Vertex vertex) {
		if (vertices.containsExactObject(vertex)) {
			throw new IllegalArgumentException("Die Ecke " + vertex + " wurde schon hinzugef\u00fcgt!");
		}
		vertex.setIndex(vertices.size());
		vertices.add(vertex);
		if (meta.isSnapInGrid()) {
			snapVertexToGrid(vertex);
		}
	}

	/**
	 * Rounds each coordinate to the nearest multiple of the grid distance, and a tie goes up
	 * because the lower multiple wins only when strictly closer. With grid 20, x = 25 becomes 20,
	 * x = 33 becomes 40 and x = 30 becomes 40.
	 */
	public synchronized void snapVertexToGrid(Vertex vertex) {
		double gridDistance = meta.getGridDistance();
		PixelPoint coordinates = vertex.getCoordinates();
		double curX = coordinates.getX();
		double oldX = curX / gridDistance;
		oldX = Math.floor(oldX) * gridDistance;
		double newX = curX / gridDistance;
		newX = Math.ceil(newX) * gridDistance;
		if (curX - oldX < newX - curX) {
			newX = oldX;
		}
		coordinates.setX(newX);

		double curY = coordinates.getY();
		double oldY = curY / gridDistance;
		oldY = Math.floor(oldY) * gridDistance;
		double newY = curY / gridDistance;
		newY = Math.ceil(newY) * gridDistance;
		if (curY - oldY < newY - curY) {
			newY = oldY;
		}
		coordinates.setY(newY);
	}

	/**
	 * Rejects out-of-range indices, loops and duplicates before storing. In an undirected graph, a
	 * stored (b, a) counts as a duplicate of (a, b).
	 */
	public synchronized void addEdge(Edge edge) {
		checkVertexIndicesOfNewEdge(edge);
		edges.add(edge);
	}

	private void checkVertexIndicesOfNewEdge(Edge edge) {
		int fromIndex = edge.getStartVertexIndex();
		int toIndex = edge.getTargetVertexIndex();
		checkVertexIndicesOfEdge(fromIndex, toIndex);
		checkExistingEdge(fromIndex, toIndex);
	}

	/**
	 * Shared by adding and removing edges, so a request to remove a loop also throws instead of
	 * doing nothing.
	 */
	private void checkVertexIndicesOfEdge(int fromIndex, int toIndex) {
		int maxVertexIndex = getNumberOfVertices() - 1;
		if (fromIndex < 0 || fromIndex > maxVertexIndex) {
			throw new IllegalArgumentException("Ecke mit Start-Index " + fromIndex + " nicht vorhanden.");
		}
		if (toIndex < 0 || toIndex > maxVertexIndex) {
			throw new IllegalArgumentException("Ecke mit End-Index " + toIndex + " nicht vorhanden.");
		}
		if (toIndex == fromIndex) {
			throw new IllegalArgumentException("Keine Schleifen!");
		}
	}

	private void checkExistingEdge(int fromIndex, int toIndex) {
		if (existsEdge(fromIndex, toIndex)) {
			throw new IllegalArgumentException("Es ist bereits eine Kante von fer Ecke mit Start-Index " + fromIndex
				+ " zur Ecke mit End-Index " + toIndex + " vorhanden.");
		}
	}

	private void checkVertexIndex(int vertexIndex) {
		int maxVertexIndex = getNumberOfVertices() - 1;
		if (vertexIndex < 0 || vertexIndex > maxVertexIndex) {
			throw new IllegalArgumentException("Ecke mit Index " + vertexIndex + " nicht vorhanden.");
		}
	}

	/**
	 * Builds a new edge from two indices and runs the full checks of addEdge(Edge).
	 */
	public void addEdge(int vertexIndex1, int vertexIndex2) {
		Edge edge = new Edge(vertexIndex1, vertexIndex2);
		addEdge(edge);
	}

	/**
	 * The vertices are identified only by their stored indices.
	 */
	public void addEdge(Vertex vertex1, Vertex vertex2) {
		addEdge(vertex1.getIndex(), vertex2.getIndex());
	}

	/**
	 * Removes by endpoint indices, not by identity, so the stored edge with those endpoints is
	 * removed even if it is a different object.
	 */
	public void removeEdge(Edge edge) {
		removeEdge(edge.getStartVertexIndex(), edge.getTargetVertexIndex());
	}

	/**
	 * Removes the first edge from fromIndex to toIndex, or in an undirected graph also one stored
	 * the other way round; if none matches, nothing changes. Breaking right after the removal
	 * keeps the loop from going on over the changed collection.
	 */
	public synchronized void removeEdge(int fromIndex, int toIndex) {
		checkVertexIndicesOfEdge(fromIndex, toIndex);
		for (Edge edge : edges) {
			if (fromIndex == edge.getStartVertexIndex() &&
				toIndex == edge.getTargetVertexIndex()) {
				edges.remove(edge);
				break;
			} else if (isUndirected() &&
				toIndex == edge.getStartVertexIndex() &&
				fromIndex == edge.getTargetVertexIndex()) {
				edges.remove(edge);
				break;
			}
		}
	}

	public void removeEdge(Vertex vertex1, Vertex vertex2) {
		removeEdge(vertex1.getIndex(), vertex2.getIndex());
	}

	@Override
	public String toString() {
		XmlBuilder result = new XmlBuilder();
		result.appendLn("Graph:");
		result.increaseIndentationLevel();
			result.appendLn("Anzahl Ecken : " + getNumberOfVertices());
			result.appendLn("Anzahl Kanten: " + getNumberOfEdges());

			result.appendLineBreak();
			result.appendLn("Ecken:");
			result.increaseIndentationLevel();
			for (Vertex vertex : vertices) {
				result.appendMultipleLines(vertex.toString());
			}
			result.appendLineBreak();

			result.decreaseIndentationLevel();
			result.appendLn("Kanten:");
			result.increaseIndentationLevel();
			for (Edge edge : edges) {
				result.appendMultipleLines(edge.toString());
			}
			result.appendLineBreak();

			result.decreaseIndentationLevel();
			result.appendMultipleLines(meta.toString());
		return result.toString();
	}

	/**
	 * The order of steps matters: incident edges go first, then later vertices are renumbered,
	 * then the vertex is dropped, then edge indices above it shift down, and validate checks the
	 * result. Removing index 1 from vertices 0..3 turns vertices 2 and 3 into 1 and 2, and edge
	 * (0, 3) into (0, 2).
	 */
	public synchronized void removeVertex(int vertexIndex) {
		checkVertexIndex(vertexIndex);

		// Edges are gathered first and removed afterwards so the edge list is not changed while it
		// is being iterated.
		List<Edge> edgesToRemove = new ArrayList<>();
		for (Edge edge : edges) {
			if (vertexIndex == edge.getStartVertexIndex() ||
				vertexIndex == edge.getTargetVertexIndex()) {
				edgesToRemove.add(edge);
			}
		}
		for (Edge edgeToRemove : edgesToRemove) {
			edges.remove(edgeToRemove);
		}

		// Runs before the removal, while list position i still holds the vertex with index i; a
		// mismatch means the invariant was already broken.
		for (int i = vertexIndex + 1; i < vertices.size(); i++) {
			Vertex vertex = vertices.get(i);
			int index = vertex.getIndex();
			if (index == i) {
				index--;
				vertex.setIndex(index);
			} else {
				throw new RuntimeException("Interner Fehler beim Entfernen der Ecke mit Index "
					+ vertexIndex +" (1).");
			}
		}
		// Marks the removed vertex with -1 so an outside reference to it no longer carries a valid
		// index.
		vertices.get(vertexIndex).setIndex(-1);
		vertices.remove(vertexIndex);

		// No edge touches vertexIndex any more, so only indices above it need shifting.
		for (Edge edge : edges) {
			int fromIndex = edge.getStartVertexIndex();
			if (fromIndex > vertexIndex) {
				fromIndex--;
				edge.setStartVertexIndex(fromIndex);
			}
			int toIndex = edge.getTargetVertexIndex();
			if (toIndex > vertexIndex) {
				toIndex--;
				edge.setTargetVertexIndex(toIndex);
			}
		}

		if (!validate()) {
			throw new RuntimeException("Interner Fehler beim Entfernen der Ecke mit Index " + vertexIndex + " (2).");
		}
	}

	public void removeVertex(Vertex vertex) {
		removeVertex(vertex.getIndex());
	}

	/**
	 * Removes a vertex but keeps the connections that passed through it. Neighbours are linked
	 * first because removeVertex deletes the vertex's edges and renumbers the rest.
	 */
	public synchronized void mergeVertex(int vertexIndex) {
		if (isDirected()) {
			insertNewEdgesWhileMergingVertexInDirectedGraph(vertexIndex);
		} else {
			insertNewEdgesWhileMergingVertexInUndirectedGraph(vertexIndex);
		}
		removeVertex(vertexIndex);
	}

	/**
	 * Connects every predecessor to every successor: with a→v, v→b and v→c, merging v adds a→b and
	 * a→c. Pairs of the same vertex are skipped because addEdge rejects loops, and existing edges
	 * are skipped because it rejects duplicates.
	 */
	private void insertNewEdgesWhileMergingVertexInDirectedGraph(int vertexIndex) {
		List<Vertex> backwardNeighbours = getBackwardNeighboursAsVertices(vertexIndex);
		List<Vertex> forwardNeighbours = getForwardNeighboursAsVertices(vertexIndex);
		for (Vertex incoming : backwardNeighbours) {
			for (Vertex outgoing : forwardNeighbours) {
				if (!outgoing.equals(incoming) && !existsEdge(incoming, outgoing)) {
					addEdge(incoming, outgoing);
				}
			}
		}
	}

	/**
	 * Connects each pair of neighbours once, since j starts after i: for neighbours a, b and c of
	 * v it adds a–b, a–c and b–c where they are missing.
	 */
	private void insertNewEdgesWhileMergingVertexInUndirectedGraph(int vertexIndex) {
		List<Vertex> forwardNeighbours = getForwardNeighboursAsVertices(vertexIndex);
		for (int i = 0; i < forwardNeighbours.size() - 1; i++) {
			Vertex vertex1 = forwardNeighbours.get(i);
			for (int j = i + 1; j < forwardNeighbours.size(); j++) {
				Vertex vertex2 = forwardNeighbours.get(j);
				if (!existsEdge(vertex1, vertex2)) {
					addEdge(vertex1, vertex2);
				}
			}
		}
	}

	public boolean existsEdge(Edge edge) {
		return existsEdge(edge.getStartVertexIndex(), edge.getTargetVertexIndex());
	}

	public boolean existsEdge(Vertex vertex1, Vertex vertex2) {
		return existsEdge(vertex1.getIndex(), vertex2.getIndex());
	}

	/**
	 * Linear scan over all edges; in an undirected graph a stored edge (b, a) also answers a query
	 * for (a, b).
	 */
	public boolean existsEdge(int vertexIndex1, int vertexindex2) {
		for (Edge edge : edges) {
			if ((vertexIndex1 == edge.getStartVertexIndex())
				&& (vertexindex2 == edge.getTargetVertexIndex())) {
				return true;
			}
			if (isUndirected() &&
				(vertexindex2 == edge.getStartVertexIndex()) &&
				(vertexIndex1 == edge.getTargetVertexIndex())) {
				return true;
			}
		}
		return false;
	}

	public void mergeVertex(Vertex vertex) {
		mergeVertex(vertex.getIndex());
	}

	/**
	 * Returns the live collection, so changes made through it bypass this class's index and edge
	 * checks.
	 */
	public Vertices getVertices() {
		return vertices;
	}

	public Vertex getVertex(int vertexIndex) {
		return vertices.get(vertexIndex);
	}

	public Edges getEdges() {
		return edges;
	}

	/**
	 * The argument is a position in the edge list, not a vertex index.
	 */
	public Edge getEdge(int edgeIndex) {
		return edges.get(edgeIndex);
	}

	/**
	 * Prefers an edge in the requested direction and falls back to the reversed one only in an
	 * undirected graph. Throws instead of returning null when neither exists.
	 */
	public Edge getEdge(int fromIndex, int toIndex) {
		for (Edge edge : edges) {
			if ((edge.getStartVertexIndex() == fromIndex) &&
				(edge.getTargetVertexIndex() == toIndex)) {
				return edge;
			}
		}
		if (isUndirected()) {
			for (Edge edge : edges) {
				if ((edge.getStartVertexIndex() == toIndex) &&
					(edge.getTargetVertexIndex() == fromIndex)) {
					return edge;
				}
			}
		}
		throw new RuntimeException("Es gibt keine Kante vom Index " + fromIndex + " nach " + toIndex + "!");
	}

	public Edges getEdgesStartingFromVertex(Vertex vertex) {
		return getEdgesStartingFromVertex(vertex.getIndex());
	}

	/**
	 * Only the stored direction counts here, even in an undirected graph. The new collection holds
	 * the graph's own edge objects.
	 */
	public Edges getEdgesStartingFromVertex(int fromIndex) {
		Edges edges = new Edges();
		for (Edge edge : this.edges) {
			if (edge.getStartVertexIndex() == fromIndex) {
				edges.add(edge);
			}
		}
		return edges;
	}

	public Edges getEdgesTargetingVertex(Vertex vertex) {
		return getEdgesTargetingVertex(vertex.getIndex());
	}

	/**
	 * Matches stored targets only, whatever the direction mode.
	 */
	public Edges getEdgesTargetingVertex(int toIndex) {
		Edges edges = new Edges();
		for (Edge edge : this.edges) {
			if (edge.getTargetVertexIndex() == toIndex) {
				edges.add(edge);
			}
		}
		return edges;
	}

	public List<Vertex> getForwardNeighboursAsVertices(Vertex vertex) {
		return getForwardNeighboursAsVertices(vertex.getIndex());
	}

	/**
	 * Collects the targets of outgoing edges; an undirected graph adds the sources of incoming
	 * edges too, so the list holds every adjacent vertex.
	 */
	private List<Vertex> getForwardNeighboursAsVertices(int vertexIndex) {
		List<Vertex> neighbors = new ArrayList<>();
		Edges outgoing = getEdgesStartingFromVertex(vertexIndex);
		for (Edge edge : outgoing) {
			Vertex neighbour = getVertex(edge.getTargetVertexIndex());
			neighbors.add(neighbour);
		}
		if (isUndirected()) {
			Edges incoming = getEdgesTargetingVertex(vertexIndex);
			for (Edge edge : incoming) {
				Vertex neighbour = getVertex(edge.getStartVertexIndex());
				neighbors.add(neighbour);
			}
		}
		return neighbors;
	}

	public List<Vertex> getBackwardNeighboursAsVertices(Vertex vertex) {
		return getBackwardNeighboursAsVertices(vertex.getIndex());
	}

	/**
	 * Mirrors the forward case: sources of incoming edges, plus in an undirected graph the targets
	 * of outgoing edges, so there both lists hold the same vertices in a different order.
	 */
	private List<Vertex> getBackwardNeighboursAsVertices(int vertexIndex) {
		List<Vertex> neighbors = new ArrayList<>();
		if (isUndirected()) {
			Edges outgoing = getEdgesStartingFromVertex(vertexIndex);
			for (Edge edge : outgoing) {
				Vertex neighbour = getVertex(edge.getTargetVertexIndex());
				neighbors.add(neighbour);
			}
		}
		Edges incoming = getEdgesTargetingVertex(vertexIndex);
		for (Edge edge : incoming) {
			Vertex neighbour = getVertex(edge.getStartVertexIndex());
			neighbors.add(neighbour);
		}
		return neighbors;
	}

	/**
	 * Returns the live meta data, so changes to it take effect on this graph directly.
	 */
	public MetaData getMeta() {
		return meta;
	}

	/**
	 * Copies the values into the existing meta data object instead of replacing it.
	 */
	public void copyMeta(MetaData metaNew) {
		meta.copyValues(metaNew);
	}

	/**
	 * Each loader and saver is constructed with this graph and works on it directly.
	 */
	public void loadFromGed1Format(String saveString) {
		Ged1FormatLoader ged1Format = new Ged1FormatLoader(this);
		ged1Format.loadFromSaveString(saveString);
	}

	public String saveToGed1Format() {
		Ged1FormatSaver ged1Format = new Ged1FormatSaver(this);
		return ged1Format.createSaveString();
	}

	public void loadFromGed2Format(String saveString) {
		Ged2FormatLoader ged2Format = new Ged2FormatLoader(this);
		ged2Format.loadFromSaveString(saveString);
	}

	public String saveToGed2Format() {
		Ged2FormatSaver ged2Format = new Ged2FormatSaver(this);
		return ged2Format.createSaveString();
	}

	public void loadFromGed3Format(String saveString) {
		Ged3FormatLoader ged3Format = new Ged3FormatLoader(this);
		ged3Format.loadFromSaveString(saveString);
	}

	public String saveToGed3Format() {
		Ged3FormatSaver ged3Format = new Ged3FormatSaver(this);
		return ged3Format.createSaveString();
	}

	public void loadFromGed4Format(String saveString) {
		Ged4FormatLoader ged4Format = new Ged4FormatLoader(this);
		ged4Format.loadFromSaveString(saveString);
	}

	public String saveToGed4Format() {
		Ged4FormatSaver ged4Format = new Ged4FormatSaver(this);
		return ged4Format.createSaveString();
	}

	/**
	 * Also resets the meta data, so the direction and grid settings go back to whatever
	 * MetaData.clear sets.
	 */
	public void clearGraph() {
		meta.clear();
		vertices.clear();
		edges.clear();
	}

	/**
	 * Shifts every vertex one grid distance toward negative x; the other three move methods differ
	 * only in axis and sign.
	 */
	public void moveLeft() {
		int offset = meta.getGridDistance();
		move(-offset, 0);
	}

	public void moveRight() {
		int offset = meta.getGridDistance();
		move(+offset, 0);
	}

	public void moveUp() {
		int offset = meta.getGridDistance();
		move(0, -offset);
	}

	public void moveDown() {
		int offset = meta.getGridDistance();
		move(0, +offset);
	}

	private void move(int directionX, int directionY) {
		for (Vertex vertex : vertices) {
			PixelPoint coordinates = vertex.getCoordinates();
			int x = coordinates.getX();
			int y = coordinates.getY();
			x += directionX;
			y += directionY;
			coordinates.setX(x);
			coordinates.setY(y);
		}
	}

	/**
	 * Moves the graph, without scaling, so the center of its bounding box lands on the center of
	 * the rectangle. A rectangle with x from 0 to 100 gives target 50; vertices spanning x 10..30
	 * have center 20, so each moves by 30.
	 */
	public void centerGraph(int startX, int startY, int endX, int endY) {
		if (vertices.isEmpty()) {
			return;
		}

		int targetX = (int)((endX + startX) / 2.0);
		int targetY = (int)((endY + startY) / 2.0);

		int minX = calculateMinimalX();
		int minY = calculateMinimalY();
		int maxX = calculateMaximalX();
		int maxY = calculateMaximalY();

		double curX = (maxX + minX) / 2.0;
		double curY = (maxY + minY) / 2.0;

		double deltaX = targetX - curX;
		double deltaY = targetY - curY;

		for (Vertex vertex : vertices) {
			PixelPoint coordinates = vertex.getCoordinates();
			int x = coordinates.getX();
			int y = coordinates.getY();
			// The compound assignment casts the double sum back to int and truncates, so with
			// delta 29.5, x = 10 becomes 39.
			x += deltaX;
			y += deltaY;
			coordinates.setX(x);
			coordinates.setY(y);
		}
	}

	/**
	 * Returns Integer.MAX_VALUE for an empty graph, which is why callers check for vertices first;
	 * the other three extent helpers work the same way with their own start values.
	 */
	private int calculateMinimalX() {
		int x = Integer.MAX_VALUE;
		for (Vertex vertex : vertices) {
			int curX = vertex.getCoordinates().getX();
			if (curX < x) {
				x = curX;
			}
		}
		return x;
	}

	private int calculateMaximalX() {
		int x = Integer.MIN_VALUE;
		for (Vertex vertex : vertices) {
			int curX = vertex.getCoordinates().getX();
			if (curX > x) {
				x = curX;
			}
		}
		return x;
	}

	private int calculateMinimalY() {
		int y = Integer.MAX_VALUE;
		for (Vertex vertex : vertices) {
			int curY = vertex.getCoordinates().getY();
			if (curY < y) {
				y = curY;
			}
		}
		return y;
	}

	private int calculateMaximalY() {
		int y = Integer.MIN_VALUE;
		for (Vertex vertex : vertices) {
			int curY = vertex.getCoordinates().getY();
			if (curY > y) {
				y = curY;
			}
		}
		return y;
	}

	/**
	 * Returns the largest vertex radius; USE_DEFAULT_RADIUS is replaced by the default radius from
	 * the meta data.
	 */
	private int calculateMaximalRadius() {
		int radius = Integer.MIN_VALUE;
		for (Vertex vertex : vertices) {
			int curR = vertex.getRadius();
			if (radius < curR) {
				radius = curR;
			}
		}
		// Only the maximum is compared with the marker, so a vertex using the default radius
		// affects the result only when no radius exceeds the marker value.
		if (radius == Vertex.USE_DEFAULT_RADIUS) {
			radius = meta.getDefaultRadius();
		}
		return radius;
	}

	/**
	 * Stretches x and y independently to fill the rectangle.
	 */
	public void maximizeGraph(int startX, int startY, int endX, int endY) {
		maximizeGraph(startX, startY, endX, endY, false, false, new Vertex());
	}

	/**
	 * Uses one common scale factor for both axes, so proportions are kept.
	 */
	public void maximizeGraphRespectingAspectRatio(int startX, int startY, int endX, int endY) {
		maximizeGraph(startX, startY, endX, endY, true, false, new Vertex());
	}

	/**
	 * Widens the bounding box around middle before scaling, so middle becomes the box's center.
	 */
	public void maximizeGraphRespectingAspectRatio(int startX, int startY, int endX, int endY, Vertex middle) {
		maximizeGraph(startX, startY, endX, endY, true, true, middle);
	}

	private void maximizeGraph(
			int startX, int startY, int endX, int endY, boolean respectingAspectRatio, boolean centerGraph, Vertex middle) {
		if (vertices.isEmpty()) {
			return;
		}
		int safetyDistance = calculateMaximalRadius(); // Safety distance = display as radius of points
		// A radius below 18 gives a margin of 20; otherwise the margin is radius plus 10. Radius
		// 17 gives 20 and radius 18 gives 28.
		if (safetyDistance < (20 - 2)) { // Guranteeing a minimum drawing size of 20 by defining safety distance
			safetyDistance = 20;
		} else {
			safetyDistance += 10; // Providing a small margin on the painting area
		}
		int left = startX + safetyDistance; // Left border of the painting area
		int top = startY + safetyDistance; // Top border of the painting area
		int right = endX - safetyDistance; // Right border of the painting area
		int bottom = endY - safetyDistance; // Bottom border of the painting area
		int minX = calculateMinimalX();
		int minY = calculateMinimalY(); // (minX, minY) is top left point
		int maxX = calculateMaximalX();
		int maxY = calculateMaximalY(); // (maxX, maxY) is bottom right point
		if (centerGraph) { // Dynamically scaling width or height, so the setted middle point is the geometric center.
			int curCenterX = minX + (maxX - minX) / 2;
			int curCenterY = minY + (maxY - minY) / 2;
			// Extends the box on middle's side by twice the offset: box x 0..100 with middle x 70
			// gives deltaX 20 and maxX 140, whose center is 70.
			int deltaX = middle.getX() - curCenterX;
			int deltaY = middle.getY() - curCenterY;
			if (deltaX > 0) {
				maxX += 2 * deltaX;
			} else {
				minX += 2 * deltaX;
			}
			if (deltaY > 0) {
				maxY += 2 * deltaY;
			} else {
				minY += 2 * deltaY;
			}
		}
		// The scale is the target span divided by the current span; area 20..380 over vertices
		// 50..140 gives 360 / 90 = 4. A zero span gets factor 1 to avoid dividing by zero, and its
		// vertices are placed on the middle line below.
		double scaleFaktorWidth;
		if (maxX == minX) {
			scaleFaktorWidth = 1;
		} else {
			scaleFaktorWidth = (right - left) / (1.0 * maxX - minX);
		}
		double scaleFaktorHeight;
		if (maxY == minY) {
			scaleFaktorHeight = 1;
		} else {
			scaleFaktorHeight = (bottom - top) / (1.0 * maxY - minY);
		}
		// Taking the smaller factor keeps both axes inside the area.
		if (respectingAspectRatio) {
			double scaleFaktor = Math.min(scaleFaktorWidth, scaleFaktorHeight);
			scaleFaktorWidth = scaleFaktor;
			scaleFaktorHeight = scaleFaktor;
		}
		for (Vertex vertex : vertices) {
			PixelPoint coordinates = vertex.getCoordinates();
			double x = coordinates.getX();
			double y = coordinates.getY();
			if (maxX == minX) {
				x = (left + right) / 2.0; // For a single column of vertices: set on middle column
			} else {
				// With the factor 4 from above, x = 50 maps to 20 and x = 140 maps to 380.
				x = left + (x - minX) * scaleFaktorWidth;
			}
			if (maxY == minY) {
				y = (top + bottom) / 2.0; // For a single row of vertices: set on center line
			} else {
				y = top + (y - minY) * scaleFaktorHeight;
			}
			coordinates.setX(x);
			coordinates.setY(y);
		}
		// The grid distance grows by the larger of the two factors and is truncated to int, so
		// grid 20 with factor 4 becomes 80.
		double dx = meta.getGridDistance();
		if (scaleFaktorWidth > scaleFaktorHeight) {
			dx *= scaleFaktorWidth;
		} else {
			dx *= scaleFaktorHeight;
		}
		meta.setGridDistance((int)dx);
	}

	/**
	 * Shrinks the layout to 80 percent around its bounding-box center; with center 50, x = 100
	 * becomes 90.
	 */
	public void reduceGraph(int startX, int startY, int endX, int endY) {
		if (vertices.isEmpty()) {
			return;
		}
		int minX = calculateMinimalX();
		int minY = calculateMinimalY();
		int maxX = calculateMaximalX();
		int maxY = calculateMaximalY();
		double centerX = (maxX + minX) / 2.0;
		double centerY = (maxY + minY) / 2.0;
		double scaleFactor = 0.8;
		for (Vertex vertex : vertices) {
			PixelPoint coordinates = vertex.getCoordinates();
			double x = coordinates.getX();
			double y = coordinates.getY();
			x = centerX + (x - centerX) * scaleFactor;
			y = centerY + (y - centerY) * scaleFactor;
			coordinates.setX(x);
			coordinates.setY(y);
		}
		// The grid distance is rounded, so it never shrinks below 1 (truncating would reach 0).
		double dx = meta.getGridDistance();
		dx *= scaleFactor;
		meta.setGridDistance((int)Math.round(dx));
	}

	/**
	 * Grows the layout to 125 percent around its bounding-box center; with center 50, x = 90
	 * becomes 100, and grid 20 becomes 25 after truncation to int.
	 */
	public void enlargeGraph(int startX, int startY, int endX, int endY) {
		if (vertices.isEmpty()) {
			return;
		}
		int minX = calculateMinimalX();
		int minY = calculateMinimalY();
		int maxX = calculateMaximalX();
		int maxY = calculateMaximalY();
		double centerX = (maxX + minX) / 2.0;
		double centerY = (maxY + minY) / 2.0;
		double scaleFactor = 1.25;
		for (Vertex vertex : vertices) {
			PixelPoint coordinates = vertex.getCoordinates();
			double x = coordinates.getX();
			double y = coordinates.getY();
			x = centerX + (x - centerX) * scaleFactor;
			y = centerY + (y - centerY) * scaleFactor;
			coordinates.setX(x);
			coordinates.setY(y);
		}
		double dx = meta.getGridDistance();
		dx *= scaleFactor;
		meta.setGridDistance((int)dx);
	}

	/**
	 * Applies the nearest-multiple rounding of snapVertexToGrid to every vertex, whatever the
	 * snap-in-grid flag says.
	 */
	public void snapAllVerticesToGrid() {
		for (Vertex vertex : vertices) {
			snapVertexToGrid(vertex);
		}
	}

	/**
	 * Vertices count as overlapping when their circles touch or overlap, i.e. the center distance
	 * is at most the sum of both radii, a default radius taken from the meta data. The vertex
	 * itself is skipped by identity.
	 */
	public boolean vertexIntersectsWithOtherVertex(Vertex vertex) {
		for (Vertex other : vertices) {
			if (vertex == other) {
				continue;
			}
			int radius1 = vertex.hasDefaultRadius() ? meta.getDefaultRadius() : vertex.getRadius();
			int radius2 = other.hasDefaultRadius() ? meta.getDefaultRadius() : other.getRadius();
			PixelPoint coordinates1 = vertex.getCoordinates();
			PixelPoint coordinates2 = other.getCoordinates();
			Line distanceLine = new Line(coordinates1.toMathPoint(), coordinates2.toMathPoint());
			double distance = distanceLine.getDistance();
			// Two vertices of radius 10 whose centers are 20 apart touch, so the method returns
			// true.
			if (distance <= radius1 + radius2) {
				return true;
			}
		}
		return false;
	}

	public void setAllVertexColorsToDefault() {
		for (Vertex vertex : vertices) {
			vertex.setColor(GedColor.DEFAULT);
		}
	}

	public void setAllVertexRadiusToDefault() {
		for (Vertex vertex : vertices) {
			vertex.setRadiusToDefault();
		}
	}

	public void setAllEdgeColorsToDefault() {
		for (Edge edge : edges) {
			edge.setColorToDefault();
		}
	}

	public void setAllEdgeWidthsToDefault() {
		for (Edge edge : edges) {
			edge.setWidthToDefault();
		}
	}

	/**
	 * Square variant that uses one size for both axes.
	 */
	public Graph createEdgeSubGraph(Edge middleEdge, int subGraphSize) {
		return createEdgeSubGraph(middleEdge, subGraphSize, subGraphSize);
	}

	/**
	 * Delegates to a creator built from this graph and the requested sizes.
	 */
	public Graph createEdgeSubGraph(Edge middleEdge, int subGraphSizeX, int subGraphSizeY) {
		EdgeSubGraphCreator edgeSubGraphCreator = new EdgeSubGraphCreator(this, subGraphSizeX, subGraphSizeY);
		return edgeSubGraphCreator.createOneEdgeSubGraph(middleEdge);
	}

	public Graph createVertexWithNeighboursSubGraph(Vertex vertex, int subGraphSize) {
		return createVertexWithNeighboursSubGraph(vertex.getIndex(), subGraphSize);
	}

	/**
	 * Square variant that uses one size for both axes.
	 */
	public Graph createVertexWithNeighboursSubGraph(int vertexIndex, int subGraphSize) {
		return createVertexWithNeighboursSubGraph(vertexIndex, subGraphSize, subGraphSize);
	}

	public Graph createVertexWithNeighboursSubGraph(int vertexIndex, int subGraphSizeX, int subGraphSizeY) {
		VertexWithItsNeigboursSubGraphCreator vertexWithItsNeigboursSubGraphCreator =
			new VertexWithItsNeigboursSubGraphCreator(this, subGraphSizeX, subGraphSizeY);
		return vertexWithItsNeigboursSubGraphCreator.createVertexWithItsNeigboursSubGraph(vertexIndex);
	}

	public boolean isDirected() {
		return meta.isDirected();
	}

	public boolean isUndirected() {
		return ! isDirected();
	}

	/**
	 * Only a switch to the other mode is allowed; asking for the current mode throws. The edges
	 * are transformed before the flag changes, and that order is required: while the graph is
	 * still directed, existsEdge and removeEdge match only the stored direction, so
	 * transformToUndirected finds real reverse pairs instead of each edge matching itself.
	 */
	public void setDirected(boolean newIsDirected) {
		if ((newIsDirected && isDirected()) || ! newIsDirected && isUndirected()) {
			throw new RuntimeException("Interner Logikfeler gerichtet / ungerichtet!");
		}
		if (isDirected()) {
			transformToUndirected();
		} else {
			transformToDirected();
		}
		meta.setDirected(newIsDirected);
	}

	/**
	 * Drops one edge of each reverse pair and restarts the scan after each removal, so the loop
	 * never continues over a changed list. For (0,1), (1,0) and (2,3), the first pass removes
	 * (1,0), and the second pass finds nothing and ends.
	 */
	private void transformToUndirected() {
		boolean changeMade = true;
		while (changeMade) {
			changeMade = false;
			for (Edge first : edges) {
				int start = first.getStartVertexIndex();
				int target = first.getTargetVertexIndex();
				if (existsEdge(target, start)) {
					removeEdge(target, start);
					changeMade = true;
					break;
				}
			}
		}
	}

	/**
	 * Each stored edge becomes one directed edge in its stored direction, so nothing changes.
	 */
	private void transformToDirected() {
		// NOP
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((edges == null) ? 0 : edges.hashCode());
		result = prime * result + ((meta == null) ? 0 : meta.hashCode());
		result = prime * result + ((vertices == null) ? 0 : vertices.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Graph other = (Graph)obj;
		if (edges == null) {
			if (other.edges != null) {
				return false;
			}
		} else if (!edges.equals(other.edges)) {
			return false;
		}
		if (meta == null) {
			if (other.meta != null) {
				return false;
			}
		} else if (!meta.equals(other.meta)) {
			return false;
		}
		if (vertices == null) {
			if (other.vertices != null) {
				return false;
			}
		} else if (!vertices.equals(other.vertices)) {
			return false;
		}
		return true;
	}

}
