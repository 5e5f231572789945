/*
 * Builds the editor's main window inside the frame already stored in GuiElements, using a border
 * layout. The drawing panel is in the center, file, history and edit-mode controls are on top,
 * graph move and zoom buttons are on the right, and status, size and change labels are at the
 * bottom. Each component that other code needs is registered in the shared GuiElements, and each
 * button passes its click on to Logic. Order matters: the graph panel and the mode description
 * label are stored before the default mode is activated, because activation writes to both. The
 * frame is neither packed nor shown here.
 */
package de.lormetia.math.graph.ged.ui.creation.gui;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.math.graph.ged.logic.Logic;
import de.lormetia.math.graph.ged.resources.IconDefinitions;
import de.lormetia.math.graph.ged.ui.GedWindowListener;
import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.math.graph.ged.ui.elements.ModusActivator;
import de.lormetia.math.graph.ged.ui.graphpanel.EditModus;
import de.lormetia.math.graph.ged.ui.graphpanel.GraphPanel;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.layout.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Diese Klasse erzeugt das Fenster mit allen Bestandteilen, also mit der
 * Graphenfläche, den Schaltflächen und der Statuszeile.
 */
public class CreateGui
{
	private GuiElements elements;

	private Logic logic;

	/**
	 * Builds the whole window during construction; elements must already hold a frame, and width
	 * and height become the drawing panel's preferred and minimum size.
	 */
	public CreateGui(int width, int height,
			GuiElements elements, Logic logic)
	{
		this.logic = logic;
		this.elements = elements;
		createGui(width, height);
	}
	
	private Icon loadIcon(String name)
	{
		return new IconDefinitions().createIconLoader().loadIcon(name);
	}
	
	private void createGui(int width, int height)
	{
		JFrame frame = elements.getFrame();
		frame.setLocation(100, 100);
		// Closing the window does nothing on its own; any reaction to the close button comes from
		// the GedWindowListener added next, so without that listener the close button would have
		// no effect.
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new GedWindowListener(logic));
		frame.setLayout(new BorderLayout());
		// The graph panel is built first because createGraphPanel stores it in elements, and
		// createUpperPanel later activates the default mode on it; building the upper panel first
		// would find no graph panel.
		frame.add(createGraphPanel(width, height), BorderLayout.CENTER);
		frame.add(createUpperPanel(), BorderLayout.NORTH);
		frame.add(createRightPanel(), BorderLayout.EAST);
		frame.add(createLowerPanel(), BorderLayout.SOUTH);
	}

	private JComponent createGraphPanel(int width, int height)
	{
		GraphPanel graphPanel = new GraphPanel(width, height, logic, elements);
		GuiTools.createTitle(graphPanel);
		Dimension panelSize = new Dimension(width, height);
		// Both sizes are set to the requested width x height, so the layout starts from that size
		// and reports it as the panel's minimum.
		graphPanel.setPreferredSize(panelSize);
		graphPanel.setMinimumSize(panelSize);
		graphPanel.setBackground(Color.white);
		// The panel is its own mouse listener; mouse motion events are wired separately by
		// doAddMouseMotionListener.
		graphPanel.addMouseListener(graphPanel);
		graphPanel.doAddMouseMotionListener();
		elements.setGraphPanel(graphPanel);
		return graphPanel;
	}

	private JComponent createUpperPanel()
	{
		JPanel upperPanel = new JPanel();
		upperPanel.setLayout(new GridBagLayout());
		// The label must exist before createModusButtonPanel runs, because activating the default
		// mode writes its description into it; the same label is placed in the last column further
		// down.
		createModusDescriptionLabel();
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(0, 0, 0, 0);
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.WEST;
		c.weightx = 0;
		c.weighty = 0;
		c.gridy = 0;
		c.gridx = 0;
		upperPanel.add(createFileOperationsPanel(), c);
		c.insets = new Insets(0, 10, 0, 0);
		c.gridx++;
		upperPanel.add(createHistoryPanel(), c);
		c.insets = new Insets(0, 10, 0, 0);
		c.gridx++;
		upperPanel.add(createModusButtonPanel(), c);
		// Only the description column gets horizontal weight, so extra frame width goes to it
		// while the three button groups keep their preferred widths.
		c.gridx++;
		c.weightx = 1.0;
		c.insets = new Insets(0, 5, 0, 0);
		upperPanel.add(createModusButtonShowDescriptionPanel(), c);
		return upperPanel;
	}

	private void createModusDescriptionLabel()
	{
		JLabel label = new JLabel();
		label.setForeground(Color.BLUE);
		elements.setModusDescriptionLabel(label);
	}

	private JComponent createFileOperationsPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(createGridLayoutForGraphButtons());
		GuiTools.createTitle(panel);
		panel.add(createNewGraphButton());
		panel.add(createLoadGed4Button());
		panel.add(createSaveGed4Button());
		panel.add(createSaveAsGed4Button());
		return panel;
	}

	private JComponent createNewGraphButton()
	{
		return createPicturedButton("FILE_NEW", event -> logic.createEmptyFile());
	}

	private JComponent createLoadGed4Button()
	{
		return createPicturedButton("FILE_LOAD", event -> logic.loadGed4File());
	}

	private JComponent createSaveGed4Button()
	{
		return createPicturedButton("FILE_SAVE", event -> logic.saveGed4File());
	}

	private JComponent createSaveAsGed4Button()
	{
		return createPicturedButton("FILE_SAVE_AS", event -> logic.saveGed4FileAs());
	}

	private JComponent createHistoryPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(createGridLayoutForGraphButtons());
		GuiTools.createTitle(panel);
		panel.add(createPreviousHistoryGraphButton());
		panel.add(createNextHistoryGraphButton());
		return panel;
	}

	private JComponent createPreviousHistoryGraphButton()
	{
		// History buttons start disabled and are stored in elements so other code can enable them
		// later; the button itself only forwards to undo or redo.
		JButton button = createDisabledPicturedButton("HISTORY_PREVIOUS", 
				event -> logic.undo());
		elements.setPreviousButton(button);
		return button;
	}

	private JComponent createNextHistoryGraphButton()
	{
		JButton button = createDisabledPicturedButton("HISTORY_NEXT", 
				event -> logic.redo());
		elements.setNextButton(button);
		return button;
	}
	
	private JPanel createModusButtonPanel()
	{
		// Must run first: it attaches listeners to every mode's toggle button, then creates and
		// fills the edge-insert panel that is added at column 1 below.
		prepareModusButtons();
		JPanel modusButtonPanel = new JPanel();
		modusButtonPanel.setLayout(new GridBagLayout());
		GuiTools.createTitle(modusButtonPanel);
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(0, 0, 0, 0);
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.weightx = 0;
		c.weighty = 0;
		c.gridx = 0;
		c.gridy = 0;
		modusButtonPanel.add(EditModus.ADD_VERTEX.getToggleButton(), c);
		c.gridx++;
		modusButtonPanel.add(elements.getInsertEdgeModusButtonPanel(), c);
		c.gridx++;
		// After ADD_VERTEX at column 0 and the edge-insert panel at column 1, these six buttons
		// take columns 2 to 7.
		List<EditModus> betweenPartModusses = CollectionsHelper.buildListFrom(
				EditModus.MOVE_VERTEX, EditModus.INSPECT,
				EditModus.DELETE_VERTEX, EditModus.MERGE_VERTEX,
				EditModus.DELETE_EDGE, EditModus.DELETE_MULTIPLE_EDGES);
		for (EditModus modus : betweenPartModusses)
		{
			// Columns 2, 3 and 4 (MOVE_VERTEX, INSPECT, DELETE_VERTEX) get a 7-pixel left gap;
			// columns 5 to 7 (MERGE_VERTEX, DELETE_EDGE, DELETE_MULTIPLE_EDGES) get 2 pixels.
			if (c.gridx == 2 || c.gridx == 3 || c.gridx == 4)
			{
				c.insets = new Insets(0, 7, 0, 0);
			}
			else
			{
				c.insets = new Insets(0, 2, 0, 0);
			}
			modusButtonPanel.add(modus.getToggleButton(), c);
			c.gridx++;
		}
		// ADD_VERTEX is the starting mode; this step needs the graph panel and the description
		// label already stored in elements.
		activateModusButton(EditModus.ADD_VERTEX);
		return modusButtonPanel;
	}

	private void prepareModusButtons()
	{
		for (EditModus modus : EditModus.values())
		{
			// Listeners go on the button of every EditModus value, including the edge-insert modes
			// that are placed in their own sub-panel.
			modus.addMouseListenerToToggleButton(elements);
		}
		createInsertEdgeModusButtonPanel();
		fillInsertEdgeModusButtonPanel();
	}

	private void createInsertEdgeModusButtonPanel()
	{
		JPanel insertEdgeModusButtonPanel = new JPanel();
		insertEdgeModusButtonPanel.setLayout(new GridBagLayout());
		elements.setInsertEdgeModusButtonPanel(insertEdgeModusButtonPanel);
	}

	private void fillInsertEdgeModusButtonPanel()
	{
		// Here the panel is always filled with the directed-graph edge buttons; the creator also
		// activates ADD_VERTEX, which activateModusButton does once more after the bar is laid
		// out.
		new DirectedGraphInsertEdgeModusButtonPanelCreator(elements).create();
	}
	
	/**
	 * Marks one mode as current directly: lowered border and selected state on its button, the
	 * mode set on the graph panel, and its description shown in the blue label.
	 */
	private void activateModusButton(EditModus modus)
	{
		JToggleButton toggleButton = modus.getToggleButton();
		toggleButton.setBorder(ModusActivator.LOWERED_BORDER);
		toggleButton.setSelected(true);
		elements.getGraphPanel().setModus(modus);
		elements.getModusDescriptionLabel().setText(modus.getDescription());
	}

	private JComponent createModusButtonShowDescriptionPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		GuiTools.createTitle(panel);
		panel.add(elements.getModusDescriptionLabel(), 
				BorderLayout.CENTER);
		return panel;
	}

	private JPanel createRightPanel()
	{
		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new BorderLayout());
		GuiTools.createTitle(rightPanel);
		rightPanel.add(createRightUpperPart(), BorderLayout.NORTH);
		rightPanel.add(createRightLowerPart(), BorderLayout.SOUTH);
		return rightPanel;
	}

	private JComponent createRightUpperPart()
	{
		JPanel upperPart = new JPanel();
		upperPart.setLayout(new VerticalLayout(5, 3));
		upperPart.add(createDeleteGraphButton());
		upperPart.add(createGraphLeftUpDownRightPart());
		upperPart.add(createGraphCenterMaxSmallerBiggerPart());
		return upperPart;
	}

	private JComponent createDeleteGraphButton()
	{
		// Runs the same createEmptyFile action as the new-file button in the top bar.
		JButton button = new JButton("Löschen");
		button.addActionListener(event -> logic.createEmptyFile());
		return button;
	}

	private JComponent createGraphLeftUpDownRightPart()
	{
		JPanel leftUpDownRight = new JPanel();
		leftUpDownRight.setLayout(createGridLayoutForGraphButtons());
		leftUpDownRight.add(createMoveGraphLeftButton());
		leftUpDownRight.add(createMoveGraphUpButton());
		leftUpDownRight.add(createMoveGraphDownButton());
		leftUpDownRight.add(createMoveGraphRightButton());
		return leftUpDownRight;
	}

	private GridLayout createGridLayoutForGraphButtons()
	{
		// One row with as many columns as buttons added and 2-pixel gaps, so a group of four
		// buttons shows as four equal cells side by side.
		return new GridLayout(1, 0, 2, 2);
	}

	private JComponent createMoveGraphLeftButton()
	{
		return createPicturedButton("MOVE_GRAPH_LEFT", event -> logic.moveLeft());
	}
	
	private JComponent createMoveGraphUpButton()
	{
		return createPicturedButton("MOVE_GRAPH_UP", event -> logic.moveUp());
	}

	private JComponent createMoveGraphDownButton()
	{
		return createPicturedButton("MOVE_GRAPH_DOWN", event -> logic.moveDown());
	}

	private JComponent createMoveGraphRightButton()
	{
		return createPicturedButton("MOVE_GRAPH_RIGHT", event -> logic.moveRight());
	}
	
	private JComponent createGraphCenterMaxSmallerBiggerPart()
	{
		JPanel maxSmallerBigger = new JPanel();
		maxSmallerBigger.setLayout(createGridLayoutForGraphButtons());
		maxSmallerBigger.add(createCenterGraphButton());
		maxSmallerBigger.add(createMaximizeGraphButton());
		maxSmallerBigger.add(createReduceGraphButton());
		maxSmallerBigger.add(createEnlargeGraphButton());
		return maxSmallerBigger;
	}

	private JComponent createCenterGraphButton()
	{
		return createPicturedButton("CENTER_GRAPH", event -> centerGraph());
	}

	private JComponent createMaximizeGraphButton()
	{
		return createPicturedButton("MAXIMIZE_GRAPH", event -> maximizeGraph());
	}

	private JComponent createReduceGraphButton()
	{
		return createPicturedButton("SMALLER_GRAPH", event -> reduceGraph());
	}

	private JComponent createEnlargeGraphButton()
	{
		return createPicturedButton("BIGGER_GRAPH", event -> enlargeGraph());
	}

	private JButton createDisabledPicturedButton(String name, ActionListener listener)
	{
		JButton button = createPicturedButton(name, listener);
		button.setEnabled(false);
		return button;
	}
	
	/**
	 * Each call builds a new IconDefinitions loader to fetch the icon for the given key; the
	 * raised bevel border replaces the look-and-feel border.
	 */
	private JButton createPicturedButton(String name, ActionListener listener)
	{
		JButton button = new JButton(loadIcon(name));
		button.setBorder(BorderFactory.createRaisedBevelBorder());
		button.addActionListener(listener);
		return button;
	}
	
	/**
	 * Passes the graph panel's current on-screen size as the target rectangle at origin 0,0; for
	 * an 800x600 panel, Logic receives (0, 0, 800, 600). The three methods below use the same
	 * rectangle for their own Logic calls.
	 */
	private void centerGraph()
	{
		int x = 0;
		int y = 0;
		int w = elements.getGraphPanel().getWidth();
		int h = elements.getGraphPanel().getHeight();
		logic.centerGraph(x, y, w, h);
	}

	private void maximizeGraph()
	{
		int x = 0;
		int y = 0;
		int w = elements.getGraphPanel().getWidth();
		int h = elements.getGraphPanel().getHeight();
		logic.maximizeGraph(x, y, w, h);
	}

	private void reduceGraph()
	{
		int x = 0;
		int y = 0;
		int w = elements.getGraphPanel().getWidth();
		int h = elements.getGraphPanel().getHeight();
		logic.reduceGraph(x, y, w, h);
	}

	private void enlargeGraph()
	{
		int x = 0;
		int y = 0;
		int w = elements.getGraphPanel().getWidth();
		int h = elements.getGraphPanel().getHeight();
		logic.enlargeGraph(x, y, w, h);		
	}
	
	private JComponent createRightLowerPart()
	{
		JPanel lowerPanel = new JPanel();
		lowerPanel.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(0, 0, 0, 0);
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		c.weightx = 0;
		c.weighty = 0;
		c.gridx = 0;
		c.gridy = 0;
		c.gridy++;
		return lowerPanel;
	}

	private JPanel createLowerPanel()
	{
		JPanel bottomPanel = new JPanel();
		bottomPanel.setLayout(new BorderLayout());
		bottomPanel.add(createStatusPanel(), BorderLayout.CENTER);
		// The status panel takes the remaining width in the center; the size and change panels sit
		// together at the east edge.
		bottomPanel.add(createSizeAndChangePart(), BorderLayout.EAST);
		return bottomPanel;
	}

	private JComponent createStatusPanel()
	{
		JPanel statusPanel = new JPanel();
		statusPanel.setLayout(new BorderLayout());
		GuiTools.createTitle(statusPanel);
		statusPanel.add(createStatusLabel(), BorderLayout.CENTER);
		return statusPanel;
	}

	private JComponent createStatusLabel()
	{
		// A single space instead of empty text gives the label a text height, so the status bar
		// does not collapse before the first message.
		JLabel statusLabel = new JLabel(" ");
		elements.setStatusLabel(statusLabel);
		return statusLabel;
	}
	
	private JComponent createSizeAndChangePart()
	{
		JPanel sizeAndChangePart = new JPanel();
		sizeAndChangePart.setLayout(new BorderLayout());
		sizeAndChangePart.add(createSizePanel(), BorderLayout.WEST);
		sizeAndChangePart.add(createChangePanel(), BorderLayout.EAST);
		return sizeAndChangePart;
	}
	
	private JComponent createSizePanel()
	{
		JPanel sizePanel = new JPanel();
		sizePanel.setLayout(new BorderLayout());
		GuiTools.createTitle(sizePanel);
		sizePanel.add(createSizeLabel(), BorderLayout.CENTER);
		return sizePanel;
	}
	
	private JComponent createSizeLabel()
	{
		// Sixteen spaces give the size field a starting width before any real size text is set.
		JLabel sizeLabel = new JLabel("                ");
		elements.setSizeLabel(sizeLabel);
		return sizeLabel;
	}
	
	private JComponent createChangePanel()
	{
		JPanel changePanel = new JPanel();
		changePanel.setLayout(new BorderLayout());
		GuiTools.createTitle(changePanel);
		changePanel.add(createChangeLabel(), BorderLayout.CENTER);
		return changePanel;
	}

	private JComponent createChangeLabel()
	{
		// Five spaces give the change indicator a starting non-zero width.
		JLabel changeLabel = new JLabel("     ");
		elements.setChangeLabel(changeLabel);
		return changeLabel;
	}
}
