/*
 * Modal dialog that lets the user pick which of several edges found at one clicked position should
 * be deleted. For each edge it asks the graph for a small subgraph preview and wraps it in a
 * toggle button, above a cancel/OK bar, and the dialog is placed relative to the click. OK copies
 * the edges whose buttons are selected into edgesToDelete, Cancel empties it, and the caller reads
 * the result through getEdgesToDelete once the dialog has closed.
 */
package de.lormetia.math.graph.ged.ui.dialogs;

import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.Edges;
import de.lormetia.math.graph.ged.pixel.PixelPoint;
import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.math.graph.ged.ui.elements.SubGraphToggleButton;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.components.MultipleElementsPanel;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Der Löschdialog, der auf einer Position mehrere Kanten findet, die dem Nutzer
 * angezeigt werden und von denen er sich die zu löschenden aussuchen kann.
 */
public class EdgeDeleteDialog extends ModalDialogBase {
	/**
	 * Shared by the subgraph previews and their toggle buttons so both use the same size.
	 */
	private final static int SUB_GRAPH_SIZE = 150;

	private final Graph graph;
	private final Edges edgesAtCoords;
	private final PixelPoint coords;
	private final GuiElements elements;

	private final List<SubGraphToggleButton> subGraphButtons;
	/**
	 * Result set; empty after Cancel or when nothing was selected, which means no edge is to be
	 * deleted.
	 */
	private final Edges edgesToDelete;

	public EdgeDeleteDialog(final Graph graphEdgesBelongTo,
			final Edges foundEdgesAtCoords, final PixelPoint coordsClickedAt,
			final GuiElements guiElements) {
		super(guiElements.getFrameLocation(), guiElements.getProgramImage(),
				"Zu löschende Kanten auswählen:");
		addEscapeBehaviour();
		graph = graphEdgesBelongTo;
		edgesAtCoords = foundEdgesAtCoords;
		coords = coordsClickedAt;
		elements = guiElements;
		edgesToDelete = new Edges();
		subGraphButtons = new ArrayList<>();
		// Called last, after every field that populateDialog reads has been assigned.
		fillDialog();
	}

	@Override
	protected void populateDialog() {
		add(createGraphPanel(), BorderLayout.CENTER);
		add(createButtonPanel(), BorderLayout.SOUTH);
		setLocation();
	}

	private void setLocation() {
		new MouseClickLocationSetter(this, coords, elements).setLocation();
	}

	private JComponent createGraphPanel() {
		// Buttons are added in the iteration order of edgesAtCoords, which pressedOkButton relies
		// on to map button indices back to edges.
		for (final Graph subGraph : createSubgraphs()) {
			subGraphButtons.add(new SubGraphToggleButton(subGraph,
					SUB_GRAPH_SIZE));
		}
		return new MultipleElementsPanel<>(subGraphButtons, 5, 1);
	}

	private List<Graph> createSubgraphs() {
		final List<Graph> subGraphs = new ArrayList<>();
		for (final Edge edge : edgesAtCoords) {
			subGraphs.add(graph.createEdgeSubGraph(edge, SUB_GRAPH_SIZE));
		}
		return subGraphs;
	}

	private JComponent createButtonPanel() {
		final JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		GuiTools.createTitle(panel);
		panel.add(createQuitButton(), BorderLayout.WEST);
		panel.add(createOkButton(), BorderLayout.EAST);
		return panel;
	}

	private JButton createQuitButton() {
		final JButton button = new JButton("Abbrechen");
		button.addActionListener(e -> quit());
		return button;
	}

	private JButton createOkButton() {
		final JButton button = new JButton("OK");
		button.addActionListener(e -> pressedOkButton());
		return button;
	}

	private void quit() {
		// Cancelling leaves the result empty, so the caller deletes nothing.
		edgesToDelete.clear();
		closeDialog();
	}

	/** Übernimmt die Kanten, deren Knöpfe ausgewählt sind, zum Löschen. */
	private void pressedOkButton() {
		// Example: with three edges and the first and third buttons selected, selectedIndices is
		// [0, 2], and the second loop adds the first and third edge by walking edgesAtCoords in
		// the same order used to build the buttons.
		final List<Integer> selectedIndices = new ArrayList<>();
		for (int index = 0; index < subGraphButtons.size(); ++index) {
			final JToggleButton button = subGraphButtons.get(index);
			if (button.isSelected()) {
				selectedIndices.add(index);
			}
		}

		edgesToDelete.clear();
		int index = 0;
		for (final Edge edge : edgesAtCoords) {
			if (selectedIndices.contains(index)) {
				edgesToDelete.add(edge);
			}
			++index;
		}

		setVisible(false);
		dispose();
	}

	public Edges getEdgesToDelete() {
		return edgesToDelete;
	}
}
