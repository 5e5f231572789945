/*
 * Replaces the edge-insert panel's contents with the single ADD_UNDIRECTED_EDGE toggle button at
 * column 0, using the base class's shared row-0 constraints.
 */
package de.lormetia.math.graph.ged.ui.creation.gui;

import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.math.graph.ged.ui.graphpanel.EditModus;

import javax.swing.JToggleButton;

public class UndirectedGraphInsertEdgeModusButtonPanelCreator
		extends GraphInsertEdgeModusButtonPanelCreator
{
	public UndirectedGraphInsertEdgeModusButtonPanelCreator(GuiElements elements)
	{
		super(elements);
	}

	@Override
	protected void createInternal()
	{
		JToggleButton addEdgeButton = EditModus.ADD_UNDIRECTED_EDGE.getToggleButton();
		panel.removeAll();
		gbc.gridx = 0;
		panel.add(addEdgeButton, gbc);
	}
}
