/*
 * Shows a caller-supplied panel in a modal dialog of fixed size, with a single close button at the
 * bottom right. The constructor stores the panel and then calls fillDialog. populateDialog puts
 * the panel in the centre and the button strip to the south, then adds the base class's escape
 * behaviour.
 */
package de.lormetia.swing.ui.dialogs;

import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Dialog, der ein übergebenes Panel anzeigt und einen
 * "Schließen"-Button hat.
 */
public class PanelDialog extends ModalDialogBase
{
	private static final Dimension DIALOG_DIMENSION = new Dimension( 600, 400 );
	
	private JPanel panel;

	public PanelDialog( JPanel panel, Colorizer colorizer,
			Point locationPoint, Image programIcon,
			String bareTitle )
	{
		super( locationPoint, programIcon, bareTitle, DIALOG_DIMENSION, colorizer );
		this.panel = panel;
		// This call comes only after the field is set, because panel is still null while the
		// superclass constructor runs.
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

	private JButton createQuitButton()
	{
		JButton quitButton = new JButton( "Schließen" );
		setColors( quitButton );
		quitButton.addActionListener( ( ActionEvent e ) -> closeDialog() );
		return quitButton;
	}
}
