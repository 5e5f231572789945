/*
 * Shows a caller-supplied panel in a non-modal frame of fixed 600 by 400 size, with one close
 * button on the right of a strip along the bottom. The panel is stored before fillDialog runs, so
 * populateDialog finds the field set when it places the panel in the centre.
 */
package de.lormetia.swing.ui.dialogs;

import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.dialogs.base.NonModalFrameDialogBase;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

public class PanelFrame extends NonModalFrameDialogBase
{
	
	private static final Dimension DIALOG_DIMENSION = new Dimension( 600, 400 );
	
	private JPanel panel;

	public PanelFrame( JPanel panel, Point locationPoint, String bareTitle )
	{
		// Short form without colour handling or icon: it passes null for both colorizer and
		// programIcon to the full constructor.
		this( panel, null, locationPoint, null, bareTitle );
	}
	
	public PanelFrame( JPanel panel, Colorizer colorizer, Point locationPoint, Image programIcon, String bareTitle )
	{
		super( locationPoint, programIcon, bareTitle, DIALOG_DIMENSION, colorizer );
		this.panel = panel;
		fillDialog(); 
	}
	
	@Override
	protected void populateDialog()
	{
		add( panel, BorderLayout.CENTER );
		add( createButtonPart(), BorderLayout.SOUTH );
		addEscapeBehaviour();
	}

	private Component createButtonPart()
	{
		JPanel buttonPanel = new JPanel();
		setColors( buttonPanel );
		buttonPanel.setLayout( new BorderLayout() );
		buttonPanel.add( createQuitButton(), BorderLayout.EAST );
		return buttonPanel;
	}

	private Component createQuitButton()
	{
		JButton quitButton = new JButton( "Schließen" );
		setColors( quitButton );
		// The button's only action is closeDialog, and it is the one control this frame adds
		// besides the shown panel.
		quitButton.addActionListener( ( ActionEvent e ) -> closeDialog() );
		return quitButton;
	}
}
