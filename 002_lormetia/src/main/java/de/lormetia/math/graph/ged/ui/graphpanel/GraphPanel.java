/*
 * Shows a graph in a Swing panel and turns mouse actions into edits of that graph, chosen by the
 * current EditModus. Painting draws, in order, the background colour, an optional background
 * picture, an optional grid, the graph through GraphPainter, and finally a preview edge from a
 * chosen vertex to the pointer. Mouse presses, motion and exits drive vertex dragging, while
 * button releases add, delete, merge, move or inspect elements. Three flags plus stickyVertex and
 * firstEdgeVertex hold the pending edit, and init clears them. Each edit goes through setChange,
 * which notifies the registered observers and then repaints.
 */
package de.lormetia.math.graph.ged.ui.graphpanel;

import de.lormetia.basics.logging.Logger;
import de.lormetia.math.geometry.Circle;
import de.lormetia.math.geometry.Geometry;
import de.lormetia.math.geometry.Line;
import de.lormetia.math.geometry.Point;
import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.EdgeStyle;
import de.lormetia.math.graph.ged.graph.edge.Edges;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.logic.Logic;
import de.lormetia.math.graph.ged.logic.ObserverPattern.Observable;
import de.lormetia.math.graph.ged.logic.ObserverPattern.Observer;
import de.lormetia.math.graph.ged.pixel.PixelPoint;
import de.lormetia.math.graph.ged.resources.IconDefinitions;
import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.math.graph.ged.ui.dialogs.GraphErrorDialog;
import de.lormetia.swing.ui.GuiTools;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class GraphPanel extends JPanel
													implements MouseListener, Observable {
	private static final long serialVersionUID = 3791742371384588734L;
	
	/**
	 * Picks what a left-button release does; it stays null until setModus is called.
	 */
	private EditModus editModus;
	
	/**
	 * True while a vertex is being dragged in MOVE_VERTEX mode; stickyVertex is the vertex being
	 * moved and is non-null only while this flag is set.
	 */
	private boolean circleSticksAtMouse;
	private Vertex stickyVertex;
	
	/**
	 * Set by the first click of a two-click edge creation; the two flags below choose whether the
	 * preview edge gets one arrow or two.
	 */
	private Vertex firstEdgeVertex;
	private boolean edgeToVertexSticksAtMouse;
	private boolean doubleEdgeSticksAtMouse;
	
	/**
	 * Last pointer position seen by the motion listener, used as the loose end of the preview
	 * edge.
	 */
	private int mouseActualX, mouseActualY;
	
	private Graph graph;
	private GraphPainter graphPainter;
	
	private Logic logic;
	private Logger logger;
	/**
	 * Cache of the background picture path and its loaded image, so the file is read again only
	 * when the path changes; an empty path means no picture.
	 */
	private String savedPicture;
	private Image savedImage;
	private GuiElements elements;

	public GraphPanel(int width, int height, Logic logic,
								GuiElements elements) {
		graph = new Graph();
		graphPainter = new GraphPainter();
		this.logic = logic;
		this.elements = elements;
		logger = logic.getLogger();
		savedPicture = "";
		savedImage = null;
		init();
	}

	/**
	 * Clears only the pending edit; the mode, the last pointer position and the cached picture are
	 * kept.
	 */
	private void init() {
		circleSticksAtMouse = false;
		edgeToVertexSticksAtMouse = false;
		doubleEdgeSticksAtMouse = false;
		stickyVertex = null;
		firstEdgeVertex = null;
	}

	public void interruptEditing() {
		init();
		repaint();
	}

	/**
	 * Pointer tracking exists only after this call, so without it neither the dragged vertex nor
	 * the preview edge follows the mouse.
	 */
	public void doAddMouseMotionListener() {
		MouseMotionAdapter mouseMotionAdapter = new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent event) {
				workOnMouseChanges(event);
			}

			public void mouseDragged(MouseEvent event) {
				workOnMouseChanges(event);
			}

			private void workOnMouseChanges(MouseEvent event) {
				try {
					tryWorkOnMouseChanges(event);
				} catch (Exception e) {
					error(e);
				}
			}

			// While dragging, the vertex follows the pointer, but setVertexKoordinates leaves it
			// where it was if the new spot would overlap another vertex.
			private void tryWorkOnMouseChanges(MouseEvent event) {
				mouseActualX = event.getX();
				mouseActualY = event.getY();
				if (circleSticksAtMouse)
					setVertexKoordinates(mouseActualX, mouseActualY, stickyVertex);
				repaint();
			}
		};
		addMouseMotionListener(mouseMotionAdapter);
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		try {
			paintGraphPanel(g);
		} catch (Exception e) {
			error(e);
		}
	}

	/**
	 * The order sets the layering: the grid lies over the picture, the graph over the grid, and
	 * the preview edge over everything.
	 */
	private void paintGraphPanel(Graphics g) {
		paintBackground(g);
		// Reports the current panel size to the logic on every paint.
		showGraphPanelSize();
		if (graph.getMeta().isShowGrid())
			paintGrid(g);
		graphPainter.paintGraph(g, graph);
		if (edgeToVertexSticksAtMouse || doubleEdgeSticksAtMouse)
			paintDrawingEdges();
	}

	private void showGraphPanelSize() {
		int width = getWidth();
		int height = getHeight();
		logic.showGraphPanelSize(width, height);
	}

	private void paintGrid(Graphics g) {
		Color gridColor = graph.getMeta().getGridColor().toSwingColor();
		g.setColor(gridColor);
		int windowWidth = getWidth();
		int windowHeight = getHeight();
		// Lines start one spacing from the edge, e.g. spacing 25 on a 100-pixel-wide panel gives
		// vertical lines at x = 25, 50 and 75 only.
		int distance = Math.round(graph.getMeta().getGridDistance());
		for (int x = distance; x < windowWidth; x += distance)
			g.drawLine(x, 0, x, windowHeight);
		for (int y = distance; y < windowHeight; y += distance)
			g.drawLine(0, y, windowWidth, y);
	}

	/**
	 * The preview line runs from the first vertex toward the pointer, with its start moved along
	 * that line by the vertex radius, or by the graph's default radius when the vertex uses the
	 * default.
	 */
	private void paintDrawingEdges() {
		PixelPoint startCoordinates = firstEdgeVertex.getCoordinates();
		PixelPoint targetCoordinates = new PixelPoint(mouseActualX, mouseActualY);
		Point start = startCoordinates.toMathPoint();
		Point target = targetCoordinates.toMathPoint();
		Line line = new Line(start, target);
		int radius = firstEdgeVertex.getRadius();
		if (Vertex.USE_DEFAULT_RADIUS == radius)
			radius = graph.getMeta().getDefaultRadius();
		Point modifiedStart = new Geometry().getPointOnLineWithDistanceToStartPoint(line, radius);
		Line modifiedLine = new Line(modifiedStart, target);
		GedColor actualEdgeColor = graph.getMeta().getDefaultEdgeColor();
		EdgeStyle edgeStyle = EdgeStyle.NORMAL;
		int penSize = 1;
		graphPainter.drawLine(modifiedLine, actualEdgeColor, edgeStyle, penSize);
		if (graph.isDirected())
			graphPainter.paintArrow(modifiedLine, actualEdgeColor, edgeStyle, penSize);
		// For a both-directed edge the line is reversed and a second arrow is painted, so this
		// arrow appears even when the graph is undirected.
		if (doubleEdgeSticksAtMouse) {
			modifiedLine.swap();
			graphPainter.paintArrow(modifiedLine, actualEdgeColor, edgeStyle, penSize);
		}
	}

	private void paintBackground(Graphics g) {
		paintBackgroundColor();
		paintBackgroundPicture(g);
	}

	private void paintBackgroundColor() {
		Color backgroundColor = graph.getMeta().getBackgroundColor().toSwingColor();
		setBackground(backgroundColor);
	}

	private void paintBackgroundPicture(Graphics g) {
		readBackgroundPictureFromDiskIfItHasChanged();
		if (!savedPicture.isEmpty())
			g.drawImage(savedImage, 0, 0, null);
	}

	/**
	 * Compares the stored path with the graph's current one; on a change it loads the new image
	 * through ImageIcon, or drops the image when the path is empty.
	 */
	private void readBackgroundPictureFromDiskIfItHasChanged() {
		String newPicture = graph.getMeta().getBackgroundPicture();
		if (!newPicture.equals(savedPicture)) {
			savedPicture = newPicture;
			if (newPicture.isEmpty())
				savedImage = null;
			else
				savedImage = new ImageIcon(newPicture).getImage();
		}
	}

	@Override
	public void mouseClicked(MouseEvent event) {
	}

	@Override
	public void mouseEntered(MouseEvent event) {
	}

	@Override
	public void mouseExited(MouseEvent event) {
		try {
			tryToReactAtMouseExited(event);
		} catch (Exception e) {
			error(e);
		}
	}

	/**
	 * Leaving the panel mid-drag drops the vertex at the exit point, so the drag does not continue
	 * once the pointer returns.
	 */
	private void tryToReactAtMouseExited(MouseEvent event) {
		if (editModus == EditModus.MOVE_VERTEX && circleSticksAtMouse)
			releaseCircle(event);
	}

	@Override
	public void mousePressed(MouseEvent event) {
		try {
			tryToReactAtMousePressed(event);
		} catch (Exception e) {
			error(e);
		}
	}

	/**
	 * A press only starts a drag: it needs the left button, MOVE_VERTEX mode, no drag in progress
	 * and exactly one vertex under the pointer.
	 */
	private void tryToReactAtMousePressed(MouseEvent event) {
		PixelPoint coordinates = new PixelPoint(event.getPoint());
		Vertex vertex = getVertexAt(coordinates);
		if (event.getButton() == MouseEvent.BUTTON1
				&& editModus == EditModus.MOVE_VERTEX
				&& !circleSticksAtMouse
				&& null != vertex) {
			circleSticksAtMouse = true;
			stickyVertex = vertex;
		}
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		try {
			tryToReactAtMouseReleased(event);
		} catch (Exception e) {
			error(e);
		}
	}
	
	/**
	 * Every mouse and paint handler routes its exceptions here; the dialog gets the exception, the
	 * current graph, the log file name and the frame position.
	 */
	private void error(Throwable e) {
		String ownMessage = "Es ist ein nicht abgefangener Fehler aufgetreten!";
		Image image = new IconDefinitions().createIconLoader().loadProgramIconImage();
		new GraphErrorDialog(ownMessage, e, graph, image,
										logger.getLogFileName(), elements.getFrameLocation()).setVisible(true);
	}

	/**
	 * Left-button releases run the action for the current mode, and right-button releases always
	 * inspect. Edge creation takes two clicks: the first stores the start vertex, and the second
	 * adds the edge. Clicking empty space or the same vertex again beeps and keeps the pending
	 * start.
	 */
	private void tryToReactAtMouseReleased(MouseEvent event) {
		PixelPoint coordinates = new PixelPoint(event.getPoint());
		Vertex vertex = getVertexAt(coordinates);
		if (event.getButton() == MouseEvent.BUTTON1) {
			switch (editModus) {
			case ADD_VERTEX:
				// Uses areThereVerticesAt rather than getVertexAt, because getVertexAt returns
				// null where two vertices overlap and would let a new vertex be placed on top of
				// them.
				if (!areThereVerticesAt(coordinates))
					addVertex(coordinates, Vertex.USE_DEFAULT_RADIUS, GedColor.DEFAULT);
				break;
			// Undirected edges share the edge-to-vertex branch; Edge itself is built the same way
			// for both.
			case ADD_UNDIRECTED_EDGE:
			case ADD_EDGE_TO_VERTEX:
				if (null == vertex)
					beep();
				else if (null == firstEdgeVertex) {
					edgeToVertexSticksAtMouse = true;
					firstEdgeVertex = vertex;
				} else if (vertex.equals(firstEdgeVertex))
					beep();
				else {
					addEdge(firstEdgeVertex, vertex, GedColor.DEFAULT);
					edgeToVertexSticksAtMouse = false;
					firstEdgeVertex = null;
				}
				break;
			case ADD_BOTH_DIRECTED_EDGE:
				if (null == vertex)
					beep();
				else if (null == firstEdgeVertex) {
					doubleEdgeSticksAtMouse = true;
					firstEdgeVertex = vertex;
				} else if (vertex.equals(firstEdgeVertex))
					beep();
				else {
					// A both-directed edge is stored as two separate edges, one in each direction.
					addEdge(firstEdgeVertex, vertex, GedColor.DEFAULT);
					addEdge(vertex, firstEdgeVertex, GedColor.DEFAULT);
					doubleEdgeSticksAtMouse = false;
					firstEdgeVertex = null;
				}
				break;
			case MOVE_VERTEX:
				if (circleSticksAtMouse)
					releaseCircle(event);
				break;
			case DELETE_VERTEX:
				if (null != vertex) {
					graph.removeVertex(vertex);
					setChange();
				}
				break;
			case MERGE_VERTEX:
				if (null != vertex) {
					graph.mergeVertex(vertex);
					setChange();
				}
				break;
			case DELETE_EDGE:
				deleteEdge(coordinates, false);
				break;
			case DELETE_MULTIPLE_EDGES:
				deleteEdge(coordinates, true);
				break;
			case INSPECT:
				inspect(coordinates, vertex);
				break;
			default:
			}
		} else if (event.getButton() == MouseEvent.BUTTON3) {
			inspect(coordinates, vertex);
		}
	}

	/**
	 * The element is copied before the popup and compared afterwards, so observers are notified
	 * only if the popup actually changed it. An edge is inspected only when exactly one edge lies
	 * near the click.
	 */
	private void inspect(PixelPoint coordinates, Vertex vertex) {
		if (null != vertex) {
			Vertex before = new Vertex(vertex);
			logic.showVertexPopupMenu(vertex, coordinates);
			if (!vertex.equals(before)) {
				setChange();
				repaint();
			}
		} else {
			Edges edges = getAllEdgesAt(coordinates);
			if (edges.size() == 1) {
				Edge edge = edges.get(0);
				Edge before = new Edge(edge);
				logic.showEdgePopupMenu(edge, coordinates);
				if (!edge.equals(before)) {
					setChange();
					repaint();
				}
			}
		}
	}

	/**
	 * With one nearby edge, or with forceMultiple, every edge found is deleted. With several,
	 * logic chooses which to delete, and with none nothing happens. When forceMultiple finds
	 * nothing, observers are still notified.
	 */
	private void deleteEdge(PixelPoint coordinates, boolean forceMultiple) {
		Edges edgesToDelete = getAllEdgesAt(coordinates);
		if (1 == edgesToDelete.size() || forceMultiple) {
			deleteAllEdgesFrom(edgesToDelete);
			setChange();
		} else if (!edgesToDelete.isEmpty()) {
			edgesToDelete = logic.determineEdgesToDelete(edgesToDelete, coordinates);
			if (!edgesToDelete.isEmpty()) {
				deleteAllEdgesFrom(edgesToDelete);
				setChange();
			}
		}
	}

	private void deleteAllEdgesFrom(Edges edgesToDelete) {
		for (Edge edge : edgesToDelete)
			graph.removeEdge(edge);
	}

	/**
	 * An edge counts as hit when the click lies less than 20 pixels from the line through its two
	 * vertex centres.
	 */
	private Edges getAllEdgesAt(PixelPoint coordinates) {
		Edges allEdgesAt = new Edges();
		int clickSensitivity = 20;
		for (Edge edge : graph.getEdges()) {
			double distance = calculateDistanceFromCoordsToEdge(coordinates, edge);
			if (distance < clickSensitivity)
				allEdgesAt.add(edge);
		}
		return allEdgesAt;
	}

	private double calculateDistanceFromCoordsToEdge(PixelPoint coordinates,
																									 Edge edge) {
		Vertex startVertex = graph.getVertex(edge.getStartVertexIndex());
		Vertex targetVertex = graph.getVertex(edge.getTargetVertexIndex());
		PixelPoint startCoords = startVertex.getCoordinates();
		PixelPoint targetCoords = targetVertex.getCoordinates();
		Line line = new Line(startCoords.toMathPoint(), targetCoords.toMathPoint());
		Point point = coordinates.toMathPoint();
		return new Geometry().calculateDistanceBetweenPointAndLine(point, line);
	}

	private void beep() {
		GuiTools.beep();
	}

	private void addVertex(PixelPoint coordinates, int radius, GedColor color) {
		Vertex vertex = new Vertex(coordinates, radius, color);
		graph.addVertex(vertex);
		setChange();
	}

	/**
	 * The edge stores vertex indices, not vertex objects, so it depends on the graph's index
	 * numbering.
	 */
	private void addEdge(Vertex start, Vertex target, GedColor color) {
		int startVertexIndex = start.getIndex();
		int targetVertexIndex = target.getIndex();
		Edge edge = new Edge(startVertexIndex, targetVertexIndex, color);
		graph.addEdge(edge);
		setChange();
	}

	/**
	 * Drops the vertex at the release point, keeping its old spot on overlap, then snaps it to the
	 * grid when enabled, clears the drag and notifies observers.
	 */
	private void releaseCircle(MouseEvent event) {
		circleSticksAtMouse = false;
		java.awt.Point point = event.getPoint();
		int x = (int)point.getX();
		int y = (int)point.getY();
		setVertexKoordinates(x, y, stickyVertex);
		if (graph.getMeta().isSnapInGrid())
			graph.snapVertexToGrid(stickyVertex);
		stickyVertex = null;
		setChange();
	}

	/**
	 * The new position is set first and undone if it overlaps, so a blocked move leaves the vertex
	 * exactly where it was.
	 */
	private void setVertexKoordinates(int x, int y, Vertex vertex) {
		PixelPoint oldCoordinates = vertex.getCoordinates();
		vertex.setCoordinates(new PixelPoint(x, y));
		if (graph.vertexIntersectsWithOtherVertex(vertex))
			vertex.setCoordinates(oldCoordinates);
	}

	/**
	 * Returns a vertex only when exactly one vertex is hit; both no hit and overlapping hits give
	 * null.
	 */
	private Vertex getVertexAt(int x, int y) {
		Vertex foundVertex = null;
		int numberOfFoundVertices = 0;
		for (Vertex vertex : graph.getVertices()) {
			if (hitVertex(x, y, vertex)) {
				foundVertex = vertex;
				numberOfFoundVertices++;
			}
		}
		if (numberOfFoundVertices == 1)
			return foundVertex;
		return null;
	}
	
	private Vertex getVertexAt(PixelPoint coords) {
		int x = coords.getX();
		int y = coords.getY();
		return getVertexAt(x, y);
	}

	private boolean areThereVerticesAt(int x, int y) {
		for (Vertex vertex : graph.getVertices()) {
			if (hitVertex(x, y, vertex))
				return true;
		}
		return false;
	}

	private boolean areThereVerticesAt(PixelPoint coords) {
		int x = coords.getX();
		int y = coords.getY();
		return areThereVerticesAt(x, y);
	}

	/**
	 * The hit circle has a radius of at least 15 pixels, e.g. a vertex of radius 10 is hit within
	 * 15 pixels of its centre, and one of radius 30 within 30.
	 */
	private boolean hitVertex(int x, int y, Vertex vertex) {
		PixelPoint pointerSpot = new PixelPoint(x, y);
		PixelPoint centerSpot = vertex.getCoordinates();
		int radius = vertex.getRadius();
		if (Vertex.USE_DEFAULT_RADIUS == radius)
			radius = graph.getMeta().getDefaultRadius();
		if (radius < 15)
			radius = 15;
		Circle circle = new Circle(centerSpot.toMathPoint(), radius);
		return circle.incloses(pointerSpot.toMathPoint());
	}

	/**
	 * Clears the pending edit so that vertices of the previous graph are not used; it does not
	 * repaint.
	 */
	public void setGraph(Graph graph) {
		this.graph = graph;
		init();
	}

	public Graph getGraph() {
		return graph;
	}

	/**
	 * The mode supplies the cursor type shown over the panel.
	 */
	public void setModus(EditModus newModus) {
		editModus = newModus;
		int mouseCursor = newModus.getMouseCursor();
		setCursor(new Cursor(mouseCursor));
	}
	
	public EditModus getModus() {
		return editModus;
	}
	
	/**
	 * Observers are notified before the repaint is requested.
	 */
	private void setChange() {
		notifyObservers();
		repaint();
	}
	
	/**
	 * Observers are called in the order they were added; an observer added twice is called twice,
	 * and a delete removes one occurrence.
	 */
	private List<Observer> observers = new ArrayList<>();

	@Override
	public void addObserver(Observer observer) {
		observers.add(observer);
	}

	@Override
	public void deleteObserver(Observer observer) {
		observers.remove(observer);
	}

	@Override
	public void notifyObservers() {
		for (Observer observer : observers)
			observer.update();
	}
}
