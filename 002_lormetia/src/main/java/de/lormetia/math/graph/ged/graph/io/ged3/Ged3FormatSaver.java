/*
 * Writes a Graph as the tagged text that Ged3FormatLoader reads: a <graph> element holding the
 * metadata tags, then <vertices> and <edges> with one block per vertex or edge. createSaveString
 * appends the metadata, vertices and edges in that order, then turns every >default< value outside
 * title tags into >undef<. The vertex and edge counts written first are the list sizes at save
 * time, and the loader checks them against the blocks it finds.
 */
package de.lormetia.math.graph.ged.graph.io.ged3;

import de.lormetia.basics.text.xml.generation.XmlBuilder;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.MetaData;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.EdgeStyle;
import de.lormetia.math.graph.ged.graph.edge.Edges;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.graph.vertex.Vertices;

public class Ged3FormatSaver {
		
	private final Vertices vertices;
	private final Edges edges;
	private MetaData meta;
	
	/**
	 * Replaced by a new XmlBuilder on every createSaveString call, so a repeated call doesn't
	 * append to earlier output.
	 */
	private XmlBuilder builder;
	
	public Ged3FormatSaver(Graph graph) {
		this.meta = graph.getMeta();
		this.vertices = graph.getVertices();
		this.edges = graph.getEdges();
	}
	
	// TODO Klasse wirklich noch nötig?
	// TODO ganze kompatibilitäsgeschichte prüfen und dann wohl auch 1 und 2 speichern raus
	// TODO spezielle Fälle mit Defaultwerten prüfen
	public String createSaveString() {
		builder = new XmlBuilder();
		builder.appendOpeningTag("graph");
		appendGraph();
		builder.appendClosingTag("graph");
		
		// Im GED wird undef (nicht default) für die Defaultwerte benutzt
		String saveString = builder.toString();
        // A title is the user's own text, so a title "default" stays as it is.
        return saveString.replaceAll("(?<!<title)>default<", ">undef<");
	}

	private void appendGraph() {
		appendMetaData();
		appendVertices();
		appendEdges();
	}

	/**
	 * Writes one of each metadata tag that the loader's switch accepts; an unknown tag would make
	 * the load fail. Flags become "1" or "0", and the loader reads any value above zero as true.
	 */
	private void appendMetaData() {
        builder.appendInTag("vertexnumber", vertices.size())
        	   .appendInTag("edgenumber", edges.size())
        	   .appendInTag("defaultvertexcolor", meta.getDefaultVertexColor().toBigColorString())
        	   .appendInTag("defaultedgecolor", meta.getDefaultEdgeColor().toBigColorString())
        	   .appendInTag("defaultradius", meta.getDefaultRadius())
        	   .appendInTag("backgroundcolor", meta.getBackgroundColor().toBigColorString())
        	   .appendInTag("showgrid", meta.isShowGrid() ? "1" : "0")
        	   .appendInTag("griddistance", meta.getGridDistance())
        	   .appendInTag("snapingrid", meta.isSnapInGrid() ? "1" : "0")
        	   .appendInTag("gridcolor", meta.getGridColor().toBigColorString())
        	   .appendInTag("backgroundpicture", meta.getBackgroundPicture())
        	   .appendInTag("defaultedgewidth", meta.getDefaultEdgeWidth())
        	   .appendInTag("filename", ""); 
	}

	private void appendVertices() {
		builder.appendOpeningTag("vertices");
		for (Vertex vertex : vertices) {
			appendVertex(vertex);
		}
		builder.appendClosingTag("vertices");
	}

	/**
	 * The loader ignores the number tag. Title and weight positions are always written as NW and
	 * SO, so after loading the offsets are recomputed from these fixed directions, not taken from
	 * the vertex.
	 */
	private void appendVertex(Vertex vertex) {
		builder.appendOpeningTag("vertex")
		       .appendInTag("number", vertex.getIndex())
		       .appendInTag("x", vertex.getX())
		       .appendInTag("y", vertex.getY())
		       .appendInTag("color", vertex.getColor().toBigColorString())
		       .appendInTag("radius", defaultRadius(vertex))
		       .appendInTag("title", vertex.getLabel())
		       .appendInTag("weight", defaultWeight(vertex))
		       // TODO Opfern für Seichnung von Inkompatibilität...
		       .appendInTag("titleposition", "NW")
		       .appendInTag("weightposition", "SO")
		       .appendInTag("titlecolor", vertex.getLabelColor().toBigColorString())
		       .appendInTag("weightcolor", vertex.getWeightColor().toBigColorString())
		       .appendClosingTag("vertex");
	}
	
	/**
	 * A vertex without its own radius is written as "default", which createSaveString turns into
	 * "undef"; the loader maps that back with setRadiusToDefault.
	 */
	private String defaultRadius(Vertex vertex) {
		if (vertex.hasRadius()) {
			return Integer.toString(vertex.getRadius());
		} else {
			return "default";
		}
	}

	/**
	 * "default" ends up as "undef", which the loader reads as Vertex.NO_WEIGHT; any other weight
	 * uses Double.toString, for example 2.5 gives "2.5".
	 */
	private String defaultWeight(Vertex vertex) {
		if (vertex.hasWeight()) {
			return Double.toString(vertex.getWeight());
		} else {
			return "default";
		}
	}

	/**
	 * edgeNumber is just the position 0, 1, 2, … in the list; the loader takes the endpoints from
	 * startvertex and endvertex and ignores this number.
	 */
	private void appendEdges() {
		builder.appendOpeningTag("edges");
		int edgeNumber = 0;
		for (Edge edge : edges) {
			appendEdge(edgeNumber, edge);
			edgeNumber++;
		}
		builder.appendClosingTag("edges");
	}

	/**
	 * When a k_ins edge is loaded, two Edge objects are added, one for each direction, so an
	 * undirected graph saved with 3 edges reads back with 6.
	 */
	private void appendEdge(int edgeNumber, Edge edge) {
		// The loader requires a "form": one way (k_inh) in a directed graph, both ways (k_ins) in an
		// undirected one, since ged3 stores no direction for the graph.
		builder.appendOpeningTag("edge")
               .appendInTag("number", edgeNumber)
               .appendInTag("startvertex", edge.getStartVertexIndex())
               .appendInTag("endvertex", edge.getTargetVertexIndex())
               .appendInTag("form", meta.isDirected() ? "k_inh" : "k_ins")
               .appendInTag("color", edge.getColor().toBigColorString())
               .appendInTag("stil", determineEdgeType(edge.getStyle()))
               .appendInTag("width", edge.getWidth())
               .appendInTag("title", edge.getLabel())
               .appendInTag("weight", edge.getWeight())
               // TODO Opfern für Seichnung von Inkompatibilität...
		       .appendInTag("titleposition", "NW")
		       .appendInTag("weightposition", "SO")
               .appendInTag("titlecolor", edge.getLabelColor().toBigColorString())
               .appendInTag("weightcolor", edge.getWeightColor().toBigColorString())
               .appendClosingTag("edge");
	}

	/**
	 * Inverse of the loader's stil switch; any style not listed is written as "0" and therefore
	 * loads as NORMAL.
	 */
	private String determineEdgeType(EdgeStyle style) {
		switch (style) {
		case NORMAL:
			return "0";
		case DASHED:
			return "gestrichelt";
		case DOTTED:
			return "gepunktet";
		default:
			return "0";
		}
	}
}
