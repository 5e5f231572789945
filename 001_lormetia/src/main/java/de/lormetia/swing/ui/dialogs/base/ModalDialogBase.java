package de.lormetia.swing.ui.dialogs.base;

import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * Basis der modalen Dialoge: setVisible(true) kehrt erst zurück, wenn der Dialog geschlossen ist.
 */
public abstract class ModalDialogBase extends AbstractDialogBase {

	protected ModalDialogBase(Point location, Image programImage, String title) {
		// No preferred size, so pack() sizes the dialog to its content.
		this(location, programImage, title, null);
	}

	protected ModalDialogBase(Point location, Image programImage, String title, Dimension size) {
		// No colorizer, so setColors does nothing.
		this(location, programImage, title, size, null);
	}

	protected ModalDialogBase(Point location, Image programImage, String title, Dimension size,
			Colorizer colorizer) {
		super(createModalDialog(), location, programImage, title, size, colorizer);
	}

	private static JDialog createModalDialog() {
		// Created without an owner.
		JDialog dialog = new JDialog();
		// Application modal blocks every other window of the program while the dialog is open.
		dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		// Closing with the window button disposes the dialog, as closeDialog() does.
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		return dialog;
	}
}
