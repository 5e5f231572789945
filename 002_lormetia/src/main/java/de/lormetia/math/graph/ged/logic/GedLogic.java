/*
 * Connects the editor's user actions to the graph that the GUI currently shows, and records each
 * change in an undo/redo history. The constructor prepares a ".ged" folder in the home directory
 * with a "logs" subfolder and seeds the history with an empty graph. It then builds the GUI and
 * registers itself as observer of the graph panel, so edits made there arrive in update(). Most
 * actions change the GUI's current graph and then call update(), which marks the GUI as changed,
 * adds the current graph to the history, refreshes the undo/redo controls and clears the status
 * line. The filename field holds the ged4 file that a plain save writes to; while it is empty, a
 * plain save asks for a name.
 */
package de.lormetia.math.graph.ged.logic;

import de.lormetia.basics.exceptions.WrongSourceFormatException;
import de.lormetia.basics.history.History;
import de.lormetia.basics.history.HistoryHelper;
import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.logging.FileLogger;
import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.logic.Version;
import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.MetaData;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.Edges;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.logic.ObserverPattern.Observer;
import de.lormetia.math.graph.ged.logic.history.GraphCopier;
import de.lormetia.math.graph.ged.pixel.PixelPoint;
import de.lormetia.math.graph.ged.ui.GedGui;
import de.lormetia.math.graph.ged.ui.Gui;
import de.lormetia.math.graph.ged.ui.graphpanel.GraphPanel;
import de.lormetia.swing.ui.GuiTools;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Implements Observer so that notifications from the graph panel registered in the constructor end
 * up in update().
 */
public class GedLogic implements Observer, Logic {

    /**
     * Initial graph panel size handed to GedGui; with 600 x 450, createCenter() later yields (300,
     * 225) until the panel is resized.
     */
    private static final int START_GRAPH_PANEL_WIDTH = 600;
    private static final int START_GRAPH_PANEL_HEIGHT = 450;

    private final Gui gui;
    private final History<Graph> history;

    private final Version version;
    private final Logger logger;
    /**
     * The ".ged" folder under the user's home, created if absent; the log folder lives inside it.
     */
    private final String directory;
    /**
     * Target of a plain ged4 save; set by a ged4 load or Save As, and reset to empty by a new file
     * or a ged3 load.
     */
    private String filename;

    public GedLogic(Version version) {
        this.version = version;
        directory = FileHelper
                .getAndPerhapsCreateDirectoryAtHome(".ged");
        final String logDirectory = FileHelper.concatPathes(directory,
                "logs");
        FileHelper.createDirectoryIfNotExists(logDirectory);
        logger = FileLogger.create(".gedLog", ".log", logDirectory);

        final Graph graph = new Graph();
        // The history's first entry is the same graph instance that is then handed to the GUI, so
        // undo can step back to this empty start state.
        this.history = new History<>(new GraphCopier());
        history.add(graph);
        gui = new GedGui(START_GRAPH_PANEL_WIDTH, START_GRAPH_PANEL_HEIGHT,
                this);
        gui.setGraph(graph);
        logger.log("Gui created");
        // An empty name makes the first plain ged4 save go through saveGed4FileAs().
        this.filename = "";
        // Registered only after the GUI exists, because update() reads the GUI's graph.
        gui.getGraphPanel().addObserver(this);

        logger.log("GedLogic constructor finished");
        // Shown last, after the history, logger and observer are all in place.
        gui.setVisible(true);
    }

    @Override
    public void update() {
        // The order matters: the graph is added to the history before the undo/redo controls are
        // re-evaluated, so they reflect the new entry; the status is cleared last, so a caller
        // that wants a message must set it after this call.
        gui.setChanged();
        history.add(gui.getGraph());
        checkEnableHistory();
        setStatus("");
    }

    @Override
    public void createEmptyFile() {
        final Graph graph = new Graph();
        gui.setGraph(graph);
        filename = "";
        gui.showFileName(filename);
        // Adds the new empty graph as a history step, so undo can return to the graph shown
        // before.
        update();

        logger.log("empty graph created");
    }

    @Override
    public void quitProgram() {
        // Exits only when the user confirms; otherwise the call has no effect.
        if (gui.askUserToQuit()) {
            logger.log("normal program termination");
            System.exit(0);
        }
    }

    @Override
    public void loadGedFile() {
        GuiTools.informUser("Sorry, noch nicht Implementiert...", "Das Laden "
                + "des Graphen im .ged-Format ist noch nicht implementiert.");

        logger.log("load ged file");
    }

    @Override
    public void loadGed2File() {
        GuiTools.informUser("Sorry, noch nicht Implementiert...", "Das Laden "
                + "des Graphen im .ged2-Format ist noch nicht implementiert.");

        logger.log("load ged2 file");
    }

    @Override
    public void loadGed3File() {
        final String fileName = gui.askUserToOpenAsGed3();
        // An empty name from the dialog means the user cancelled.
        if (fileName.isEmpty()) {
            setStatus("Abbruch durch den Benutzer.");
            return;
        }
        // The suffix check is case-sensitive, so "x.GED3" is rejected with an error message.
        if (fileName.endsWith(".ged3")) {
            // The status is overwritten by update() inside the private loader, so this message is
            // the one that remains, and only after a successful load.
            if (loadGed3File(fileName)) {
                setStatus("Datei '" + fileName + "' erfolgreich geladen.");

                logger.log("load ged3 file '" + fileName + "'");
            }
        } else {
            gui.error("Die Datei '" + fileName + "' liegt nicht im .ged3-Format "
                    + "vor.");
        }
    }

    /**
     * On a format or number error the current graph stays in the GUI, yet update() still runs and
     * records it again in the history. Returns whether the graph was loaded.
     */
    private boolean loadGed3File(final String fileName) {
        // Paired with endLongTimeProcess() at the end of this method.
        gui.startLongTimeProcess("Lade Datei im GED3-Format...");
        final String ged3FileAsString = FileHelper.readFileToString(fileName);
        boolean loaded = false;
        try {
            // Parsing into a fresh graph means the GUI receives only a fully parsed graph.
            final Graph graph = new Graph();
            graph.loadFromGed3Format(ged3FileAsString);
            gui.setGraph(graph);
            // A ged3 graph is no longer the remembered ged4 file, so the next plain save asks.
            filename = "";
            gui.showFileName(filename);
            setStatus("Datei '" + fileName + "' erfolgreich geladen.");
            loaded = true;
        } catch (final WrongSourceFormatException | NumberFormatException w) {
            gui.error("Fehler beim Laden des Graphen " + fileName
                    + " im GED3-Format.", w);
        }
        update();
        gui.endLongTimeProcess();
        return loaded;
    }

    @Override
    public void loadGed4File() {
        // Same flow as loadGed3File(): cancel on an empty name, case-sensitive ".ged4" suffix
        // check, then the private loader.
        final String fileName = gui.askUserToOpenAsGed4();
        if (fileName.isEmpty()) {
            setStatus("Abbruch durch den Benutzer.");
            return;
        }
        if (fileName.endsWith(".ged4")) {
            loadGed4File(fileName);
        } else {
            gui.error("Die Datei '" + fileName + "' liegt nicht im .ged4-Format "
                    + "vor.");
        }
    }

    private void loadGed4File(final String fileName) {
        gui.startLongTimeProcess("Lade Datei im GED4-Format...");
        final String ged4FileAsString = FileHelper.readFileToString(fileName);
        try {
            final Graph graph = new Graph();
            graph.loadFromGed4Format(ged4FileAsString);
            gui.setGraph(graph);
            // Remembered so that later plain saves overwrite this file without asking.
            this.filename = fileName;
            setStatus("Datei '" + fileName + "' erfolgreich geladen.");
            gui.showFileName(fileName);
            logger.log("load ged4 file '" + fileName + "'");
        } catch (final WrongSourceFormatException | NumberFormatException w) {
            gui.error("Fehler beim Laden des Graphen " + fileName
                    + " im GED4-Format.", w);
        }
        // Runs on success and on failure alike; after a failure it records the unchanged current
        // graph again.
        update();
        gui.endLongTimeProcess();
    }

    @Override
    public void setStatus(final String text) {
        // gui is null until the constructor assigns it, so status requests that arrive earlier are
        // ignored.
        if (null != gui) {
            gui.setStatus(text);
        }
    }

    @Override
    public void interruptEditing() {
        gui.interruptEditing();
    }

    @Override
    public void saveGedFile() {
        GuiTools.informUser("Sorry, noch nicht Implementiert...", "Das Speichern "
                + "des Graphen im .ged-Format ist noch nicht implementiert.");

        logger.log("save ged file");
    }

    @Override
    public void saveGed2File() {
        GuiTools.informUser("Sorry, noch nicht Implementiert...", "Das Speichern "
                + "des Graphen im .ged2-Format ist noch nicht implementiert.");

        logger.log("save ged2 file");
    }

    @Override
    public void saveGed3File() {
        String userFileName = gui.askUserToSaveAsGed3();
        // An empty name from the dialog means the user cancelled.
        if (userFileName.isEmpty()) {
            setStatus("Abbruch durch den Benutzer.");
            return;
        }
        if (!userFileName.endsWith(".ged3")) {
            // Appends the extension when missing, for example "graph" becomes "graph.ged3".
            userFileName += ".ged3";
        }
        saveGed3File(userFileName);
        // Set without a later update(), so this message stays visible; a ged3 save leaves filename
        // unchanged.
        setStatus("Datei '" + userFileName + "' erfolgreich gespeichert.");

        logger.log("save ged3 file '" + userFileName + "'");
    }

    private void saveGed3File(final String userFileName) {
        gui.startLongTimeProcess("Speichere Datei im GED3-Format...");
        // Serialises whatever graph the GUI shows at this moment.
        FileHelper.writeTextToFile(gui.getGraph().saveToGed3Format(),
                userFileName);
        gui.endLongTimeProcess();
    }

    @Override
    public void saveGed4File() {
        // With no remembered ged4 file, falls back to asking for a name.
        if (filename.isEmpty()) {
            saveGed4FileAs();
        } else {
            saveGed4File(filename);
        }
    }

    private void saveGed4File(final String fileName) {
        gui.startLongTimeProcess("Speichere Datei im GED4-Format...");
        FileHelper.writeTextToFile(gui.getGraph().saveToGed4Format(), fileName);
        setStatus("Datei '" + fileName + "' erfolgreich gespeichert.");
        gui.endLongTimeProcess();

        logger.log("save ged4 file '" + fileName + "'");
    }

    @Override
    public void saveGed4FileAs() {
        // The current file name is passed as the dialog's suggestion.
        String userFileName = gui.askUserToSaveAsGed4(filename);
        if (userFileName.isEmpty()) {
            setStatus("Abbruch durch den Benutzer.");
            return;
        }
        if (!userFileName.endsWith(".ged4")) {
            // For example "graph" becomes "graph.ged4".
            userFileName += ".ged4";
        }
        saveGed4File(userFileName);
        // Remembered only after the write, so later plain saves go to this file.
        filename = userFileName;
        gui.showFileName(userFileName);

        logger.log("save ged4 file as '" + userFileName + "'");
    }

    @Override
    public void undo() {
        // Nothing happens when there is no earlier state.
        if (history.hasPrevious()) {
            showUndoOrRedoEditorState(history.getPrevious());

            logger.log("undo");
        }
    }

    @Override
    public void redo() {
        if (history.hasNext()) {
            showUndoOrRedoEditorState(history.getNext());

            logger.log("redo");
        }
    }

    /**
     * Deliberately does not call update(), so showing a past state adds no new history entry; the
     * controls are checked after getPrevious()/getNext() has already moved through the history.
     */
    private void showUndoOrRedoEditorState(final Graph undoGraph) {
        checkEnableHistory();
        gui.setGraph(undoGraph);
        repaint();
    }

    private void checkEnableHistory() {
        HistoryHelper.checkEnableHistory(history, gui);
    }

    private void repaint() {
        gui.repaintGraphPanel();
    }

    @Override
    public void screenshot() {
        String fileName = gui.askUserAboutNameForScreenshot();
        // An empty name means the user cancelled; otherwise ".png" is appended when missing.
        if (fileName.isEmpty()) {
            setStatus("Abbruch durch den Benutzer.");
            return;
        }
        if (!fileName.endsWith(".png")) {
            fileName += ".png";
        }
        try {
            // Writes the GUI's snapshot image as PNG; a write failure is shown to the user and
            // nothing is logged.
            ImageIO.write(gui.getSnapshot(), "png", new File(fileName));

            logger.log("screenshot '" + fileName + "'");
        } catch (final IOException e) {
            gui.error("Fehler beim Anfertigen eines Screenshots.", e);
        }
    }

    @Override
    public void chooseDefaultVertexColor() {
        final GedColor color = gui.chooseDefaultVertexColor();
        // The chosen colour goes into the graph's metadata, and update() makes it an undoable
        // step.
        gui.getGraph().getMeta().setDefaultVertexColor(color);
        update();

        logger.log("choosen default vertex color as " + color);
    }

    @Override
    public void chooseDefaultEdgeColor() {
        final GedColor color = gui.chooseDefaultEdgeColor();
        gui.getGraph().getMeta().setDefaultEdgeColor(color);
        update();

        logger.log("choosen default edge color as " + color);
    }

    @Override
    public void showVertexPopupMenu(final Vertex v, final PixelPoint point) {
        gui.showVertexPopupMenu(v, point);

        logger.log("vertex dialog for vertex " + v + " at coord " + point
                + " shown");
    }

    @Override
    public void showEdgePopupMenu(final Edge e, final PixelPoint point) {
        gui.showEdgePopupMenu(e, point);

        logger.log("edge dialog for edge " + e + " at coord " + point
                + " shown");
    }

    @Override
    public void showGraph() {
        final String title = "Graph ";
        gui.showTextDialog(title, gui.getGraph().toString());

        logger.log("graph as text shown");
    }

    @Override
    public Edges determineEdgesToDelete(final Edges edgesBelowMouse,
            final PixelPoint clickPoint) {
        return gui.determineEdgesToDelete(edgesBelowMouse, clickPoint);
    }

    @Override
    public void toggleMetaShowGrid() {
        final MetaData meta = gui.getGraph().getMeta();
        meta.setShowGrid(!meta.isShowGrid());

        gui.repaintGraphPanel();
        update();

        logger.log("toggle show grid to " + meta.isShowGrid());
    }

    @Override
    public void toggleMetaSnapInGrid() {
        final MetaData meta = gui.getGraph().getMeta();
        meta.setSnapInGrid(!meta.isSnapInGrid());

        gui.repaintGraphPanel();
        update();

        logger.log("toggle snap in grid to " + meta.isSnapInGrid());
    }

    @Override
    public void chooseDefaultVertexRadius() {
        final MetaData meta = gui.getGraph().getMeta();
        // The current default is passed to the dialog as its starting value.
        final int radius = gui.askUserForSizeValue(meta.getDefaultRadius(),
                "Default-Radius");

        // Results of 0 or below leave the setting and the history unchanged; the log line then
        // records the unchanged value.
        if (radius > 0) {
            meta.setDefaultRadius(radius);
            update();
        }

        logger.log("set default vertex radius to " + meta.getDefaultRadius());
    }

    @Override
    public void chooseDefaultEdgeWidth() {
        final MetaData meta = gui.getGraph().getMeta();
        // Same rule as the vertex radius: only a positive width is stored and recorded.
        final int width = gui.askUserForSizeValue(meta.getDefaultEdgeWidth(),
                "Default-Kantendicke");

        if (width > 0) {
            meta.setDefaultEdgeWidth(width);
            update();
        }

        logger.log("set default edge width to " + meta.getDefaultEdgeWidth());
    }

    @Override
    public void chooseGridDistance() {
        final MetaData meta = gui.getGraph().getMeta();
        // Same rule again: only a positive grid distance is stored and recorded.
        final int gridDistance = gui.askUserForSizeValue(
                meta.getGridDistance(), "Gitterabstand");

        if (gridDistance > 0) {
            meta.setGridDistance(gridDistance);
            update();
        }

        logger.log("set grid distance to " + meta.getGridDistance());
    }

    @Override
    public void chooseGridColor() {
        final GedColor color = gui.chooseGridColor();
        final MetaData meta = gui.getGraph().getMeta();
        meta.setGridColor(color);
        update();

        logger.log("set grid color to " + meta.getGridColor());
    }

    @Override
    public void chooseBackgroundColor() {
        final GedColor color = gui.chooseBackgroundColor();
        final MetaData meta = gui.getGraph().getMeta();
        // Repainted before update() so the new background appears at once.
        meta.setBackgroundColor(color);

        gui.repaintGraphPanel();
        update();

        logger.log("set background color to " + meta.getBackgroundColor());
    }

    @Override
    public void chooseBackgroundPicture() {
        final String fileName = gui.askUserToOpenBackgroundPicture();
        if (fileName.isEmpty()) {
            setStatus("Abbruch durch den Benutzer.");
            return;
        }
        // Only names ending in ".jpg" are accepted, so ".jpeg" or ".png" files are rejected; only
        // the file name is stored in the metadata.
        if (fileName.endsWith(".jpg")) {
            gui.getGraph().getMeta().setBackgroundPicture(fileName);

            gui.repaintGraphPanel();
            setStatus("Hintergrundbild '" + fileName + "' erfolgreich geladen.");
            update();

            logger.log("set background picture to '" + fileName + "'");
        } else {
            gui.error("Die Datei '" + fileName + "' liegt nicht im .jpg-Format "
                    + "vor.");
        }
    }

    @Override
    public void removeBackgroundPicture() {
        final MetaData meta = gui.getGraph().getMeta();
        final String bgFileName = meta.getBackgroundPicture();

        // An empty name means no picture is set, so nothing happens.
        if (!bgFileName.isEmpty()) {
            meta.setBackgroundPicture("");
            gui.repaintGraphPanel();
            setStatus("Hintergrundbild '" + bgFileName + "' wurde entfernt.");

            logger.log("removed background picture '" + bgFileName + "'");
        }
    }

    @Override
    public void moveLeft() {
        // Each move shifts the whole graph through the graph's own method, then repaints and
        // records the result as an undoable step.
        gui.getGraph().moveLeft();
        gui.repaintGraphPanel();
        update();

        logger.log("move graph left");
    }

    @Override
    public void moveRight() {
        gui.getGraph().moveRight();
        gui.repaintGraphPanel();
        update();

        logger.log("move graph right");
    }

    @Override
    public void moveUp() {
        gui.getGraph().moveUp();
        gui.repaintGraphPanel();
        update();

        logger.log("move graph up");
    }

    @Override
    public void moveDown() {
        gui.getGraph().moveDown();
        gui.repaintGraphPanel();
        update();

        logger.log("move graph down");
    }

    @Override
    public void centerGraph(final int startX, final int startY,
            final int endX, final int endY) {
        // The four values are passed through unchanged as the target area, in the corner order
        // given in Logic.
        gui.getGraph().centerGraph(startX, startY, endX,
                endY);
        gui.repaintGraphPanel();
        update();

        logger.log("center graph");
    }

    @Override
    public void maximizeGraph(final int startX, final int startY,
            final int endX, final int endY) {
        gui.getGraph().maximizeGraph(startX, startY, endX,
                endY);
        gui.repaintGraphPanel();
        update();

        logger.log("maximize graph");
    }

    @Override
    public void reduceGraph(final int startX, final int startY,
            final int endX, final int endY) {
        gui.getGraph().reduceGraph(startX, startY, endX,
                endY);
        gui.repaintGraphPanel();
        update();

        logger.log("reduce graph");
    }

    @Override
    public void enlargeGraph(final int startX, final int startY,
            final int endX, final int endY) {
        gui.getGraph().enlargeGraph(startX, startY, endX,
                endY);
        gui.repaintGraphPanel();
        update();

        logger.log("enlarge graph");
    }

    @Override
    public void snapAllVerticesToGrid() {
        gui.getGraph().snapAllVerticesToGrid();
        gui.repaintGraphPanel();
        update();

        logger.log("snap all vertices to grid");
    }

    @Override
    public void showGraphPanelSize(final int width, final int height) {
        gui.showGraphPanelSize(width, height);
    }

    @Override
    public void insertCenter() {
        // Places one new vertex at the middle of the graph panel.
        final PixelPoint center = createCenter();
        final Vertex v = new Vertex();
        v.setCoordinates(center);
        gui.getGraph().addVertex(v);
        gui.repaintGraphPanel();
        update();

        logger.log("center inserted");
    }

    private PixelPoint createCenter() {
        final GraphPanel graphPanel = gui.getGraphPanel();
        // Integer division, so a 601 x 451 panel gives (300, 225).
        final int centerX = graphPanel.getWidth() / 2;
        final int centerY = graphPanel.getHeight() / 2;
        return new PixelPoint(centerX, centerY);
    }

    /**
     * Joins each vertex to the next one and the last back to the first; 4 vertices give edges 0-1,
     * 1-2, 2-3, 3-0. With one vertex the only edge goes from it to itself, and 0 vertices add
     * nothing.
     */
    @Override
    public void insertCircle(final int numberOfVertices) {
        final List<Vertex> circle = createCircleVertices(numberOfVertices);
        final Graph graph = gui.getGraph();
        for (int i = 0; i < circle.size(); i++) {
            final Vertex a = circle.get(i);
            final Vertex b;
            if (i == circle.size() - 1) {
                b = circle.get(0);
            } else {
                b = circle.get(i + 1);
            }
            graph.addEdge(a, b);
        }

        update();
        gui.repaintGraphPanel();

        logger.log("circle with " + numberOfVertices + " vertices inserted");
    }

    /**
     * Creates numberOfVertices vertices on a circle around the panel centre and already adds them
     * to the graph, so callers only add edges.
     */
    private List<Vertex> createCircleVertices(final int numberOfVertices) {
        final PixelPoint center = createCenter();

        // Radius is the smaller half-dimension minus a 20 pixel margin; for a 600 x 450 panel:
        // min(300, 225) - 20 = 205.
        int maxRadius = center.getX();
        if (center.getY() < maxRadius) {
            maxRadius = center.getY();
        }
        maxRadius -= 20;

        final List<Vertex> circle = new ArrayList<>();
        final Graph graph = gui.getGraph();
        for (int t = 1; t <= numberOfVertices; t++) {
            // Evenly spaced angles starting at 0; for 4 vertices around (300, 225) with radius 205
            // this gives (505, 225), (300, 430), (95, 225), (300, 20). With 0 vertices the loop
            // never runs, so no division happens.
            final double angle = (t - 1) * 2 * Math.PI / numberOfVertices;
            final double x = maxRadius * Math.cos(angle) + center.getX();
            final double y = maxRadius * Math.sin(angle) + center.getY();
            final PixelPoint point = new PixelPoint(x, y);
            final Vertex v = new Vertex();
            v.setCoordinates(point);
            graph.addVertex(v);
            circle.add(v);
        }

        return circle;
    }

    @Override
    public void insertCompleteGraph(final int numberOfVertices) {
        final List<Vertex> circle = createCircleVertices(numberOfVertices);
        final Graph graph = gui.getGraph();
        for (int i = 0; i < circle.size(); i++) {
            // A directed graph gets (i, j) and (j, i); in an undirected one existsEdge already
            // finds (j, i) as the reverse of (i, j), so each pair is added once.
            for (int j = 0; j < circle.size(); j++) {
                final Vertex a = circle.get(i);
                final Vertex b = circle.get(j);
                if (i != j && !graph.existsEdge(a, b)) {
                    graph.addEdge(a, b);
                }
            }
        }

        update();
        gui.repaintGraphPanel();

        logger.log("complete graph with " + numberOfVertices + " vertices inserted");
    }

    @Override
    public Version getVersion() {
        return version;
    }

    @Override
    public void webpage() {
        // Opens the project page only when the platform supports the desktop browse action;
        // otherwise nothing happens.
        if (Desktop.isDesktopSupported()) {
            final Desktop desktop = Desktop.getDesktop();
            if (desktop.isSupported(Desktop.Action.BROWSE)) {
                try {
                    desktop.browse(new URI("http://ged.example/java/ged/ged_java.html"));
                } catch (final URISyntaxException | IOException e) {
                    gui.error("Es gab ein Problem beim Öffnen der Webseite.", e);
                }
            }
        }
    }

    @Override
    public void setViewSize(final int viewWidth, final int viewHeight) {
        gui.setViewSize(viewWidth, viewHeight);

        logger.log("set view size to " + viewWidth + " x " + viewHeight);
    }

    @Override
    public Graph getGraph() {
        return gui.getGraph();
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public void setAllVertexColorsToDefault() {
        // Applies the metadata default to every vertex and records the result as one undoable
        // step; the three methods below do the same for radii, edge colours and edge widths.
        gui.getGraph().setAllVertexColorsToDefault();
        update();
    }

    @Override
    public void setAllVertexRadiusToDefault() {
        gui.getGraph().setAllVertexRadiusToDefault();
        update();
    }

    @Override
    public void setAllEdgeColorsToDefault() {
        gui.getGraph().setAllEdgeColorsToDefault();
        update();
    }

    @Override
    public void setAllEdgeWidthsToDefault() {
        gui.getGraph().setAllEdgeWidthsToDefault();
        update();
    }

    @Override
    public String getDirectory() {
        return directory;
    }

    @Override
    public void switchDirectedGraph(final boolean directed) {
        // The graph's flag is set first, then the GUI is switched, and update() records the change
        // as an undoable step.
        gui.getGraph().setDirected(directed);
        gui.switchDirectedGraph(directed);
        update();
    }

}
