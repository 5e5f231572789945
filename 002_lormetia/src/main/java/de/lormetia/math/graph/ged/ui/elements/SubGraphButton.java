/*
 * Square button whose face is a drawing of a graph on that graph's own background colour.
 */
package de.lormetia.math.graph.ged.ui.elements;

import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.ui.graphpanel.GraphPainter;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JButton;

public class SubGraphButton extends JButton
{
	private static final long serialVersionUID = 1L;
	private static final GraphPainter GRAPH_PAINTER = new GraphPainter();
	
	private final Graph subGraph;

	
	public SubGraphButton(Graph subGraph, int buttonSize)
	{
		this.subGraph = subGraph;
		setBackground(subGraph.getMeta().getBackgroundColor().toSwingColor());
		setPreferredSize(new Dimension(buttonSize, buttonSize));
	}
	
	
	@Override
	protected void paintComponent(Graphics graphics)
	{
		// The normal button painting goes first so that the graph is drawn over the filled
		// background instead of being covered by it.
		super.paintComponent(graphics);
		GRAPH_PAINTER.paintGraph(graphics, subGraph);
	}
}
