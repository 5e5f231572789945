/*
 * Switches the editor to a chosen edit mode, shows that mode's description, and marks its button
 * as the active one by its border.
 */
package de.lormetia.math.graph.ged.ui.elements;

import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.math.graph.ged.ui.graphpanel.EditModus;

import javax.swing.BorderFactory;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class ModusActivator
{
	public static final Border LOWERED_BORDER = BorderFactory.createBevelBorder(BevelBorder.LOWERED);
	public static final Border RAISED_BORDER = BorderFactory.createBevelBorder(BevelBorder.RAISED);
	
	private final GuiElements elements;

	
	public ModusActivator(GuiElements elements)
	{
		this.elements = elements;
	}
	
	
	public void activate(EditModus modus)
	{
		elements.getGraphPanel().setModus(modus);
		setDescription(modus);
		// Every mode's button is raised first and only then is the chosen one lowered; in the
		// reverse order the loop would raise it again and leave no button marked.
		for (EditModus each : EditModus.values())
		{
			each.setButtonBorder(RAISED_BORDER);
		}
		modus.setButtonBorder(LOWERED_BORDER);
		modus.selectToggleButton();
	}
	
	private void setDescription(EditModus modus)
	{
		elements.getModusDescriptionLabel().setText(modus.getDescription());
	}
}
