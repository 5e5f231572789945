/*
 * Writes a Graph as ged4 text, the inverse of Ged4FormatLoader. createSaveString starts a new
 * StringBuilder, then appends one meta line, one line per vertex and one line per edge, in that
 * order. Each line is a one-letter type, a semicolon, and the line's Variables joined by
 * Variable.variableListToSemicolonJoinedEquationList. Meta values are always written in full. For
 * vertices and edges only the identifying fields are always written, and a round trip keeps any
 * other value only if a freshly created Vertex or Edge starts with the same default.
 */
package de.lormetia.math.graph.ged.graph.io.ged4;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.text.handling.BooleanHandling;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.MetaData;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.Edges;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.graph.vertex.Vertices;
import de.lormetia.math.graph.ged.pixel.PixelPoint;

import java.util.List;

public class Ged4FormatSaver {
	
	/**
	 * The meta, vertices and edges references are captured from the graph at construction, and
	 * createSaveString reads from these rather than from the graph.
	 */
	private final Vertices vertices;
	
	private final Edges edges;
	
	private MetaData meta;
	
	
	// State
	
	private StringBuilder builder;

	public Ged4FormatSaver(Graph graph) {
		meta = graph.getMeta();
		vertices = graph.getVertices();
		edges = graph.getEdges();
	}

	public String createSaveString() {
		builder = new StringBuilder();
		appendMetaData();
		appendVertices();
		appendEdges();
		return builder.toString();
	}

	private void appendMetaData() {
		String variables = Variable.variableListToSemicolonJoinedEquationList(createMetaVariables());
		// The m; prefix must stay equal to Ged4LoadAndSaveConstants.META_LINE_START, which the
		// loader compares against; the same holds for v; and e; below.
		builder.append("m;" + variables + "\n");
	}

	private List<Variable> createMetaVariables() {
		// All eleven meta keys are written, one for each case the loader's meta switch handles.
		// Booleans go through BooleanHandling.booleanToString and colors through toColorString.
		return CollectionsHelper.buildListFrom(
				new Variable(Ged4LoadAndSaveConstants.META_DIRECTED,
						BooleanHandling.booleanToString(meta.isDirected())),
				new Variable(Ged4LoadAndSaveConstants.META_DEFAULT_VERTEX_COLOR,
						meta.getDefaultVertexColor().toColorString()),
				new Variable(Ged4LoadAndSaveConstants.META_DEFAULT_EDGE_COLOR,
						meta.getDefaultEdgeColor().toColorString()),
				new Variable(Ged4LoadAndSaveConstants.META_DEFAULT_RADIUS,
						meta.getDefaultRadius()),
				new Variable(Ged4LoadAndSaveConstants.META_BACKGROUND_COLOR,
						meta.getBackgroundColor().toColorString()),
				new Variable(Ged4LoadAndSaveConstants.META_SHOW_GRID,
						BooleanHandling.booleanToString(meta.isShowGrid())),
				new Variable(Ged4LoadAndSaveConstants.META_GRID_DISTANCE,
						meta.getGridDistance()),
				new Variable(Ged4LoadAndSaveConstants.META_SNAP_IN_GRID,
						BooleanHandling.booleanToString(meta.isSnapInGrid())),
				new Variable(Ged4LoadAndSaveConstants.META_GRID_COLOR,
						meta.getGridColor().toColorString()),
				new Variable(Ged4LoadAndSaveConstants.META_BACKGROUND_PICTURE,
						meta.getBackgroundPicture()),
				new Variable(Ged4LoadAndSaveConstants.META_DEFAULT_EDGE_WIDTH,
						meta.getDefaultEdgeWidth())
				);
	}

	private void appendVertices() {
		for (Vertex vertex : vertices) {
			appendVertex(vertex);
		}
	}

	private void appendVertex(Vertex vertex) {
		String variables = Variable.variableListToSemicolonJoinedEquationList(createVertexVariables(vertex));
		builder.append("v;" + variables + "\n");
	}

	private List<Variable> createVertexVariables(Vertex vertex) {
		// The list returned by buildListFrom must accept add, since the optional entries below are
		// appended to it.
		List<Variable> variables = CollectionsHelper.buildListFrom(
				new Variable(Ged4LoadAndSaveConstants.VERTEX_NUMBER,
						vertex.getIndex()),
				new Variable(Ged4LoadAndSaveConstants.VERTEX_X,
						vertex.getCoordinates().getX()),
				new Variable(Ged4LoadAndSaveConstants.VERTEX_Y,
						vertex.getCoordinates().getY())
				);
		if (!vertex.hasDefaultColor()) {
			variables.add(new Variable(Ged4LoadAndSaveConstants.VERTEX_COLOR,
					vertex.getColor().toColorString()));
		}
		if (!vertex.hasDefaultRadius()) {
			variables.add(new Variable(Ged4LoadAndSaveConstants.VERTEX_RADIUS, vertex.getRadius()));
		}
		// Labels pass through Ged4Helper.hideUsedCharactersInLabel because semicolon separates
		// parts and the equals sign separates name from value. A label a=b;c is written as a-b,c
		// and read back in that altered form.
		if (vertex.hasLabel()) {
			String label = Ged4Helper.hideUsedCharactersInLabel(vertex.getLabel());
			variables.add(new Variable(Ged4LoadAndSaveConstants.VERTEX_LABEL, label));
		}
		// Both distance components are written together whenever the point is not the default,
		// even if only one of them changed.
		if (!vertex.hasDefaultLabelDistance()) {
			PixelPoint labelDistance = vertex.getLabelDistance();
			variables.add(new Variable(Ged4LoadAndSaveConstants.VERTEX_LABEL_X_DISTANCE, labelDistance.getX()));
			variables.add(new Variable(Ged4LoadAndSaveConstants.VERTEX_LABEL_Y_DISTANCE, labelDistance.getY()));
		}
		if (!vertex.hasDefaultLabelColor()) {
			variables.add(new Variable(Ged4LoadAndSaveConstants.VERTEX_LABEL_COLOR,
					vertex.getLabelColor().toColorString()));
		}
		if (vertex.hasWeight()) {
			variables.add(new Variable(Ged4LoadAndSaveConstants.VERTEX_WEIGHT, vertex.getWeight()));
		}
		if (!vertex.hasDefaultWeightDistance()) {
			PixelPoint weightDistance = vertex.getWeightDistance();
			variables.add(new Variable(Ged4LoadAndSaveConstants.VERTEX_WEIGHT_X_DISTANCE, weightDistance.getX()));
			variables.add(new Variable(Ged4LoadAndSaveConstants.VERTEX_WEIGHT_Y_DISTANCE, weightDistance.getY()));
		}
		if (!vertex.hasDefaultWeightColor()) {
			variables.add(new Variable(Ged4LoadAndSaveConstants.VERTEX_WEIGHT_COLOR,
					vertex.getWeightColor().toColorString()));
		}
		return variables;
	}

	private void appendEdges() {
		for (Edge edge : edges) {
			appendEdge(edge);
		}
	}

	private void appendEdge(Edge edge) {
		String variables = Variable.variableListToSemicolonJoinedEquationList(createEdgeVariables(edge));
		builder.append("e;" + variables + "\n");
	}

	private List<Variable> createEdgeVariables(Edge edge) {
		// Start and end indices are always written because Ged4EdgeLoader rejects an edge line
		// that lacks either one.
		List<Variable> variables = CollectionsHelper.buildListFrom(
				new Variable(Ged4LoadAndSaveConstants.EDGE_START_VERTEX,
						edge.getStartVertexIndex()),
				new Variable(Ged4LoadAndSaveConstants.EDGE_END_VERTEX,
						edge.getTargetVertexIndex())
				);
		if (!edge.hasDefaultColor()) {
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_COLOR,
					edge.getColor().toColorString()));
		}
		if (!edge.hasDefaultStyle()) {
			// The style is written with toString, and the loader accepts only NORMAL, DASHED and
			// DOTTED, so the text EdgeStyle produces has to match those constants.
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_STYLE,
					edge.getStyle().toString()));
		}
		if (!edge.hasDefaultWidth()) {
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_WIDTH, edge.getWidth()));
		}
		if (edge.hasLabel()) {
			String label = Ged4Helper.hideUsedCharactersInLabel(edge.getLabel());
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_LABEL, label));
		}
		if (!edge.hasDefaultLabelDistance()) {
			PixelPoint labelDistance = edge.getLabelDistance();
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_LABEL_X_DISTANCE, labelDistance.getX()));
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_LABEL_Y_DISTANCE, labelDistance.getY()));
		}
		if (!edge.hasDefaultLabelColor()) {
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_LABEL_COLOR,
					edge.getLabelColor().toColorString()));
		}
		// Weight, capacity and flow each follow the same pattern: the value, then both distance
		// components, then the color, each written only when non-default.
		if (!edge.hasDefaultWeight()) {
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_WEIGHT, edge.getWeight()));
		}
		if (!edge.hasDefaultWeightDistance()) {
			PixelPoint weightDistance = edge.getWeightDistance();
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_WEIGHT_X_DISTANCE, weightDistance.getX()));
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_WEIGHT_Y_DISTANCE, weightDistance.getY()));
		}
		if (!edge.hasDefaultWeightColor()) {
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_WEIGHT_COLOR,
					edge.getWeightColor().toColorString()));
		}
		if (!edge.hasDefaultCapacity()) {
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_CAPACITY, edge.getCapacity()));
		}
		if (!edge.hasDefaultCapacityDistance()) {
			PixelPoint capacityDistance = edge.getCapacityDistance();
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_CAPACITY_X_DISTANCE, capacityDistance.getX()));
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_CAPACITY_Y_DISTANCE, capacityDistance.getY()));
		}
		if (!edge.hasDefaultCapacityColor()) {
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_CAPACITY_COLOR,
					edge.getCapacityColor().toColorString()));
		}
		if (!edge.hasDefaultFlow()) {
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_FLOW, edge.getFlow()));
		}
		if (!edge.hasDefaultFlowDistance()) {
			PixelPoint flowDistance = edge.getFlowDistance();
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_FLOW_X_DISTANCE, flowDistance.getX()));
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_FLOW_Y_DISTANCE, flowDistance.getY()));
		}
		if (!edge.hasDefaultFlowColor()) {
			variables.add(new Variable(Ged4LoadAndSaveConstants.EDGE_FLOW_COLOR,
					edge.getFlowColor().toColorString()));
		}
		return variables;
	}

}
