/*
 * The interface through which the logic layer drives the editor window without touching Swing
 * directly. It covers the graph being shown, status and title text, progress and error reports,
 * and redraws. It also has queries that open a dialog and give back the user's choice: colors,
 * sizes, edges, file paths and whether to quit. Because it extends HistoryStateDisplayer, an
 * implementation can also show the history state.
 */
package de.lormetia.math.graph.ged.ui;

import de.lormetia.basics.history.HistoryStateDisplayer;
import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.Edges;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.pixel.PixelPoint;
import de.lormetia.math.graph.ged.ui.graphpanel.GraphPanel;

import java.awt.image.BufferedImage;

import javax.swing.JFrame;

public interface Gui extends HistoryStateDisplayer {

	GraphPanel getGraphPanel();

	void setChanged();

	void setGraph(Graph graph);

	Graph getGraph();

	void setStatus(String status);

	JFrame getFrame();

	void startLongTimeProcess(String optionalText);

	void endLongTimeProcess();

	void interruptEditing();

	BufferedImage getSnapshot();

	void error(String message);

	void error(String message, Exception e);

	GedColor chooseDefaultVertexColor();

	GedColor chooseDefaultEdgeColor();

	GedColor chooseGridColor();

	GedColor chooseBackgroundColor();

	void showVertexPopupMenu(Vertex vertex, PixelPoint pixelPoint);

	void showEdgePopupMenu(Edge edge, PixelPoint pixelPoint);

	void showTextDialog(String title, String text);

	/**
	 * Returns the edges the user chooses from edgesToDelete; GedGui opens its dialog at pixelPoint
	 * and returns what the dialog reports.
	 */
	Edges determineEdgesToDelete(Edges edgesToDelete, PixelPoint pixelPoint);

	void showFileName(String filename);

	/**
	 * In GedGui, size is the starting value and type becomes the dialog title.
	 */
	int askUserForSizeValue(int size, String type);

	void repaintGraphPanel();

	void showGraphPanelSize(int width, int height);

	void setViewSize(int width, int height);

	boolean askUserToQuit();

	void setVisible(boolean visible);

	String askUserToOpenAsGed3();

	String askUserToOpenAsGed4();

	String askUserToSaveAsGed3();

	String askUserToSaveAsGed4(String fileNameSuggestion);

	String askUserAboutNameForScreenshot();

	String askUserToOpenBackgroundPicture();

	void showAbout();

	void showHelp();

	void showTodo();

	void showChanges();

	void switchDirectedGraph(boolean directedGraph);
}
