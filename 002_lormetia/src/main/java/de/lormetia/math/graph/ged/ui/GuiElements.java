/*
 * Holds references to the main window's Swing parts, so the code that builds the window can
 * register each part once and other code can reach it later through the getters. The parts are the
 * frame, the drawing panel, labels, history controls, menu items and the panel for the edge-insert
 * mode buttons. Every field starts as null and changes only through its setter, with no check for
 * null or for being set twice, so a getter called before its setter returns null. In the
 * construction code, the frame must be set before the window is built; the graph panel, labels,
 * history buttons and edge-mode panel are stored while it is built.
 */
package de.lormetia.math.graph.ged.ui;

import de.lormetia.math.graph.ged.ui.graphpanel.GraphPanel;

import java.awt.Image;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class GuiElements
{
	private JFrame frame;
	
	/**
	 * Stored while the window is built; mode activation and the graph move and zoom actions read
	 * it, so it must be set before the default mode is activated.
	 */
	private GraphPanel graphPanel;
	
	private JLabel modusDescriptionLabel;
	private JLabel statusLabel;
	private JLabel changeLabel;
	
	private JMenuItem previousHistoryMenuItem;
	private JMenuItem nextHistoryMenuItem;
	
	private JButton previousButton;
	private JButton nextButton;
	
	private JMenuBar menuBar;
	
	private JCheckBoxMenuItem showGridCheckBox;
	private JCheckBoxMenuItem snapInGridCheckBox;
	private JCheckBoxMenuItem directedGraphCheckBox;
	private JLabel sizeLabel;

	private Image programImage;

	/**
	 * The edge-insert panel creators fill this panel with toggle buttons; the mode bar places this
	 * panel, so replacing its contents changes the buttons shown without rebuilding the bar.
	 */
	private JPanel insertEdgeModusButtonPanel;
	
	public JFrame getFrame()
	{
		return frame;
	}

	/**
	 * Reads straight from the frame, so it throws NullPointerException if setFrame has not run;
	 * the result is the frame's current on-screen position at the time of the call.
	 */
	public Point getFrameLocation()
	{
		return frame.getLocation();
	}
	
	public void setFrame(JFrame frame)
	{
		this.frame = frame;
	}

	public GraphPanel getGraphPanel()
	{
		return graphPanel;
	}

	public void setGraphPanel(GraphPanel graphPanel)
	{
		this.graphPanel = graphPanel;
	}

	public JLabel getModusDescriptionLabel()
	{
		return modusDescriptionLabel;
	}

	public void setModusDescriptionLabel(JLabel modusDescriptionLabel)
	{
		this.modusDescriptionLabel = modusDescriptionLabel;
	}

	public JLabel getStatusLabel()
	{
		return statusLabel;
	}

	public void setStatusLabel(JLabel statusLabel)
	{
		this.statusLabel = statusLabel;
	}

	public JLabel getChangeLabel()
	{
		return changeLabel;
	}

	public void setChangeLabel(JLabel changeLabel)
	{
		this.changeLabel = changeLabel;
	}

	public JMenuItem getPreviousHistoryMenuItem()
	{
		return previousHistoryMenuItem;
	}

	public void setPreviousHistoryMenuItem(JMenuItem previousHistoryMenuItem)
	{
		this.previousHistoryMenuItem = previousHistoryMenuItem;
	}

	public JMenuItem getNextHistoryMenuItem()
	{
		return nextHistoryMenuItem;
	}

	public void setNextHistoryMenuItem(JMenuItem nextHistoryMenuItem)
	{
		this.nextHistoryMenuItem = nextHistoryMenuItem;
	}

	public JButton getPreviousButton()
	{
		return previousButton;
	}

	public void setPreviousButton(JButton previousButton)
	{
		this.previousButton = previousButton;
	}

	public JButton getNextButton()
	{
		return nextButton;
	}

	public void setNextButton(JButton nextButton)
	{
		this.nextButton = nextButton;
	}

	public JMenuBar getMenuBar()
	{
		return menuBar;
	}

	public void setMenuBar(JMenuBar menuBar)
	{
		this.menuBar = menuBar;
	}

	public JCheckBoxMenuItem getShowGridCheckBox()
	{
		return showGridCheckBox;
	}

	public void setShowGridCheckBox(JCheckBoxMenuItem showGridCheckBox)
	{
		this.showGridCheckBox = showGridCheckBox;
	}

	public JCheckBoxMenuItem getSnapInGridCheckBox()
	{
		return snapInGridCheckBox;
	}

	public void setSnapInGridCheckBox(JCheckBoxMenuItem snapInGridCheckBox)
	{
		this.snapInGridCheckBox = snapInGridCheckBox;
	}

	public JCheckBoxMenuItem getDirectedGraphCheckBox()
	{
		return directedGraphCheckBox;
	}

	public void setDirectedGraphCheckBox(JCheckBoxMenuItem directedGraphCheckBox)
	{
		this.directedGraphCheckBox = directedGraphCheckBox;
	}

	public JLabel getSizeLabel()
	{
		return sizeLabel;
	}

	public void setSizeLabel(JLabel sizeLabel)
	{
		this.sizeLabel = sizeLabel;
	}

	public Image getProgramImage()
	{
		return programImage;
	}

	public void setProgramImage(Image programImage)
	{
		this.programImage = programImage;
	}

	public JPanel getInsertEdgeModusButtonPanel()
	{
		return insertEdgeModusButtonPanel;
	}

	public void setInsertEdgeModusButtonPanel(JPanel insertEdgeModusButtonPanel)
	{
		this.insertEdgeModusButtonPanel = insertEdgeModusButtonPanel;
	}
}
