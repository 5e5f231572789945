/*
 * Draws a graph onto an AWT Graphics. paintGraph stores the Graphics and a new Graph built from
 * the argument, then paints every vertex as a filled circle with its texts, and then the outgoing
 * edges of every vertex. Each edge is clipped to the rims of both vertex circles, stroked in its
 * style and, for directed graphs, finished with an arrowhead. Colours, radii and widths fall back
 * to defaults from the graph's MetaData. The fields set by paintGraph are shared by all helpers,
 * so the public drawLine and paintArrow need a prior paintGraph call.
 */
package de.lormetia.math.graph.ged.ui.graphpanel;

import de.lormetia.basics.text.NumberString;
import de.lormetia.math.geometry.Geometry;
import de.lormetia.math.geometry.Line;
import de.lormetia.math.geometry.Point;
import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.MetaData;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.EdgeStyle;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.pixel.PixelPoint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Stroke;

public class GraphPainter {
	private Graphics graphics = null;
	private Graph graph = null;
	private MetaData meta;
	/**
	 * Nothing in this class changes these two flags, so arrows are always drawn and always filled
	 * for directed graphs.
	 */
	private boolean fillArrows = true;
	private boolean drawArrows = true;

	/**
	 * Vertices are painted before edges, so edge lines and edge texts overlap vertex labels and
	 * weights wherever they meet.
	 */
	public void paintGraph(Graphics graphics, Graph graph) {
		this.graphics = graphics;
		this.graph = new Graph(graph);
		meta = this.graph.getMeta();
		paintVertices();
		paintEdges();
	}

	private void paintVertices() {
		for (final Vertex vertex : graph.getVertices()) {
			paintVertex(vertex);
		}
	}

	private void paintVertex(final Vertex vertex) {
		final PixelPoint coordinates = vertex.getCoordinates();
		final int x = coordinates.getX();
		final int y = coordinates.getY();
		final int radius = radiusOrDefaultRadius(vertex.getRadius());
		
		GedColor gedColor = colorOrDefaultColor(vertex.getColor(), meta.getDefaultVertexColor());
		Color color = gedColor.toSwingColor();
		graphics.setColor(color);
		// fillOval takes the bounding box's top-left corner, so subtracting the radius centres the
		// circle on the vertex: x=100 and radius 10 give a box from 90 to 110.
		graphics.fillOval(x - radius, y - radius, 2 * radius, 2 * radius);
		
		paintVertexLabel(vertex, gedColor);
		paintVertexWeight(vertex, gedColor);
	}
	
	private int radiusOrDefaultRadius(int radius) {
		/* -16 marks a vertex without its own radius. */
		if (radius == Vertex.USE_DEFAULT_RADIUS)
			return meta.getDefaultRadius();
		return radius;
	}

	/**
	 * Used in a cascade: a vertex or edge colour falls back to the MetaData default, and a text
	 * colour falls back to that already resolved colour rather than to the default.
	 */
	private GedColor colorOrDefaultColor(GedColor color, GedColor defaultColor) {
		if (GedColor.isDefaultColor(color))
			return defaultColor;
		return color;
	}
	
	private void paintVertexLabel(Vertex vertex, GedColor vertexColor) {
		if (vertex.hasLabel())
			reallyPaintVertexLabel(vertex, vertexColor);
	}

	private void reallyPaintVertexLabel(Vertex vertex, GedColor vertexColor) {
		String label = vertex.getLabel();
		GedColor color = colorOrDefaultColor(vertex.getLabelColor(), vertexColor);
				
		PixelPoint vertexCoordinates = vertex.getCoordinates();
		PixelPoint labelDistance = vertex.getLabelDistance();
		// The label offset is added to the vertex centre; drawString treats y as the text
		// baseline.
		int x = vertexCoordinates.getX() + labelDistance.getX();
		int y = vertexCoordinates.getY() + labelDistance.getY();
		
		graphics.setColor(color.toSwingColor());
		graphics.drawString(label, x, y);
	}

	private void paintVertexWeight(Vertex vertex, GedColor vertexColor) {
		if (vertex.hasWeight())
			reallyPaintVertexWeight(vertex, vertexColor);
	}

	private void reallyPaintVertexWeight(Vertex vertex, GedColor vertexColor) {
		// The weight is printed with Double.toString and then passed through
		// NumberString.removeZeroEnding before drawing.
		String weightAsString = NumberString.removeZeroEnding(Double.toString(vertex.getWeight()));
		GedColor color = colorOrDefaultColor(vertex.getWeightColor(), vertexColor);
				
		PixelPoint vertexCoordinates = vertex.getCoordinates();
		PixelPoint weightDistance = vertex.getWeightDistance();
		int x = vertexCoordinates.getX() + weightDistance.getX();
		int y = vertexCoordinates.getY() + weightDistance.getY();
		
		graphics.setColor(color.toSwingColor());
		graphics.drawString(weightAsString, x, y);
	}

	private void paintEdges() {
		for (final Vertex vertex : graph.getVertices()) {
			paintEdgesBeginningAtVertex(vertex);
		}
	}

	private void paintEdgesBeginningAtVertex(Vertex vertex) {
		PixelPoint start = vertex.getCoordinates();
		int startRadius = radiusOrDefaultRadius(vertex.getRadius());
		// Each edge is looked up from its start vertex, with the target fetched by index to get
		// its centre and radius.
		for (Edge edge : graph.getEdgesStartingFromVertex(vertex)) {
			int targetVertexIndex = edge.getTargetVertexIndex();
			Vertex endVertex = graph.getVertex(targetVertexIndex);
			PixelPoint end = endVertex.getCoordinates();
			int endRadius = radiusOrDefaultRadius(endVertex.getRadius());
			Line line = new Line(start.toMathPoint(), end.toMathPoint());
			// Edges whose vertex circles touch or overlap are skipped: radii 10 and 10 at a centre
			// distance of 20 draw nothing, while 21 draws the edge. Because of this check, an edge
			// from a vertex back to itself is never painted.
			if (line.getDistance() > startRadius + endRadius)
				paintEdge(edge, startRadius, endRadius, line);
		}
	}

	private void paintEdge(Edge edge, int startRadius, int endRadius, Line line) {
		GedColor edgeColor = colorOrDefaultColor(edge.getColor(), meta.getDefaultEdgeColor());
		int thickness = widthOrDefaultWidth(edge.getWidth());
		
		Geometry geometry = new Geometry();
		// Both ends are moved along the centre line onto the circle rims, so the stroke starts and
		// ends at the vertex outlines.
		Point reellStart = geometry.getPointOnLineWithDistanceToStartPoint(line, startRadius);
		Point reellEnd = geometry.getPointOnLineWithDistanceToEndPoint(line, endRadius);

		int reellArrowEndRadius = endRadius;
		if (drawArrows && graph.isDirected()) {
			int arrowLength = getArrowLength(thickness);
			// The stroked line stops arrowLength + 5 before the end rim, leaving a gap of 5 pixels
			// before the arrow base. With thickness 2 the arrow is 12 long, so the stroke ends
			// endRadius + 17 from the target centre.
			reellArrowEndRadius += arrowLength + 5;
		}
		
		Point reellArrowEnd = geometry.getPointOnLineWithDistanceToEndPoint(line, reellArrowEndRadius);
		
		
		Line reellLine = new Line(reellStart, reellEnd);
		Line reellLineToArrowEnd = new Line(reellStart, reellArrowEnd);
		
		EdgeStyle edgeStyle = edge.getStyle();
		drawLine(reellLineToArrowEnd, edgeColor.toSwingColor(), edgeStyle, thickness);
		
		if (drawArrows && graph.isDirected()) {
			// The arrow uses reellLine, not the shortened line, so its tip sits exactly on the
			// target rim.
			paintArrow(reellLine, edgeColor.toSwingColor(), edgeStyle, thickness);
		}

		// All four edge texts share this anchor, the midpoint between the two rims, and each one
		// adds its own offset to it.
		Point geometricCenter = geometry.calculateCenter(reellStart, reellEnd);
		PixelPoint labelCoordinates = new PixelPoint(geometricCenter);
		paintEdgeLabel(edge, edgeColor, labelCoordinates);
		paintEdgeWeight(edge, edgeColor, labelCoordinates);
		paintEdgeCapacity(edge, edgeColor, labelCoordinates);
		paintEdgeFlow(edge, edgeColor, labelCoordinates);
	}
	
	private int widthOrDefaultWidth(int width) {
		/* -17 marks an edge without its own width. */
		if (width == Edge.USE_DEFAULT_WIDTH)
			return meta.getDefaultEdgeWidth();
		return width;
	}

	private void paintEdgeLabel(Edge edge, GedColor edgeColor, PixelPoint labelCoordinates) {
		if (edge.hasLabel())
			reallyPaintEdgeLabel(edge, edgeColor, labelCoordinates);
	}

	private void reallyPaintEdgeLabel(Edge edge, GedColor edgeColor, PixelPoint labelCoordinates) {
		String label = edge.getLabel();
		// If the edge has no label colour of its own, the label takes the resolved edge colour.
		GedColor color = colorOrDefaultColor(edge.getLabelColor(), edgeColor);
				
		PixelPoint labelDistance = edge.getLabelDistance();
		int x = labelCoordinates.getX() + labelDistance.getX();
		int y = labelCoordinates.getY() + labelDistance.getY();
		
		graphics.setColor(color.toSwingColor());
		graphics.drawString(label, x, y);
	}

	private void paintEdgeWeight(Edge edge, GedColor edgeColor, PixelPoint labelCoordinates) {
		if (edge.hasWeight())
			reallyPaintEdgeWeight(edge, edgeColor, labelCoordinates);
	}

	private void reallyPaintEdgeWeight(Edge edge, GedColor edgeColor, PixelPoint labelCoordinates) {
		String weightAsString = NumberString.removeZeroEnding(Double.toString(edge.getWeight()));
		GedColor color = colorOrDefaultColor(edge.getWeightColor(), edgeColor);
				
		PixelPoint labelDistance = edge.getWeightDistance();
		int x = labelCoordinates.getX() + labelDistance.getX();
		int y = labelCoordinates.getY() + labelDistance.getY();
		
		graphics.setColor(color.toSwingColor());
		graphics.drawString(weightAsString, x, y);
	}

	private void paintEdgeCapacity(Edge edge, GedColor edgeColor, PixelPoint labelCoordinates) {
		if (edge.hasCapacity())
			reallyPaintEdgeCapacity(edge, edgeColor, labelCoordinates);
	}

	private void reallyPaintEdgeCapacity(Edge edge, GedColor edgeColor, PixelPoint labelCoordinates) {
		String capacityAsString = NumberString.removeZeroEnding(Double.toString(edge.getCapacity()));
		GedColor color = colorOrDefaultColor(edge.getCapacityColor(), edgeColor);
				
		PixelPoint labelDistance = edge.getCapacityDistance();
		int x = labelCoordinates.getX() + labelDistance.getX();
		int y = labelCoordinates.getY() + labelDistance.getY();
		
		graphics.setColor(color.toSwingColor());
		graphics.drawString(capacityAsString, x, y);
	}

	private void paintEdgeFlow(Edge edge, GedColor edgeColor, PixelPoint labelCoordinates) {
		if (edge.hasFlow())
			reallyPaintEdgeFlow(edge, edgeColor, labelCoordinates);
	}

	private void reallyPaintEdgeFlow(Edge edge, GedColor edgeColor, PixelPoint labelCoordinates) {
		String flowAsString = NumberString.removeZeroEnding(Double.toString(edge.getFlow()));
		GedColor color = colorOrDefaultColor(edge.getFlowColor(), edgeColor);
				
		PixelPoint labelDistance = edge.getFlowDistance();
		int x = labelCoordinates.getX() + labelDistance.getX();
		int y = labelCoordinates.getY() + labelDistance.getY();
		
		graphics.setColor(color.toSwingColor());
		graphics.drawString(flowAsString, x, y);
	}

	/**
	 * Like paintArrow, this public method uses the Graphics stored by the last paintGraph call.
	 */
	public void drawLine(Line startEndLine, GedColor color, EdgeStyle edgeStyle, int edgeThickness) {
		drawLine(startEndLine, color.toSwingColor(), edgeStyle, edgeThickness);
	}

	private void drawLine(Line startEndLine, Color color, EdgeStyle edgeStyle, int edgeThickness) {
		Stroke stroke = generateStrokeFromStyle(edgeStyle, edgeThickness);
		
		// The cast requires the stored Graphics to be a Graphics2D. The stroke set here stays on
		// that Graphics after the method returns.
		Graphics2D g2dGraphics = (Graphics2D) graphics;
		g2dGraphics.setStroke(stroke);
		g2dGraphics.setColor(color);
		
        Point start = startEndLine.getStart();
		Point end = startEndLine.getEnd();
		
		// Coordinates are converted with getXAsInteger and getYAsInteger because AWT draws on
		// whole pixels.
		g2dGraphics.drawLine(start.getXAsInteger(), start.getYAsInteger(), end.getXAsInteger(), end.getYAsInteger());
	}
	
	private Stroke generateStrokeFromStyle(EdgeStyle edgeStyle, int edgeThickness) {
		BasicStroke stroke = null;
		
		// A null style makes the enum switch throw a NullPointerException.
		switch (edgeStyle) {
			case DASHED:
				// The dash pattern is 8 pixels on and 8 pixels off; DOTTED below uses 4 and 4.
				// Both use a miter limit of 10 and start at phase 0.
				stroke = new BasicStroke(edgeThickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] { 8, 8 }, 0.0f);
				break;
			case DOTTED:
				stroke = new BasicStroke(edgeThickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] { 4, 4 }, 0.0f);
				break;
			default:
				// Every other style, NORMAL included, gets a solid stroke with BasicStroke's
				// default cap and join.
				stroke = new BasicStroke(edgeThickness);
				break;
		}
		
		return stroke;
	}

	public void paintArrow(Line edgeLine, GedColor color, EdgeStyle edgeStyle, int edgeThickness) {
		paintArrow(edgeLine, color.toSwingColor(), edgeStyle, edgeThickness);
	}

	private void paintArrow(Line edgeLine, Color color, EdgeStyle edgeStyle, int edgeThickness) {
		PixelPoint lineStart = new PixelPoint(edgeLine.getStart());
		PixelPoint lineEnd = new PixelPoint(edgeLine.getEnd());

		final int arrowWidth = getArrowWidth(edgeThickness);
		final int arrowLength = getArrowLength(edgeThickness);
		final int halfArrowWidth = arrowWidth / 2;
		double dx = lineEnd.getX() - lineStart.getX();
		double dy = lineEnd.getY() - lineStart.getY();
		// The direction comes from the pixel-rounded end points and is divided by its length to
		// give a unit vector. The perpendicular terms, ±halfArrowWidth times (dy, -dx), spread the
		// two base corners.
		double distance = Math.sqrt(dx * dx + dy * dy);
		double normalizedDx = dx / distance;
		double normalizedDy = dy / distance;

		Point tip = lineEnd.toMathPoint();
		// Worked case: a left-to-right line ending at (100,50) with thickness 2 gives width 17,
		// half-width 8 after integer division, and length 12. This puts base1 at (88,42) and base2
		// at (88,58).
		Point base1 = new Point(lineEnd.getX() - arrowLength * normalizedDx + halfArrowWidth * normalizedDy,
				lineEnd.getY() - arrowLength * normalizedDy - halfArrowWidth * normalizedDx);
		Point base2 = new Point(lineEnd.getX() - arrowLength * normalizedDx - halfArrowWidth * normalizedDy,
				lineEnd.getY() - arrowLength * normalizedDy + halfArrowWidth * normalizedDx);
		
		// The filled branch sets no colour and draws in whatever colour the Graphics holds. In
		// paintEdge that is the edge colour, set by the drawLine call just before.
		if (fillArrows) {		
			Polygon polygon = new Polygon();
			polygon.addPoint(tip.getXAsInteger(), tip.getYAsInteger());
			polygon.addPoint(base1.getXAsInteger(), base1.getYAsInteger());
			polygon.addPoint(base2.getXAsInteger(), base2.getYAsInteger());
			graphics.fillPolygon(polygon);
		} else {
			// The outline is always drawn with NORMAL style, so a dashed or dotted edge still gets
			// a solid arrowhead.
			drawLine(new Line(tip, base1), color, EdgeStyle.NORMAL, edgeThickness);
			drawLine(new Line(tip, base2), color, EdgeStyle.NORMAL, edgeThickness);
			drawLine(new Line(base1, base2), color, EdgeStyle.NORMAL, edgeThickness);
		}
	}
	
	/**
	 * Arrow length and width grow by one pixel for each unit of edge thickness; paintEdge uses the
	 * same length to shorten the stroke.
	 */
	private int getArrowLength(int thickness) {
		return 10 + thickness;
	}

	private int getArrowWidth(int thickness) {
		return 15 + thickness;
	}
}
