/*
 * Modal dialog that edits the colour, radius, label and weight of one graph vertex. It works on a
 * copy: the constructor builds a sub-graph of the vertex and its neighbours, shows it in a
 * SubGraphButton, and takes vertex 0 of that sub-graph as the copy. Each chooser's callbacks parse
 * the user's input, write it into the copy and call refresh(). OK copies the edited values back
 * onto the original while keeping the original's index and position. Cancel or Escape discards the
 * copy. "Ecke löschen" removes the original from the graph at once.
 */
package de.lormetia.math.graph.ged.ui.dialogs;

import de.lormetia.basics.text.NumberString;
import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.MetaData;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.pixel.PixelPoint;
import de.lormetia.math.graph.ged.ui.GedGuiTools;
import de.lormetia.math.graph.ged.ui.GuiElements;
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

import javax.swing.JButton;
import javax.swing.JPanel;

public class VertexDialog extends ModalDialogBase {

	/**
	 * Passed both to the sub-graph builder and to the SubGraphButton that displays that sub-graph.
	 */
	private static final int SUB_GRAPH_SIZE = 150;

	/**
	 * Given to a colour chooser as its own colour when the vertex currently uses the default for
	 * that property.
	 */
	private static final Color NOT_SHOWN_COLOR = Color.MAGENTA;

	/**
	 * The graph - we need this to delete the vertex.
	 */
	private Graph graph;
	private final MetaData meta;
	/**
	 * Copy of the vertex which will be modified. The original vertex is only
	 * changed when OK is pressed.
	 */
	private Vertex vertex;
	/**
	 * The vertex in the real graph; it is written to only by copyValues() and removed only by
	 * deleteVertex().
	 */
	private Vertex originalVertex;
	private PixelPoint coords;
	private GuiElements elements;
	private SubGraphButton subGraphButton;
	private DefaultOrOwnColorChooser colorChooser;
	private RadiusOrWidthChooser radiusChooser;
	private ValueDistanceAndColorChooser labelChooser;
	private SwitchableValueDistanceAndColorChooser weightChooser;

	public VertexDialog(Graph graph, Vertex vertex, PixelPoint coords, GuiElements elements) {
		super(elements.getFrameLocation(), elements.getProgramImage(),
				"Eigenschaften der Ecke mit Index " + vertex.getIndex());
		addEscapeBehaviour();
		this.graph = graph;
		this.meta = graph.getMeta();
		this.originalVertex = vertex;
		this.coords = coords;
		this.elements = elements;
		// Because the edited copy belongs to this sub-graph, changes made in the dialog affect
		// what subGraphButton displays, not the real graph.
		Graph subGraph = graph.createVertexWithNeighboursSubGraph(vertex, SUB_GRAPH_SIZE);
		subGraphButton = new SubGraphButton(subGraph, SUB_GRAPH_SIZE);
		this.vertex = subGraph.getVertex(0);
		fillDialog();
	}

	@Override
	protected void populateDialog() {
		add(createMainPart(), BorderLayout.CENTER);
		add(createButtonPart(), BorderLayout.SOUTH);
		setLocation();
	}

	private void setLocation() {
		new MouseClickLocationSetter(this, coords, elements).setLocation();
	}

	private Component createMainPart() {
		JPanel mainPart = new JPanel();
		mainPart.setLayout(GedGuiTools.createLeftAndRightMainPartLayout());
		mainPart.add(createVertexColorPanel());
		mainPart.add(createRadiusPanel());
		mainPart.add(createLabelPanel());
		mainPart.add(createWeightPanel());
		mainPart.add(createSubGraphPanel());
		// labelChooser and weightChooser are created after the colour panel. userSetsVertexColor
		// uses them, which works only because that callback fires on later user action, not during
		// construction.
		mainPart.add(createDeleteVertexButton());
		return mainPart;
	}

	private Component createVertexColorPanel() {
		// When the vertex has the default colour, the chooser starts with NOT_SHOWN_COLOR as its
		// own colour. The graph's default vertex colour is offered alongside it.
		colorChooser = new DefaultOrOwnColorChooser(vertex.hasDefaultColor(),
				"Default-Farbe verwenden", "Eckenfarbe: ",
				"Eckenfarbe für die Ecke mit Index " + vertex.getIndex() + " wählen:",
				vertex.hasDefaultColor() ? NOT_SHOWN_COLOR : vertex.getColor().toSwingColor(),
				meta.getDefaultVertexColor(),
				color -> userSetsVertexColor(color), elements.getFrame());
		JPanel result = colorChooser.createPanel();
		GuiTools.createTitle("Eckenfarbe", result);
		return result;
	}

	private void userSetsVertexColor(GedColor color) {
		vertex.setColor(color);
		// A chosen own colour becomes the default-button colour of the label and weight choosers.
		// This matches how their default colour is set up at creation. Choosing the default colour
		// leaves those buttons unchanged.
		if (!GedColor.isDefaultColor(color)) {
			labelChooser.setDefaultButtonColor(color);
			weightChooser.setDefaultButtonColor(color);
		}
		refresh();
	}

	private Component createRadiusPanel() {
		radiusChooser = new RadiusOrWidthChooser(vertex.hasDefaultRadius(), "Default-Radius verwenden",
				Vertex.USE_DEFAULT_RADIUS,
				meta.getDefaultRadius(), "Radius: ",
				radius -> radiusChanged(radius), coords, elements);
		// Sets the initial value before the change action is registered below.
		radiusChooser.setValue(vertex.getRadius());
		radiusChooser.addChangeAction(() -> radiusChanged());
		JPanel result = radiusChooser.getPanel();
		GuiTools.createTitle("Radius der Ecke", result);
		return result;
	}

	private void radiusChanged(int radius) {
		vertex.setRadius(radius);
		refresh();
	}

	/**
	 * Handles edits made in the chooser itself. With default selected, the radius is reset to the
	 * default. Otherwise, only a digit string that parses to a positive number is applied. For
	 * example, "12" sets 12, while "0", "-3", "" or "1a" leave the last radius in place. refresh()
	 * runs in every case.
	 */
	private void radiusChanged() {
		if (radiusChooser.isDefaultSelected()) {
			vertex.setRadiusToDefault();
		} else {
			String radiusText = radiusChooser.getValueText();
			if (NumberString.isDigitSequence(radiusText)) {
				int radius = NumberString.parseIntIgnore(radiusText, -1);
				if (radius > 0) {
					vertex.setRadius(radius);
				}
			}
		}
		refresh();
	}

	private JPanel createLabelPanel() {
		labelChooser = new ValueDistanceAndColorChooser("Eckenbeschriftung: ",
				vertex.hasDefaultLabelColor(),
				"X-Abstand der Eckenbeschriftung: ", "Y-Abstand der Eckenbeschriftung: ",
				"Default-Farbe für Beschriftung verwenden",
				"Farbe der Beschriftung: ",
				"Farbe der Beschriftung für die Ecke mit Index " + vertex.getIndex() + " wählen:",
				vertex.hasDefaultLabelColor() ? NOT_SHOWN_COLOR : vertex.getLabelColor().toSwingColor(),
				vertex.hasDefaultColor() ? meta.getDefaultVertexColor() : vertex.getColor(),
				color -> userSetsLabelColor(color), elements.getFrame());
		labelChooser.setStartValue(vertex.getLabel());
		labelChooser.setXDistance(vertex.getLabelDistanceX());
		labelChooser.setYDistance(vertex.getLabelDistanceY());
		labelChooser.addChangeValueAction(() -> labelValueChanged());
		labelChooser.addChangeXDistanceAction(() -> labelXDistanceChanged());
		labelChooser.addChangeYDistanceAction(() -> labelYDistanceChanged());
		JPanel result = labelChooser.getPanel();
		GuiTools.createTitle("Beschriftung", result);
		return result;
	}

	private void userSetsLabelColor(GedColor color) {
		vertex.setLabelColor(color);
		refresh();
	}

	private void labelValueChanged() {
		vertex.setLabel(labelChooser.getValue());
		refresh();
	}

	private void labelXDistanceChanged() {
		// Integer.MIN_VALUE is the marker for text that does not parse. For example, "-7" sets -7,
		// while "x" keeps the previous distance.
		int xDistance = NumberString.parseIntIgnore(labelChooser.getXDistanceFieldText(), Integer.MIN_VALUE);
		if (xDistance > Integer.MIN_VALUE) {
			vertex.setLabelDistanceX(xDistance);
		}
		refresh();
	}

	private void labelYDistanceChanged() {
		int yDistance = NumberString.parseIntIgnore(labelChooser.getYDistanceFieldText(), Integer.MIN_VALUE);
		if (yDistance > Integer.MIN_VALUE) {
			vertex.setLabelDistanceY(yDistance);
		}
		refresh();
	}

	private JPanel createWeightPanel() {
		weightChooser = new SwitchableValueDistanceAndColorChooser(vertex.hasWeight(), "Gewicht verwenden",
				"Gewicht der Ecke: ",
				vertex.hasDefaultWeightColor(),
				"X-Abstand des Gewichts: ", "Y-Abstand des Gewichts: ",
				"Default-Farbe für das Gewicht verwenden",
				"Farbe des Gewichts: ",
				"Farbe das Gewicht der Ecke mit Index " + vertex.getIndex() + " wählen:",
				vertex.hasDefaultWeightColor() ? NOT_SHOWN_COLOR : vertex.getWeightColor().toSwingColor(),
				vertex.hasDefaultColor() ? meta.getDefaultVertexColor() : vertex.getColor(),
				color -> userSetsWeightColor(color), elements.getFrame());
		weightChooser.setStartValue(Double.toString(vertex.getWeight()));
		weightChooser.setXDistance(vertex.getWeightDistanceX());
		weightChooser.setYDistance(vertex.getWeightDistanceY());
		weightChooser.addChangeValueAction(() -> weightValueChanged());
		weightChooser.addChangeXDistanceAction(() -> weightXDistanceChanged());
		weightChooser.addChangeYDistanceAction(() -> weightYDistanceChanged());
		JPanel result = weightChooser.getPanel();
		GuiTools.createTitle("Gewicht der Ecke", result);
		return result;
	}

	private void userSetsWeightColor(GedColor color) {
		vertex.setWeightColor(color);
		refresh();
	}

	private void weightValueChanged() {
		// -Double.MAX_VALUE is the marker for unparsable text, so any readable number, negative
		// ones included, is applied. Text such as "abc" leaves the weight unchanged.
		double weight = NumberString.parseDoubleIgnore(weightChooser.getValue(), -Double.MAX_VALUE);
		if (weight > -Double.MAX_VALUE) {
			vertex.setWeight(weight);
		}
		refresh();
	}

	private void weightXDistanceChanged() {
		int xDistance = NumberString.parseIntIgnore(weightChooser.getXDistanceFieldText(), Integer.MIN_VALUE);
		if (xDistance > Integer.MIN_VALUE) {
			vertex.setWeightDistanceX(xDistance);
		}
		refresh();
	}

	private void weightYDistanceChanged() {
		int yDistance = NumberString.parseIntIgnore(weightChooser.getYDistanceFieldText(), Integer.MIN_VALUE);
		if (yDistance > Integer.MIN_VALUE) {
			vertex.setWeightDistanceY(yDistance);
		}
		refresh();
	}

	private Component createSubGraphPanel() {
		return new FixedCenter(subGraphButton).createPanel();
	}

	private Component createDeleteVertexButton() {
		JButton button = new JButton("Ecke löschen");
		button.addActionListener(e -> deleteVertex());
		return button;
	}

	/**
	 * Acts on the original vertex directly and closes without copyValues(), so edits made to the
	 * copy are dropped.
	 */
	private void deleteVertex() {
		graph.removeVertex(originalVertex);
		closeDialog();
	}

	private Component createButtonPart() {
		JPanel result = new JPanel();
		result.setLayout(new BorderLayout());
		result.add(createQuitButton(), BorderLayout.WEST);
		result.add(createOkButton(), BorderLayout.EAST);
		return result;
	}

	private Component createQuitButton() {
		JButton button = new JButton("Abbrechen");
		// Closes without copyValues(); the original vertex stays untouched and the copy is
		// discarded.
		button.addActionListener(e -> closeDialog());
		return button;
	}

	private Component createOkButton() {
		JButton button = new JButton("OK");
		button.addActionListener(e -> pressedOkButton());
		return button;
	}

	private void pressedOkButton() {
		copyValues();
		closeDialog();
	}

	private void copyValues() {
		// The copy lives in the sub-graph, where its index and coordinates need not match the
		// original's. These three values are saved first and restored after copyValuesFrom
		// overwrites them.
		int oriIndex = originalVertex.getIndex();
		int oriX = originalVertex.getX();
		int oriY = originalVertex.getY();
		// An unticked "Gewicht verwenden" removes the weight.
		if (!weightChooser.isMainCheckBoxSelected()) {
			vertex.setWeight(Vertex.NO_WEIGHT);
		}
		originalVertex.copyValuesFrom(vertex);
		originalVertex.setIndex(oriIndex);
		originalVertex.setX(oriX);
		originalVertex.setY(oriY);
	}
}
