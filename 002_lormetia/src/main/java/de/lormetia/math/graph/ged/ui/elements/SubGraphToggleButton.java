/*
 * Square toggle button that draws a graph on its face and shows whether it is selected by its
 * background colour.
 */
package de.lormetia.math.graph.ged.ui.elements;

import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.ui.graphpanel.GraphPainter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JToggleButton;

public class SubGraphToggleButton extends JToggleButton
{
	private static final long serialVersionUID = 1L;
	private static final GraphPainter GRAPH_PAINTER = new GraphPainter();
	
	private final Graph subGraph;

	
	
	public SubGraphToggleButton(Graph subGraph, int buttonSize)
	{
		this.subGraph = subGraph;
		setBackground(subGraph.getMeta().getBackgroundColor().toSwingColor());
		setPreferredSize(new Dimension(buttonSize, buttonSize));
	}

	
	@Override
	protected void paintComponent(Graphics graphics)
	{
		// The background is reset on every paint, to pink when selected and to white otherwise, so
		// the graph's background colour set in the constructor lasts only until the first paint.
		if (isSelected())
			setBackground(new Color(255, 200, 200));
		else
			setBackground(Color.WHITE);
		
		super.paintComponent(graphics);
		GRAPH_PAINTER.paintGraph(graphics, subGraph);
	}
}
