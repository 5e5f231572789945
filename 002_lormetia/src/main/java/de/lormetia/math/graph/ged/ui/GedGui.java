/*
 * The Swing main window. It puts the Gui contract into practice, so the logic layer reaches the
 * window's widgets only through these methods. populateDialog fills one GuiElements holder with
 * the frame, the image, the panels, the buttons and the menu. Every other method then reads its
 * widgets from that shared holder, so none of them works before that setup. Methods that ask the
 * user something (colors, sizes, edges to delete, file names) open a dialog and give back the
 * user's choice. Others keep widgets in step with the logic, such as the undo and redo buttons,
 * the change marker, the title and the grid boxes taken from the graph's MetaData.
 */
package de.lormetia.math.graph.ged.ui;

import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.logic.Version;
import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.MetaData;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.Edges;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.logic.Logic;
import de.lormetia.math.graph.ged.pixel.PixelPoint;
import de.lormetia.math.graph.ged.resources.IconDefinitions;
import de.lormetia.math.graph.ged.ui.creation.gui.CreateGui;
import de.lormetia.math.graph.ged.ui.creation.gui.DirectedGraphInsertEdgeModusButtonPanelCreator;
import de.lormetia.math.graph.ged.ui.creation.gui.UndirectedGraphInsertEdgeModusButtonPanelCreator;
import de.lormetia.math.graph.ged.ui.creation.menu.MenuCreation;
import de.lormetia.math.graph.ged.ui.dialogs.EdgeDeleteDialog;
import de.lormetia.math.graph.ged.ui.dialogs.EdgeDialog;
import de.lormetia.math.graph.ged.ui.dialogs.GraphGlassPaneDeactivatingErrorHandler;
import de.lormetia.math.graph.ged.ui.dialogs.SizeChooser;
import de.lormetia.math.graph.ged.ui.dialogs.VertexDialog;
import de.lormetia.math.graph.ged.ui.graphpanel.GraphPanel;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.dialogs.base.NonModalFrameDialogBase;
import de.lormetia.swing.ui.dialogs.editor.EditorDialog;
import de.lormetia.swing.ui.dialogs.html.ShowHTMLDialog;
import de.lormetia.swing.ui.handler.error.GlassPaneDeactivatingErrorHandler;
import de.lormetia.swing.ui.resources.IconLoader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class GedGui extends NonModalFrameDialogBase implements Gui {

	/**
	 * Loaded once when the class is initialised; the frame, the GuiElements holder and the help
	 * dialogs all share it.
	 */
	private static final Image PROGRAM_IMAGE = loadProgramImage();

	/**
	 * Null until populateDialog runs; every method that reads a widget goes through this holder.
	 */
	private GuiElements elements;
	private final Logic logic;

	private final int graphPanelWidth;
	private final int graphPanelHeight;

	public GedGui(int graphPanelWidth, int graphPanelHeight, Logic logic) {
		super(PROGRAM_IMAGE, "DUMMY_TITLE"); // Hier steht ein Dummy. Der richtige Text steht aber im Frame!
		GuiTools.setNiceLayoutManager();
		// These fields are set before fillDialog(), because populateDialog and createGui read
		// graphPanelWidth, graphPanelHeight and logic.
		this.graphPanelWidth = graphPanelWidth;
		this.graphPanelHeight = graphPanelHeight;
		this.logic = logic;
		fillDialog();
	}

	private static Image loadProgramImage() {
		IconDefinitions iconDefinitions = new IconDefinitions();
		IconLoader iconLoader = iconDefinitions.createIconLoader();
		return iconLoader.loadProgramIconImage();
	}

	@Override
	protected void populateDialog() {
		// The image and the frame go into elements before CreateGui and MenuCreation receive it,
		// so both builders can read them. showFileName("") then replaces the placeholder title
		// with the plain "GED - Graph Editor".
		elements = new GuiElements();
		elements.setProgramImage(PROGRAM_IMAGE);
		elements.setFrame(super.getFrame());
		createGui();
		createMenu();
		showFileName("");
	}

	private void createGui() {
		new CreateGui(graphPanelWidth, graphPanelHeight, elements, logic);
	}

	private void createMenu() {
		MenuCreation menuCreation = new MenuCreation(logic, this, elements);
		menuCreation.addTo(elements.getFrame());
	}

	@Override
	public GraphPanel getGraphPanel() {
		return elements.getGraphPanel();
	}

	@Override
	public void setChanged() {
		// Only puts the marker on the label; nothing in this class clears it again.
		elements.getChangeLabel().setText("  *  ");
	}

	@Override
	public void setGraph(Graph graph) {
		// The panel gets the new graph first, then the two grid boxes copy their state from the
		// graph's MetaData, so a loaded graph's grid settings show at once.
		GraphPanel graphPanel = elements.getGraphPanel();
		graphPanel.setGraph(graph);
		graphPanel.validate();
		MetaData meta = graph.getMeta();
		elements.getShowGridCheckBox().setSelected(meta.isShowGrid());
		elements.getSnapInGridCheckBox().setSelected(meta.isSnapInGrid());
		// The direction box and the edge-mode buttons follow the graph too (after New, Open or
		// Undo); the buttons are only rebuilt when the direction changes, as that resets the mode.
		if (elements.getDirectedGraphCheckBox().isSelected() != meta.isDirected()) {
			elements.getDirectedGraphCheckBox().setSelected(meta.isDirected());
			switchDirectedGraph(meta.isDirected());
		}
	}

	@Override
	public Graph getGraph() {
		return elements.getGraphPanel().getGraph();
	}

	@Override
	public void setStatus(String statusText) {
		elements.getStatusLabel().setText(statusText);
		// The graph panel is repainted along with the status text, so whatever the status
		// describes is drawn at the same time.
		repaintGraphPanel();
	}

	@Override
	public JFrame getFrame() {
		return elements.getFrame();
	}

	@Override
	public void interruptEditing() {
		elements.getGraphPanel().interruptEditing();
	}

	@Override
	public void enableUndo() {
		// The toolbar button and the menu item are always switched together, so both offer the
		// same undo state; the three methods below follow the same rule.
		JButton previousButton = elements.getPreviousButton();
		JMenuItem previousHistoryMenuItem = elements.getPreviousHistoryMenuItem();
		previousButton.setEnabled(true);
		previousHistoryMenuItem.setEnabled(true);
	}

	@Override
	public void disableUndo() {
		JButton previousButton = elements.getPreviousButton();
		JMenuItem previousHistoryMenuItem = elements.getPreviousHistoryMenuItem();
		previousButton.setEnabled(false);
		previousHistoryMenuItem.setEnabled(false);
	}

	@Override
	public void enableRedo() {
		JButton nextButton = elements.getNextButton();
		JMenuItem nextHistoryMenuItem = elements.getNextHistoryMenuItem();
		nextButton.setEnabled(true);
		nextHistoryMenuItem.setEnabled(true);
	}

	@Override
	public void disableRedo() {
		JButton nextButton = elements.getNextButton();
		JMenuItem nextHistoryMenuItem = elements.getNextHistoryMenuItem();
		nextButton.setEnabled(false);
		nextHistoryMenuItem.setEnabled(false);
	}

	@Override
	public BufferedImage getSnapshot() {
		// The image has the panel's current pixel size, so the panel must already be laid out with
		// a non-zero width and height. For example, an 800 by 600 panel gives an 800 by 600 ARGB
		// image.
		GraphPanel graphPanel = elements.getGraphPanel();
		int width = graphPanel.getWidth();
		int height = graphPanel.getHeight();
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		// Painting runs while holding the component tree lock, so the layout cannot change during
		// the paint; the Graphics2D is disposed once painting ends.
		synchronized (graphPanel.getTreeLock()) {
			Graphics2D graphics = image.createGraphics();
			graphPanel.paint(graphics);
			graphics.dispose();
		}
		return image;
	}

	@Override
	public GlassPaneDeactivatingErrorHandler createErrorHandler() {
		return createErrorHandler(logic.getLogger());
	}

	@Override
	public GlassPaneDeactivatingErrorHandler createErrorHandler(Logger logger) {
		// A new handler is made on every call, and it captures the graph that is current at that
		// moment. So error(...) always reports against the graph shown when the error happens.
		return new GraphGlassPaneDeactivatingErrorHandler(
				elements.getProgramImage(), getWindowAsComponent(), getGlassPane(), logger, getGraph(), elements);
	}

	@Override
	public void error(String message) {
		createErrorHandler().error(message);
	}

	@Override
	public void error(String message, Exception e) {
		createErrorHandler().error(message, e);
	}

	@Override
	public GedColor chooseDefaultVertexColor() {
		return chooseColor("Choose Default Vertex Color", getGraph().getMeta().getDefaultVertexColor());
	}

	private GedColor chooseColor(String title, GedColor color) {
		// showDialog returns null when the user cancels; the passed color then comes back
		// unchanged. For example, cancelling with a red default gives back that same red GedColor
		// object.
		Color chosenColor = JColorChooser.showDialog(elements.getFrame(), title, color.toSwingColor());
		if (null == chosenColor)
			return color;
		return new GedColor(chosenColor);
	}

	@Override
	public GedColor chooseDefaultEdgeColor() {
		return chooseColor("Choose Default Edge Color", getGraph().getMeta().getDefaultEdgeColor());
	}

	@Override
	public GedColor chooseGridColor() {
		return chooseColor("Choose Grid Color", getGraph().getMeta().getGridColor());
	}

	@Override
	public GedColor chooseBackgroundColor() {
		return chooseColor("Choose Background Color", getGraph().getMeta().getBackgroundColor());
	}

	@Override
	public void showVertexPopupMenu(Vertex vertex, PixelPoint pixelPoint) {
		Graph graph = elements.getGraphPanel().getGraph();
		// The dialog edits the graph the panel shows right now, and it is placed at pixelPoint.
		new VertexDialog(graph, vertex, pixelPoint, elements).setVisible(true);
		repaint();
	}

	@Override
	public void showEdgePopupMenu(Edge edge, PixelPoint pixelPoint) {
		Graph graph = elements.getGraphPanel().getGraph();
		new EdgeDialog(logic, graph, edge, pixelPoint, elements).setVisible(true);
		repaint();
	}

	@Override
	public void showTextDialog(String title, String text) {
		EditorDialog dialog = new EditorDialog(title, elements.getFrameLocation(), text);
		dialog.scrollToBeginning();
		dialog.setVisible(true);
	}

	@Override
	public Edges determineEdgesToDelete(Edges edges, PixelPoint pixelPoint) {
		Graph graph = elements.getGraphPanel().getGraph();
		// The result is read right after setVisible(true), so this depends on that call blocking
		// until the user closes the dialog.
		EdgeDeleteDialog edgeDeleteDialog = new EdgeDeleteDialog(graph, edges, pixelPoint, elements);
		edgeDeleteDialog.setVisible(true);
		return edgeDeleteDialog.getEdgesToDelete();
	}

	@Override
	public void showFileName(String fileName) {
		String title = "GED - Graph Editor";
		// A null or empty name gives just "GED - Graph Editor"; a name such as "a.ged4" gives "GED
		// - Graph Editor - a.ged4".
		if (null != fileName && !fileName.isEmpty())
			title = title + " - " + fileName;
		elements.getFrame().setTitle(title);
		refresh();
	}

	@Override
	public int askUserForSizeValue(int initialSize, String title) {
		// The dialog always opens at the fixed point (400, 50), whatever the graph looks like.
		PixelPoint pixelPoint = new PixelPoint(400, 50);// TODO Das irgendwo im Graphen berechnen
		SizeChooser sizeChooser = new SizeChooser(initialSize, pixelPoint, title, elements);
		sizeChooser.setVisible(true);
		// As with the edge dialog, getSize is read after setVisible returns, so the size chosen in
		// the dialog comes back.
		return sizeChooser.getSize();
	}

	@Override
	public void repaintGraphPanel() {
		GraphPanel graphPanel = getGraphPanel();
		graphPanel.repaint();
	}

	@Override
	public void showGraphPanelSize(int width, int height) {
		// For example, 800 and 600 give the text " 800 : 600 ".
		elements.getSizeLabel().setText(" " + Integer.toString(width) + " : " + Integer.toString(height) + " ");
	}

	@Override
	public void showAbout() {
		Version version = logic.getVersion();
		String aboutText = "GED - Graph Editor" + "\n" +
		"\n" +
		"Autor: Erika Beispiel" + "\n" +
		"\n" +
		"Version: " + version.getVersion() + " vom " + version.getDate() + "\n" +
		"\n";

		IconDefinitions iconDefinitions = new IconDefinitions();
		IconLoader iconLoader = iconDefinitions.createIconLoader();
		// A new loader is built for each About request, and the icon is looked up through
		// GED_PROGRAMM_ICON.
		Icon programmIcon = iconLoader.loadIcon(IconDefinitions.GED_PROGRAMM_ICON);

		JOptionPane.showMessageDialog(getFrame(), aboutText, "Über GED", JOptionPane.INFORMATION_MESSAGE, programmIcon);
	}

	@Override
	public void showHelp() {
		showHTMLHelpDialog("Hilfe", "help/help.html");
	}

	@Override
	public void showTodo() {
		showHTMLHelpDialog("TODO", "todo.html");
	}

	@Override
	public void showChanges() {
		showHTMLHelpDialog("Historie der Programmentwicklung", "changes.html");
	}

	private void showHTMLHelpDialog(String title, String filename) {
		ShowHTMLDialog infoDialog = new ShowHTMLDialog(title, PROGRAM_IMAGE, elements.getFrameLocation());
		// Paths are resolved on the class path under the documents folder; for example,
		// "help/help.html" becomes ".../ged/documents/help/help.html". getResource returns null
		// when the file is not there, and that null goes on to showHtml.
		URL filenameUrl = getClass().getClassLoader().getResource("de/lormetia/math/graph/ged/documents/" + filename);
		infoDialog.showHtml(filenameUrl);
		infoDialog.setVisible(true);
	}

	@Override
	public void setViewSize(int width, int height) {
		elements.getGraphPanel().setPreferredSize(new Dimension(width, height));
		// The preferred size alone does not resize the window; pack() sizes the frame again around
		// the panel's new preferred size.
		elements.getFrame().pack();
	}

	@Override
	public boolean askUserToQuit() {
		return GuiTools.askUserToQuit(elements.getFrame());
	}

	@Override
	public String askUserToOpenAsGed3() {
		return GuiTools.openFileWithExtension(getFrame(), ".ged3", logic.getDirectory());
	}

	@Override
	public String askUserToOpenAsGed4() {
		return GuiTools.openFileWithExtension(getFrame(), ".ged4", logic.getDirectory());
	}

	@Override
	public String askUserToSaveAsGed3() {
		FileFilter ged3extensionFilter = GuiTools.createExtensionFileFilter(".ged3");
		return GuiTools.saveFileAs(getFrame(), logic.getDirectory(), ged3extensionFilter);
	}

	@Override
	public String askUserToSaveAsGed4(String fileNameSuggestion) {
		FileFilter ged4extensionFilter = GuiTools.createExtensionFileFilter(".ged4");
		// fileNameSuggestion must not be null, because isEmpty() is called on it. An empty string
		// uses the overload without a suggestion, and any other value is offered as the default
		// name.
		if (fileNameSuggestion.isEmpty())
			return GuiTools.saveFileAsWithTitle("Unter welchem Namen soll der Graph gespeichert werden?",
					getFrame(), logic.getDirectory(), ged4extensionFilter);
		else
			return GuiTools.saveFileAsWithTitle("Unter welchem Namen soll der Graph gespeichert werden?",
					getFrame(), logic.getDirectory(), ged4extensionFilter, fileNameSuggestion);
	}

	@Override
	public String askUserAboutNameForScreenshot() {
		FileFilter pngExtensionFilter = GuiTools.createExtensionFileFilter(".png");
		return GuiTools.saveFileAs(getFrame(), logic.getDirectory(), pngExtensionFilter);
	}

	@Override
	public String askUserToOpenBackgroundPicture() {
		return GuiTools.openFileWithExtension(getFrame(), ".jpg", logic.getDirectory());
	}

	@Override
	public void switchDirectedGraph(boolean directedGraph) {
		(directedGraph ? new DirectedGraphInsertEdgeModusButtonPanelCreator(elements)
				: new UndirectedGraphInsertEdgeModusButtonPanelCreator(elements)).create();
		elements.getFrame().revalidate();
	}
}
