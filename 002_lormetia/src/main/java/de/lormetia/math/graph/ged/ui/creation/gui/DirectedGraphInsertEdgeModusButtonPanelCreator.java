/*
 * Fills the shared edge-insert panel with the two directed-edge mode buttons, ADD_EDGE_TO_VERTEX
 * at column 0 and ADD_BOTH_DIRECTED_EDGE at column 1. Existing contents are removed first, so
 * running it on a filled panel swaps the buttons instead of adding more.
 */
package de.lormetia.math.graph.ged.ui.creation.gui;

import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.math.graph.ged.ui.graphpanel.EditModus;

import javax.swing.JToggleButton;

public class DirectedGraphInsertEdgeModusButtonPanelCreator
		extends GraphInsertEdgeModusButtonPanelCreator
{
	public DirectedGraphInsertEdgeModusButtonPanelCreator(GuiElements elements)
	{
		super(elements);
	}

	@Override
	protected void createInternal()
	{
		JToggleButton addEdgeToVertexButton = EditModus.ADD_EDGE_TO_VERTEX.getToggleButton();
		JToggleButton addBothDirectedEdgeButton = EditModus.ADD_BOTH_DIRECTED_EDGE.getToggleButton();
		panel.removeAll();
		gbc.gridx = 0;
		panel.add(addEdgeToVertexButton, gbc);
		gbc.gridx = 1;
		panel.add(addBothDirectedEdgeButton, gbc);
	}
}
