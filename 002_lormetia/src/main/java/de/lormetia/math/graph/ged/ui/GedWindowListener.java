package de.lormetia.math.graph.ged.ui;

import de.lormetia.math.graph.ged.logic.Logic;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Hands the window's close button to the logic, which asks the user before it quits.
 */
public class GedWindowListener extends WindowAdapter
{
	private final Logic logic;

	public GedWindowListener(Logic logic)
	{
		this.logic = logic;
	}

	@Override
	public void windowClosing(WindowEvent event)
	{
		// Nothing else happens on closing here; whether the program ends or stays open is left to
		// quitProgram.
		logic.quitProgram();
	}
}
