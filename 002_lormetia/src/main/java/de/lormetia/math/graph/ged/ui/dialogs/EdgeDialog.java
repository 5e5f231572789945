/*
 * Lets the user edit one edge of the graph in a modal dialog while working only on a copy of that
 * edge. The constructor builds a one-edge subgraph from the clicked edge and keeps that subgraph's
 * single edge as the working copy, which is shown on a preview button. Each chooser callback
 * writes straight into the copy and then calls refresh. OK copies the copy's values onto the
 * original edge and restores the original's vertex indices. Cancel closes without copying, and the
 * delete button removes the original edge from the graph at once.
 */
package de.lormetia.math.graph.ged.ui.dialogs;

import de.lormetia.basics.text.NumberString;
import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.MetaData;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.logic.Logic;
import de.lormetia.math.graph.ged.pixel.PixelPoint;
import de.lormetia.math.graph.ged.ui.GedGuiTools;
import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.math.graph.ged.ui.elements.EdgeStyleChooser;
import de.lormetia.math.graph.ged.ui.elements.SubGraphButton;
import de.lormetia.math.graph.ged.ui.elements.SwitchableValueDistanceAndColorChooser;
import de.lormetia.math.graph.ged.ui.elements.ValueDistanceAndColorChooser;
import de.lormetia.math.graph.ged.ui.elements.color.DefaultOrOwnColorChooser;
import de.lormetia.math.graph.ged.ui.elements.radiusandwidth.RadiusOrWidthChooser;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;
import de.lormetia.swing.ui.layout.FixedCenter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Dialog, welches sich öffnet wenn der Benutzer auf eine Kante auf dem
 * Hauptpanel klickt. Hier kann er die Eigenschaften dieser Kante editieren.
 */
public class EdgeDialog extends ModalDialogBase {
	/**
	 * Passed both to createEdgeSubGraph and to SubGraphButton, so the preview graph and its button
	 * are built with the same size.
	 */
	private static final int SUB_GRAPH_SIZE = 150;

	/**
	 * Handed to a colour chooser as its starting own colour whenever the matching edge colour is
	 * the default, so no real edge colour is shown in that case.
	 */
	private static final Color NOT_SHOWN_COLOR = Color.MAGENTA;

	private final Logic logic;
	private final Graph graph;
	private final MetaData meta;
	/**
	 * The edge that belongs to graph; it is changed only by copyValues when OK is pressed, or
	 * removed by deleteEdge.
	 */
	private final Edge originalEdge;
	/**
	 * The only edge of the subgraph; every edit in the dialog goes here first.
	 */
	private final Edge edge;
	private final PixelPoint coords;
	private final GuiElements elements;

	/**
	 * Created in the constructor before filling, because createSubGraphPanel wraps this existing
	 * button.
	 */
	private SubGraphButton subGraphButton;

	/**
	 * Assigned while the panels are built; userSetsEdgeColor and copyValues read the label,
	 * weight, capacity and flow choosers, so all panels must exist before those run.
	 */
	private RadiusOrWidthChooser widthChooser;
	private DefaultOrOwnColorChooser colorChooser;
	private ValueDistanceAndColorChooser labelChooser;
	private SwitchableValueDistanceAndColorChooser weightChooser;
	private SwitchableValueDistanceAndColorChooser capacityChooser;
	private SwitchableValueDistanceAndColorChooser flowChooser;

	public EdgeDialog(Logic logic, Graph graph, Edge originalEdge,
			PixelPoint coords, GuiElements elements) {
		super(elements.getFrameLocation(), elements.getProgramImage(),
				"Eigenschaften der Kante von Ecke "
						+ originalEdge.getStartVertexIndex() + " zur Ecke "
						+ originalEdge.getTargetVertexIndex());
		addEscapeBehaviour();
		this.logic = logic;
		this.graph = graph;
		meta = graph.getMeta();
		this.originalEdge = originalEdge;
		this.coords = coords;
		this.elements = elements;
		// The subgraph is built and its button created before the edge count is checked.
		Graph subGraph = graph.createEdgeSubGraph(originalEdge, SUB_GRAPH_SIZE);
		subGraphButton = new SubGraphButton(subGraph, SUB_GRAPH_SIZE);
		// getEdge(0) below needs exactly one edge; any other count stops construction with a
		// RuntimeException.
		if (subGraph.getNumberOfEdges() != 1) {
			throw new RuntimeException(
					"Da ging was schief bei der Erstellung des Teilgraphen...");
		}
		edge = subGraph.getEdge(0);
		// Filling comes last: the create methods read edge, meta, coords, elements and
		// subGraphButton, which are all assigned above.
		fillDialog();
	}

	@Override
	protected void populateDialog() {
		add(createMainPart(), BorderLayout.CENTER);
		add(createButtonPart(), BorderLayout.SOUTH);
		// Positioning runs after both parts are added and places the dialog relative to the click
		// on the graph panel.
		setLocation();
	}

	private void setLocation() {
		new MouseClickLocationSetter(this, coords, elements).setLocation();
	}

	private Component createMainPart() {
		JPanel panel = new JPanel();
		// Zero rows with two columns lets GridLayout add rows as needed, giving the left and right
		// panels equal width.
		panel.setLayout(new GridLayout(0, 2, 0, 0));
		panel.add(createLeftPanel());
		panel.add(createRightPanel());
		return panel;
	}

	private Component createLeftPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(createUpperLeftPanel(), BorderLayout.CENTER);
		panel.add(createLowerLeftPanel(), BorderLayout.SOUTH);
		return panel;
	}

	private Component createUpperLeftPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(GedGuiTools.createLeftAndRightMainPartLayout());
		panel.add(createEdgeColorPanel());
		panel.add(createWidthPanel());
		panel.add(createEdgeStylePanel());
		panel.add(createLabelPanel());
		return panel;
	}

	private Component createEdgeColorPanel() {
		// The chooser starts with the default box ticked when the edge uses the default colour,
		// and shows the metadata's default edge colour as the default.
		colorChooser = new DefaultOrOwnColorChooser(edge.hasDefaultColor(),
				"Default-Farbe verwenden", "Kantenfarbe: ",
				"Kantenfarbe für die Kante von Ecke "
						+ edge.getStartVertexIndex() + " zur Ecke "
						+ edge.getTargetVertexIndex() + " wählen:",
				edge.hasDefaultColor() ? NOT_SHOWN_COLOR : edge.getColor()
						.toSwingColor(), meta.getDefaultEdgeColor(),
				color -> userSetsEdgeColor(color), elements.getFrame());
		JPanel panel = colorChooser.createPanel();
		GuiTools.createTitle("Farbe der Kante", panel);
		return panel;
	}

	/**
	 * A non-default colour becomes the default button colour of the label, weight, capacity and
	 * flow choosers, which were built the same way from the edge colour. If the default colour is
	 * chosen, those choosers keep the last own colour they were given.
	 */
	private void userSetsEdgeColor(GedColor color) {
		edge.setColor(color);
		if (!GedColor.isDefaultColor(color)) {
			labelChooser.setDefaultButtonColor(color);
			weightChooser.setDefaultButtonColor(color);
			capacityChooser.setDefaultButtonColor(color);
			flowChooser.setDefaultButtonColor(color);
		}
		refresh();
	}

	private Component createWidthPanel() {
		// Two paths feed the width: the listener receives an int from the chooser, and the change
		// action below parses the text field itself.
		widthChooser = new RadiusOrWidthChooser(edge.hasDefaultWidth(),
				"Default-Dicke verwenden", Edge.USE_DEFAULT_WIDTH,
				meta.getDefaultEdgeWidth(), "Dicke: ",
				width -> widthChanged(width), coords, elements);
		widthChooser.setValue(edge.getWidth());
		widthChooser.addChangeAction(() -> widthChanged());
		JPanel panel = widthChooser.getPanel();
		GuiTools.createTitle("Dicke der Kante", panel);
		return panel;
	}

	private void widthChanged(int width) {
		edge.setWidth(width);
		refresh();
	}

	/**
	 * The default box wins over the text field. Otherwise the text must be a digit sequence that
	 * parses to more than zero: "12" sets width 12, while "0" parses to 0 and is rejected. The
	 * fallback of -1 also fails the check, and refresh runs in every case.
	 */
	private void widthChanged() {
		if (widthChooser.isDefaultSelected()) {
			edge.setWidthToDefault();
		} else {
			String valueText = widthChooser.getValueText();
			if (NumberString.isDigitSequence(valueText)) {
				int width = NumberString.parseIntIgnore(valueText, -1);
				if (width > 0) {
					edge.setWidth(width);
				}
			}
		}
		refresh();
	}

	private Component createEdgeStylePanel() {
		// The style chooser edits the working edge directly and refreshes through the refresher it
		// is given.
		EdgeStyleChooser chooser = new EdgeStyleChooser(edge, createRefresher());
		return chooser.createEdgeStylePanel();
	}

	private Component createLabelPanel() {
		// For the label colour chooser, the default button colour is the metadata's default edge
		// colour when the edge uses the default colour, and the edge's own colour otherwise.
		labelChooser = new ValueDistanceAndColorChooser("Kantenbeschriftung: ",
				edge.hasDefaultLabelColor(),
				"X-Abstand der Kantenbeschriftung: ",
				"Y-Abstand der Kantenbeschriftung: ",
				"Default-Farbe für Beschriftung verwenden",
				"Farbe der Beschriftung: ",
				"Farbe der Beschriftung für die Kante von Ecke "
						+ edge.getStartVertexIndex() + " zur Ecke "
						+ edge.getTargetVertexIndex() + " wählen:", edge
						.hasDefaultLabelColor() ? NOT_SHOWN_COLOR : edge
						.getLabelColor().toSwingColor(),
				edge.hasDefaultColor() ? meta.getDefaultEdgeColor() : edge
						.getColor(), color -> userSetsLabelColor(color),
				elements.getFrame());
		labelChooser.setStartValue(edge.getLabel());
		labelChooser.setXDistance(edge.getLabelDistanceX());
		labelChooser.setYDistance(edge.getLabelDistanceY());
		labelChooser.addChangeValueAction(() -> labelValueChanged());
		labelChooser.addChangeXDistanceAction(() -> labelXDistanceChanged());
		labelChooser.addChangeYDistanceAction(() -> labelYDistanceChanged());
		JPanel panel = labelChooser.getPanel();
		GuiTools.createTitle("Beschriftung der Kante", panel);
		return panel;
	}

	private void userSetsLabelColor(GedColor color) {
		edge.setLabelColor(color);
		refresh();
	}

	private void labelValueChanged() {
		edge.setLabel(labelChooser.getValue());
		refresh();
	}

	/**
	 * Integer.MIN_VALUE is the fallback given to parseIntIgnore, so the check skips setting
	 * whenever that value comes back. Only a distance above it is stored, and the other distance
	 * handlers follow the same rule.
	 */
	private void labelXDistanceChanged() {
		int x = NumberString.parseIntIgnore(
				labelChooser.getXDistanceFieldText(), Integer.MIN_VALUE);
		if (x > Integer.MIN_VALUE) {
			edge.setLabelDistanceX(x);
		}
		refresh();
	}

	private void labelYDistanceChanged() {
		int y = NumberString.parseIntIgnore(
				labelChooser.getYDistanceFieldText(), Integer.MIN_VALUE);
		if (y > Integer.MIN_VALUE) {
			edge.setLabelDistanceY(y);
		}
		refresh();
	}

	private Component createLowerLeftPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(createSubGraphPanel(), BorderLayout.CENTER);
		panel.add(createDeleteEdgeButtonPart(), BorderLayout.SOUTH);
		return panel;
	}

	private Component createSubGraphPanel() {
		return new FixedCenter(subGraphButton).createPanel();
	}

	private Component createDeleteEdgeButtonPart() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		GuiTools.createTitle(panel);
		panel.add(createDeleteEdgeButton(), BorderLayout.CENTER);
		return panel;
	}

	private Component createDeleteEdgeButton() {
		JButton button = new JButton("Kante löschen");
		button.addActionListener(e -> deleteEdge());
		return button;
	}

	/**
	 * Acts on the original edge at once, without OK. The logic is updated, the dialog closes, and
	 * the working copy is dropped.
	 */
	private void deleteEdge() {
		graph.removeEdge(originalEdge);
		logic.update();
		closeDialog();
	}

	private Component createRightPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(GedGuiTools.createLeftAndRightMainPartLayout());
		panel.add(createWeightPanel());
		panel.add(createCapacityPanel());
		panel.add(createFlowPanel());
		return panel;
	}

	private Component createWeightPanel() {
		weightChooser = new SwitchableValueDistanceAndColorChooser(
				edge.hasWeight(), "Gewicht verwenden", "Gewicht der Kante: ",
				edge.hasDefaultWeightColor(), "X-Abstand des Gewichts: ",
				"Y-Abstand des Gewichts: ",
				"Default-Farbe für das Gewicht verwenden",
				"Farbe des Gewichts: ",
				"Farbe des Gewichts für die Kante von Ecke "
						+ edge.getStartVertexIndex() + " zur Ecke "
						+ edge.getTargetVertexIndex() + " wählen:", edge
						.hasDefaultWeightColor() ? NOT_SHOWN_COLOR : edge
						.getWeightColor().toSwingColor(),
				edge.hasDefaultColor() ? meta.getDefaultEdgeColor() : edge
						.getColor(), color -> userSetsWeightColor(color),
				elements.getFrame());
		// The start text comes from Double.toString, so a weight of 2 shows as "2.0".
		weightChooser.setStartValue(Double.toString(edge.getWeight()));
		weightChooser.setXDistance(edge.getWeightDistanceX());
		weightChooser.setYDistance(edge.getWeightDistanceY());
		weightChooser.addChangeValueAction(() -> weightValueChanged());
		weightChooser
				.addChangeXDistanceAction(() -> weightXDistanceChanged());
		weightChooser
				.addChangeYDistanceAction(() -> weightYDistanceChanged());
		JPanel panel = weightChooser.getPanel();
		GuiTools.createTitle("Gewicht der Kante", panel);
		return panel;
	}

	private void userSetsWeightColor(GedColor color) {
		edge.setWeightColor(color);
		refresh();
	}

	/**
	 * Double.MIN_VALUE is the smallest positive double, not the most negative, so only values
	 * above it are stored. For example "3.5" is stored, while "0", "-1.5" and unparsable text
	 * leave the weight unchanged.
	 */
	private void weightValueChanged() {
		double value = NumberString.parseDoubleIgnore(weightChooser.getValue(),
				Double.MIN_VALUE);
		if (value > Double.MIN_VALUE) {
			edge.setWeight(value);
		}
		refresh();
	}

	private void weightXDistanceChanged() {
		int x = NumberString.parseIntIgnore(
				weightChooser.getXDistanceFieldText(), Integer.MIN_VALUE);
		if (x > Integer.MIN_VALUE) {
			edge.setWeightDistanceX(x);
		}
		refresh();
	}

	private void weightYDistanceChanged() {
		int y = NumberString.parseIntIgnore(
				weightChooser.getYDistanceFieldText(), Integer.MIN_VALUE);
		if (y > Integer.MIN_VALUE) {
			edge.setWeightDistanceY(y);
		}
		refresh();
	}

	private JPanel createCapacityPanel() {
		// Built the same way as the weight chooser, with the capacity's own tick, colour and
		// distances.
		capacityChooser = new SwitchableValueDistanceAndColorChooser(
				edge.hasCapacity(), "Kapazität verwenden",
				"Kapazität der Kante: ", edge.hasDefaultCapacityColor(),
				"X-Abstand der Kapazität: ", "Y-Abstand der Kapazität: ",
				"Default-Farbe für die Kapazität verwenden",
				"Farbe der Kapazität: ",
				"Farbe der Kapazität für die Kante von Ecke "
						+ edge.getStartVertexIndex() + " zur Ecke "
						+ edge.getTargetVertexIndex() + " wählen:", edge
						.hasDefaultCapacityColor() ? NOT_SHOWN_COLOR : edge
						.getCapacityColor().toSwingColor(),
				edge.hasDefaultColor() ? meta.getDefaultEdgeColor() : edge
						.getColor(), color -> userSetsCapacityColor(color),
				elements.getFrame());
		capacityChooser.setStartValue(Double.toString(edge.getCapacity()));
		capacityChooser.setXDistance(edge.getCapacityDistanceX());
		capacityChooser.setYDistance(edge.getCapacityDistanceY());
		capacityChooser.addChangeValueAction(() -> capacityValueChanged());
		capacityChooser
				.addChangeXDistanceAction(() -> capacityXDistanceChanged());
		capacityChooser
				.addChangeYDistanceAction(() -> capacityYDistanceChanged());
		JPanel panel = capacityChooser.getPanel();
		GuiTools.createTitle("Kapazität der Kante", panel);
		return panel;
	}

	private void userSetsCapacityColor(GedColor color) {
		edge.setCapacityColor(color);
		refresh();
	}

	/**
	 * Follows the weight rule: only values above Double.MIN_VALUE are stored, so zero and negative
	 * capacities leave the value unchanged.
	 */
	private void capacityValueChanged() {
		double value = NumberString.parseDoubleIgnore(
				capacityChooser.getValue(), Double.MIN_VALUE);
		if (value > Double.MIN_VALUE) {
			edge.setCapacity(value);
		}
		refresh();
	}

	private void capacityXDistanceChanged() {
		int x = NumberString.parseIntIgnore(
				capacityChooser.getXDistanceFieldText(), Integer.MIN_VALUE);
		if (x > Integer.MIN_VALUE) {
			edge.setCapacityDistanceX(x);
		}
		refresh();
	}

	private void capacityYDistanceChanged() {
		int y = NumberString.parseIntIgnore(
				capacityChooser.getYDistanceFieldText(), Integer.MIN_VALUE);
		if (y > Integer.MIN_VALUE) {
			edge.setCapacityDistanceY(y);
		}
		refresh();
	}

	private JPanel createFlowPanel() {
		// Built the same way as the weight chooser, with the flow's own tick, colour and
		// distances.
		flowChooser = new SwitchableValueDistanceAndColorChooser(
				edge.hasFlow(), "Fluss verwenden", "Fluss der Kante: ",
				edge.hasDefaultFlowColor(), "X-Abstand des Flusses: ",
				"Y-Abstand des Flusses: ",
				"Default-Farbe für den Fluss verwenden", "Farbe des Flusses: ",
				"Farbe des Flusses für die Kante von Ecke "
						+ edge.getStartVertexIndex() + " zur Ecke "
						+ edge.getTargetVertexIndex() + " wählen:", edge
						.hasDefaultFlowColor() ? NOT_SHOWN_COLOR : edge
						.getFlowColor().toSwingColor(),
				edge.hasDefaultColor() ? meta.getDefaultEdgeColor() : edge
						.getColor(), color -> userSetsFlowColor(color),
				elements.getFrame());
		flowChooser.setStartValue(Double.toString(edge.getFlow()));
		flowChooser.setXDistance(edge.getFlowDistanceX());
		flowChooser.setYDistance(edge.getFlowDistanceY());
		flowChooser.addChangeValueAction(() -> flowValueChanged());
		flowChooser
				.addChangeXDistanceAction(() -> flowXDistanceChanged());
		flowChooser
				.addChangeYDistanceAction(() -> flowYDistanceChanged());
		JPanel panel = flowChooser.getPanel();
		GuiTools.createTitle("Fluss auf der Kante", panel);
		return panel;
	}

	/**
	 * Only values above Double.MIN_VALUE are stored, so a flow of "0" leaves the value unchanged.
	 */
	private void flowValueChanged() {
		double value = NumberString.parseDoubleIgnore(flowChooser.getValue(),
				Double.MIN_VALUE);
		if (value > Double.MIN_VALUE) {
			edge.setFlow(value);
		}
		refresh();
	}

	private void flowXDistanceChanged() {
		int x = NumberString.parseIntIgnore(
				flowChooser.getXDistanceFieldText(), Integer.MIN_VALUE);
		if (x > Integer.MIN_VALUE) {
			edge.setFlowDistanceX(x);
		}
		refresh();
	}

	private void flowYDistanceChanged() {
		int y = NumberString.parseIntIgnore(
				flowChooser.getYDistanceFieldText(), Integer.MIN_VALUE);
		if (y > Integer.MIN_VALUE) {
			edge.setFlowDistanceY(y);
		}
		refresh();
	}

	private void userSetsFlowColor(GedColor color) {
		edge.setFlowColor(color);
		refresh();
	}

	private Component createButtonPart() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(createQuitButton(), BorderLayout.WEST);
		panel.add(createOkButton(), BorderLayout.EAST);
		return panel;
	}

	private Component createQuitButton() {
		JButton button = new JButton("Abbrechen");
		// Closes without copyValues, so edits exist only on the working copy and never reach the
		// graph.
		button.addActionListener(e -> closeDialog());
		return button;
	}

	private Component createOkButton() {
		JButton button = new JButton("OK");
		button.addActionListener(e -> pressedOkButton());
		return button;
	}

	private void pressedOkButton() {
		// Values are copied before closing, while the choosers can still be read.
		copyValues();
		closeDialog();
	}

	private void copyValues() {
		// The original endpoints are saved before copying and written back afterwards, so the
		// original edge keeps its own vertex indices whatever copyValuesFrom transfers from the
		// subgraph edge.
		int startVertex = originalEdge.getStartVertexIndex();
		int targetVertex = originalEdge.getTargetVertexIndex();
		// An unticked "verwenden" box removes its value.
		if (!weightChooser.isMainCheckBoxSelected()) {
			edge.setWeight(Edge.NO_WEIGHT);
		}
		if (!capacityChooser.isMainCheckBoxSelected()) {
			edge.setCapacity(Edge.NO_CAPACITY);
		}
		if (!flowChooser.isMainCheckBoxSelected()) {
			edge.setFlow(Edge.NO_FLOW);
		}
		// By this point the weight, capacity and flow sentinels have been applied, so unticked
		// values are transferred as removed.
		originalEdge.copyValuesFrom(edge);
		originalEdge.setStartVertexIndex(startVertex);
		originalEdge.setTargetVertexIndex(targetVertex);
	}
}
