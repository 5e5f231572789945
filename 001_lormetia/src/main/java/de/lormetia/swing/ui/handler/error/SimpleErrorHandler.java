/*
 * Minimal error handler without logging or a glass pane. Warnings go to a JOptionPane and errors
 * to an ErrorDialog, both shown via the event dispatch thread.
 */
package de.lormetia.swing.ui.handler.error;

import de.lormetia.basics.logic.ErrorHandler;
import de.lormetia.basics.text.Text;
import de.lormetia.swing.ui.dialogs.ErrorDialog;

import java.awt.Image;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class SimpleErrorHandler implements ErrorHandler {
	private final Image programImage;
	private final JFrame parentFrame;

	public SimpleErrorHandler() {
		this(null, null);
	}

	public SimpleErrorHandler(Image programImage, JFrame parentFrame) {
		this.programImage = programImage;
		this.parentFrame = parentFrame;
	}

	@Override
	public void warning(String msg) {
		SwingUtilities.invokeLater(() -> warningInEDT(msg));
	}

	private void warningInEDT(String msg) {
		String message = Text.addLineBreaks(msg, 80);
		JOptionPane.showMessageDialog(parentFrame, message, "Warnung", JOptionPane.WARNING_MESSAGE);
	}

	@Override
	public void error(String msg) {
		error(msg, null);
	}

	@Override
	public void error(String msg, Exception e) {
		// The dialog is built on the calling thread; only showing it is deferred.
		ErrorDialog errorDialog = new ErrorDialog(msg, e, programImage, calculateLocation());
		SwingUtilities.invokeLater(() -> errorInEDT(errorDialog));
	}

	private void errorInEDT(ErrorDialog errorDialog) {
		errorDialog.setVisible(true);
	}

	/**
	 * With no parent frame, as with the no-argument constructor, the dialog goes to (400, 150);
	 * otherwise it goes to the frame's location.
	 */
	private Point calculateLocation() {
		if (parentFrame == null)
			return new Point(400, 150);
		return parentFrame.getLocation();
	}
}
