/*
 * Mouse listener for a mode button: hovering shows the mode's description in the status label,
 * leaving clears it, and pressing activates the mode.
 */
package de.lormetia.math.graph.ged.ui.elements;

import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.math.graph.ged.ui.graphpanel.EditModus;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class ModusButtonMouseListener implements MouseListener
{
	private final EditModus modus;
	private final GuiElements elements;
	
	
	public ModusButtonMouseListener(EditModus modus, GuiElements elements)
	{
		this.modus = modus;
		this.elements = elements;
	}
	
	
	@Override
	public void mouseClicked(MouseEvent event)
	{
		// Do nothing.
	}

	
	@Override
	public void mouseEntered(MouseEvent event)
	{
		elements.getStatusLabel().setText(modus.getDescription());
	}

	
	@Override
	public void mouseExited(MouseEvent event)
	{
		elements.getStatusLabel().setText("");
	}

	
	/**
	 * Activation happens on press, not on click, so the mode switches before the button is
	 * released; a new activator is made each time, since it holds nothing but the elements.
	 */
	@Override
	public void mousePressed(MouseEvent event)
	{
		new ModusActivator(elements).activate(modus);
	}

	
	@Override
	public void mouseReleased(MouseEvent event)
	{
		// Do nothing.
	}
}
