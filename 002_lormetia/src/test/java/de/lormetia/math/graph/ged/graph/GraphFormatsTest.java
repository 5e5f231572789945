/*
 * Checks the ged4 and ged3 text formats of Graph. A directed graph with every meta, vertex and
 * edge property set is saved, reloaded and compared. Broken ged4 lines must throw, and the ged3
 * edge forms must map to one or two directed edges. ged4 is expected to keep everything except the
 * label separators; ged3 is compared only on the fields listed in its round trip.
 */
package de.lormetia.math.graph.ged.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.lormetia.basics.exceptions.WrongSourceFormatException;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.EdgeStyle;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.pixel.PixelPoint;

import java.util.function.Consumer;

import org.junit.Test;

/**
 * The rules of the ged4 and ged3 file formats.
 */
public class GraphFormatsTest {

	/**
	 * Three distinct colors let a save or load that swaps two color fields show up as a
	 * difference.
	 */
	private static final GedColor C1 = new GedColor("#112233");
	private static final GedColor C2 = new GedColor("#445566");
	private static final GedColor C3 = new GedColor("#778899");

	/**
	 * A directed graph with changed meta data, a vertex with every property, two plain ones, an
	 * edge with every property, a plain edge and an edge both ways.
	 */
	private static Graph createDirectedGraph() {
		Graph graph = new Graph();
		MetaData meta = graph.getMeta();
		meta.setDefaultVertexColor(C1);
		meta.setDefaultEdgeColor(C2);
		meta.setDefaultRadius(6);
		meta.setBackgroundColor(C3);
		meta.setShowGrid(true);
		meta.setGridDistance(25);
		meta.setSnapInGrid(true);
		meta.setGridColor(C2);
		meta.setBackgroundPicture("bild.jpg");
		meta.setDefaultEdgeWidth(2);

		// Vertex 0 sets every property, including a label that holds the format's separators ";"
		// and "=".
		Vertex full = new Vertex();
		full.setCoordinates(new PixelPoint(25, 50));
		full.setColor(C1);
		full.setRadius(7);
		full.setLabel("a;b=c");
		full.setLabelDistance(new PixelPoint(3, -4));
		full.setLabelColor(C2);
		full.setWeight(2.5);
		full.setWeightDistance(new PixelPoint(-6, 8));
		full.setWeightColor(C3);
		graph.addVertex(full);
		// Vertices 1 and 2 leave radius and color to the meta defaults, so the defaults must also
		// survive a round trip.
		graph.addVertex(new Vertex(new PixelPoint(100, 50), Vertex.USE_DEFAULT_RADIUS, GedColor.DEFAULT));
		graph.addVertex(new Vertex(new PixelPoint(100, 150), Vertex.USE_DEFAULT_RADIUS, GedColor.DEFAULT));

		Edge edge = new Edge(0, 1, C3);
		edge.setStyle(EdgeStyle.DASHED);
		edge.setWidth(3);
		edge.setLabel("Kante");
		edge.setLabelDistance(new PixelPoint(1, 2));
		edge.setLabelColor(C1);
		// A negative weight and a zero flow check that sign and zero are written and read back.
		edge.setWeight(-1.5);
		edge.setWeightDistance(new PixelPoint(3, 4));
		edge.setWeightColor(C2);
		edge.setCapacity(10);
		edge.setCapacityDistance(new PixelPoint(5, 6));
		edge.setCapacityColor(C3);
		edge.setFlow(0);
		edge.setFlowDistance(new PixelPoint(7, 8));
		edge.setFlowColor(C1);
		graph.addEdge(edge);
		// Besides the full edge 0-1 there are plain edges 0-2 and 1-2, and the dotted edge 2-1
		// makes 1-2 an edge both ways.
		graph.addEdge(0, 2);
		graph.addEdge(1, 2);
		Edge back = new Edge(2, 1);
		back.setStyle(EdgeStyle.DOTTED);
		graph.addEdge(back);
		return graph;
	}

	private static void assertSameGraph(Graph expected, Graph actual) {
		// Compares through equals of MetaData, Vertex and Edge, index by index, so a loader that
		// reorders vertices or edges fails even with the same content.
		assertEquals(expected.getMeta(), actual.getMeta());
		assertEquals(expected.getNumberOfVertices(), actual.getNumberOfVertices());
		for (int i = 0; i < expected.getNumberOfVertices(); i++) {
			assertEquals(expected.getVertex(i), actual.getVertex(i));
		}
		assertEquals(expected.getNumberOfEdges(), actual.getNumberOfEdges());
		for (int i = 0; i < expected.getNumberOfEdges(); i++) {
			assertEquals(expected.getEdge(i), actual.getEdge(i));
		}
	}

	private static Graph ged4(String text) {
		Graph graph = new Graph();
		graph.loadFromGed4Format(text);
		return graph;
	}

	private static Graph ged3(String text) {
		Graph graph = new Graph();
		graph.loadFromGed3Format(text);
		return graph;
	}

	@Test
	public void ged4RoundTripKeepsEverything() {
		Graph graph = createDirectedGraph();
		String text = graph.saveToGed4Format();
		Graph loaded = ged4(text);
		// ";" and "=" separate the parts of a line, so a label loses them.
		assertEquals("a,b-c", loaded.getVertex(0).getLabel());
		// Once the original label is changed to the loaded one, the whole graph must match, and
		// saving the loaded graph must give exactly the same text.
		graph.getVertex(0).setLabel("a,b-c");
		assertSameGraph(graph, loaded);
		assertEquals(text, loaded.saveToGed4Format());

		Graph undirected = new Graph();
		undirected.getMeta().setDirected(false);
		undirected.addVertex(new Vertex());
		undirected.addVertex(new Vertex(new PixelPoint(40, 40), 3, GedColor.DEFAULT));
		// The edge is added as 1-0, yet existsEdge(0, 1) is expected below, so an undirected graph
		// finds an edge from either end.
		undirected.addEdge(1, 0);
		Graph loadedUndirected = ged4(undirected.saveToGed4Format());
		assertSameGraph(undirected, loadedUndirected);
		assertTrue(loadedUndirected.existsEdge(0, 1));
	}

	@Test
	public void ged4RejectsBrokenLines() {
		// Each broken text follows this meta line and must throw a RuntimeException. The cases
		// are: a first vertex numbered 1, a vertex without a number, an edge without a start, an
		// edge without an end, an unknown style, a loop 0-0, a duplicate edge, an unknown line
		// kind "x", and a key without "=".
		String meta = "m;directed=ja\n";
		String vertices = "v;number=0;x=0;y=0\nv;number=1;x=9;y=9\n";
		for (String broken : new String[] {
				"v;number=1;x=0;y=0",
				"v;x=0;y=0",
				vertices + "e;endVertex=1",
				vertices + "e;startVertex=0",
				vertices + "e;startVertex=0;endVertex=1;style=WAVY",
				vertices + "e;startVertex=0;endVertex=0",
				vertices + "e;startVertex=0;endVertex=1\ne;startVertex=0;endVertex=1",
				"x;y=1",
				"v;number" }) {
			try {
				ged4(meta + broken);
				fail("geladen: " + broken);
			} catch (RuntimeException expected) {
				// wie gewünscht
			}
		}
	}

	@Test
	public void ged3RoundTripWithAnEdgeAndABothWayEdge() {
		Graph graph = createDirectedGraph();
		String text = graph.saveToGed3Format();
		// The saved text must use the k_inh form, which ged3EdgeForms below accepts as a single
		// edge.
		assertTrue(text, text.contains("<form>k_inh</form>"));
		Graph loaded = ged3(text);
		// Compared field by field rather than with assertSameGraph, so label and weight distances,
		// capacity and flow are not checked for ged3.
		assertEquals(graph.getMeta(), loaded.getMeta());
		assertEquals(graph.getNumberOfVertices(), loaded.getNumberOfVertices());
		for (int i = 0; i < graph.getNumberOfVertices(); i++) {
			Vertex expected = graph.getVertex(i);
			Vertex actual = loaded.getVertex(i);
			assertEquals(expected.getCoordinates(), actual.getCoordinates());
			assertEquals(expected.getColor(), actual.getColor());
			assertEquals(expected.getRadius(), actual.getRadius());
			assertEquals(expected.getLabel(), actual.getLabel());
			assertEquals(expected.getWeight(), actual.getWeight(), 0);
			assertEquals(expected.getLabelColor(), actual.getLabelColor());
			assertEquals(expected.getWeightColor(), actual.getWeightColor());
		}
		assertEquals(graph.getNumberOfEdges(), loaded.getNumberOfEdges());
		for (int i = 0; i < graph.getNumberOfEdges(); i++) {
			Edge expected = graph.getEdge(i);
			Edge actual = loaded.getEdge(i);
			assertEquals(expected.getStartVertexIndex(), actual.getStartVertexIndex());
			assertEquals(expected.getTargetVertexIndex(), actual.getTargetVertexIndex());
			assertEquals(expected.getColor(), actual.getColor());
			assertEquals(expected.getStyle(), actual.getStyle());
			assertEquals(expected.getWidth(), actual.getWidth());
			assertEquals(expected.getLabel(), actual.getLabel());
			assertEquals(expected.getWeight(), actual.getWeight(), 0);
			assertEquals(expected.getLabelColor(), actual.getLabelColor());
			assertEquals(expected.getWeightColor(), actual.getWeightColor());
		}

		// ged3 knows no undirected graph: an undirected edge comes back as an edge both ways.
		Graph undirected = new Graph();
		undirected.getMeta().setDirected(false);
		undirected.addVertex(new Vertex());
		undirected.addVertex(new Vertex(new PixelPoint(40, 40), 3, GedColor.DEFAULT));
		undirected.addEdge(0, 1);
		Graph loadedUndirected = ged3(undirected.saveToGed3Format());
		// The one undirected edge is written so that it loads as two directed edges.
		assertEquals(2, loadedUndirected.getNumberOfEdges());
		assertTrue(loadedUndirected.existsEdge(0, 1));
		assertTrue(loadedUndirected.existsEdge(1, 0));
	}

	private static String ged3Text(int edgeNumber, String edgeTags) {
		// A minimal ged3 document with two vertices and one edge 0-1 titled "t"; edgeNumber lets
		// the header disagree with the single edge element.
		return "<graph><vertexnumber>2</vertexnumber><edgenumber>" + edgeNumber + "</edgenumber>"
				+ "<vertices><vertex><x>0</x><y>0</y></vertex><vertex><x>50</x><y>0</y></vertex></vertices>"
				+ "<edges><edge><startvertex>0</startvertex><endvertex>1</endvertex>" + edgeTags
				+ "<title>t</title></edge></edges></graph>";
	}

	@Test
	public void ged3EdgeForms() {
		// Both k_inb and k_ins must load as two separate Edge objects, 0-1 and 1-0, and the title
		// becomes the backward edge's label as well.
		for (String form : new String[] { "k_inb", "k_ins" }) {
			Graph graph = ged3(ged3Text(1, "<form>" + form + "</form>"));
			assertEquals(form, 2, graph.getNumberOfEdges());
			Edge forward = graph.getEdge(0, 1);
			Edge backward = graph.getEdge(1, 0);
			assertNotSame(forward, backward);
			assertEquals(0, forward.getStartVertexIndex());
			assertEquals("t", backward.getLabel());
		}
		// k_inz must load as the single edge 1-0 only.
		Graph backwardOnly = ged3(ged3Text(1, "<form>k_inz</form>"));
		assertEquals(1, backwardOnly.getNumberOfEdges());
		assertTrue(backwardOnly.existsEdge(1, 0));
		assertFalse(backwardOnly.existsEdge(0, 1));

		Consumer<String> fails = text -> {
			try {
				ged3(text);
				fail("geladen: " + text);
			} catch (RuntimeException expected) {
				// wie gewünscht
			}
		};
		// The form tag is missing, the header counts 2 edges for one, it counts 3 vertices for
		// two, and an unknown tag comes before vertexnumber; each must throw.
		fails.accept(ged3Text(1, ""));
		fails.accept(ged3Text(2, "<form>k_inh</form>"));
		fails.accept(ged3Text(1, "<form>k_inh</form>").replace("<vertexnumber>2", "<vertexnumber>3"));
		fails.accept(ged3Text(1, "<form>k_inh</form>").replace("<vertexnumber>", "<unbekannt>1</unbekannt><vertexnumber>"));
		try {
			// A document without <edges> must throw exactly WrongSourceFormatException.
			ged3(ged3Text(1, "<form>k_inh</form>").replace("<edges>", "<kanten>"));
			fail("ohne <edges> geladen");
		} catch (WrongSourceFormatException expected) {
			// wie gewünscht
		}
	}
}
