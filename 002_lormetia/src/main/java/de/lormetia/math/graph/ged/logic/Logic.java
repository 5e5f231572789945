/*
 * Lists the operations that the editor's user interface can trigger on the application logic:
 * loading and saving per file format, undo and redo, view and default settings, graph
 * transformations, inserting shapes, and access to the current graph, logger, version and working
 * directory. GedLogic implements it by acting on the graph shown in the GUI.
 */
package de.lormetia.math.graph.ged.logic;

import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.logic.Version;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.Edges;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.pixel.PixelPoint;

public interface Logic {
    void createEmptyFile();
    void quitProgram();

    /**
     * Shows a message in the status line.
     */
    void setStatus(String text);

    void loadGedFile();
    void loadGed2File();
    void loadGed3File();
    void loadGed4File();
    void interruptEditing();

    void saveGedFile();
    void saveGed2File();
    void saveGed3File();
    void saveGed4File();
    /**
     * Asks for a file name and remembers it for later saves.
     */
    void saveGed4FileAs();

    void undo();
    void redo();

    void screenshot();

    void chooseDefaultVertexColor();
    void chooseDefaultEdgeColor();
    void showVertexPopupMenu(Vertex v, PixelPoint clickPoint);
    void showEdgePopupMenu(Edge e, PixelPoint clickPoint);

    void showGraph();

    /**
     * Asks the user which of the edges under the mouse to delete and returns that choice.
     */
    Edges determineEdgesToDelete(Edges edgesBelowMouse, PixelPoint clickPoint);

    void toggleMetaShowGrid();
    void toggleMetaSnapInGrid();
    void chooseDefaultVertexRadius();
    void chooseDefaultEdgeWidth();
    void chooseGridDistance();
    void chooseGridColor();
    void chooseBackgroundColor();
    void chooseBackgroundPicture();
    void removeBackgroundPicture();

    void moveLeft();
    void moveRight();
    void moveUp();
    void moveDown();
    /**
     * The four values give the target area: its top left corner (startX, startY) and its bottom
     * right corner (endX, endY).
     */
    void centerGraph(int startX, int startY, int endX, int endY);
    /**
     * Uses the same corner convention as centerGraph, as do the two methods below.
     */
    void maximizeGraph(int startX, int startY, int endX, int endY);
    void reduceGraph(int startX, int startY, int endX, int endY);
    void enlargeGraph(int startX, int startY, int endX, int endY);
    void snapAllVerticesToGrid();
    void showGraphPanelSize(int width, int height);

    void insertCenter();
    void insertCircle(int numberOfVertices);
    /**
     * Places the vertices on a circle and connects every pair.
     */
    void insertCompleteGraph(int numberOfVertices);

    void webpage();

    void setViewSize(int viewWidth, int viewHeight);

    Graph getGraph();
    Logger getLogger();

    void setAllVertexColorsToDefault();
    void setAllVertexRadiusToDefault();
    void setAllEdgeColorsToDefault();
    void setAllEdgeWidthsToDefault();

    String getDirectory();
    Version getVersion();

    /**
     * Records the current graph as a new history step after any change.
     */
    void update();

    void switchDirectedGraph(boolean directed);
}
