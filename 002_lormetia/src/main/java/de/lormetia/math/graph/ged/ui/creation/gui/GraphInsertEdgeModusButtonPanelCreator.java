/*
 * Template for filling the edge-insert mode panel stored in GuiElements: create runs the
 * subclass's createInternal, then activates ADD_VERTEX through ModusActivator and repaints the
 * panel. The panel is read from elements in the constructor, so it must be stored there before a
 * creator is built; the shared constraints put every button in row 0.
 */
package de.lormetia.math.graph.ged.ui.creation.gui;

import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.math.graph.ged.ui.elements.ModusActivator;
import de.lormetia.math.graph.ged.ui.graphpanel.EditModus;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

public abstract class GraphInsertEdgeModusButtonPanelCreator
{
	protected final GuiElements elements;
	protected JPanel panel;
	protected GridBagConstraints gbc;

	public GraphInsertEdgeModusButtonPanelCreator(GuiElements elements)
	{
		this.elements = elements;
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.gridx = 0;
		gbc.gridy = 0;
		panel = elements.getInsertEdgeModusButtonPanel();
	}

	public final void create()
	{
		createInternal();
		new ModusActivator(elements).activate(EditModus.ADD_VERTEX);
		panel.repaint();
	}

	protected abstract void createInternal();
}
