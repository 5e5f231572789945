/*
 * Builds a row of three grouped radio buttons that shows an edge's line style and changes it. Each
 * button starts selected when the edge's style matches its own. Its action listener writes that
 * style back to the same edge and then asks the refresher to redraw. The selection is read only
 * when the panel is built, so a style changed elsewhere later shows only in a newly built panel.
 */
package de.lormetia.math.graph.ged.ui.elements;

import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.EdgeStyle;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.dialogs.base.additional.WindowRefresher;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class EdgeStyleChooser
{
	private final Edge entry;
	private final WindowRefresher refresher;
	
	
	public EdgeStyleChooser(Edge entry, WindowRefresher refresher)
	{
		this.entry = entry;
		this.refresher = refresher;
	}
	
	
	public Component createEdgeStylePanel()
	{
		JPanel panel = new JPanel();
		// One row with as many columns as there are components, so the three options sit side by
		// side.
		panel.setLayout(new GridLayout(1, 0, 0, 0));
		
		GuiTools.createTitle("Stil der Kante", panel);
		
		JRadioButton normalButton = createEdgeStyleNormalRadioButton();
		JRadioButton dashedButton = createEdgeStyleDashedRadioButton();
		JRadioButton dottedButton = createEdgeStyleDottedRadioButton();
		
		// The group keeps at most one button selected at a time; if the edge's style matches none
		// of the three, all start unselected.
		ButtonGroup group = new ButtonGroup();
        group.add(normalButton);
        group.add(dashedButton);
        group.add(dottedButton);
        
        panel.add(normalButton);
        panel.add(dashedButton);
        panel.add(dottedButton);
        
		return panel;
	}


	private JRadioButton createEdgeStyleNormalRadioButton()
	{
		JRadioButton button = new JRadioButton("normal");
		button.setSelected(entry.getStyle() == EdgeStyle.NORMAL);
		button.addActionListener(event -> setEdgeStyle(EdgeStyle.NORMAL));
		return button;
	}
	
	
	private JRadioButton createEdgeStyleDashedRadioButton()
	{
		JRadioButton button = new JRadioButton("gestrichelt");
		button.setSelected(entry.getStyle() == EdgeStyle.DASHED);
		button.addActionListener(event -> setEdgeStyle(EdgeStyle.DASHED));
		return button;
	}
	
	
	private JRadioButton createEdgeStyleDottedRadioButton()
	{
		JRadioButton button = new JRadioButton("gepunktet");
		button.setSelected(entry.getStyle() == EdgeStyle.DOTTED);
		button.addActionListener(event -> setEdgeStyle(EdgeStyle.DOTTED));
		return button;
	}
	
	
	/**
	 * The style is stored before the refresh so that the redraw already sees the new value.
	 */
	private void setEdgeStyle(EdgeStyle style)
	{
		entry.setStyle(style);
		refresher.refresh();
	}
}
