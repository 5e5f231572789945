/*
 * Reports warnings and errors in dialogs, deactivating the DisabledGlassPane before each dialog is
 * shown. Logging happens on the calling thread through an optional Logger, and every log call is
 * skipped when it is null. Showing the dialog is posted to the event dispatch thread. For errors,
 * the ErrorDialog is built on the calling thread at the parent's location, and an optional
 * Runnable from setReactOnError runs after the dialog is made visible.
 */
package de.lormetia.swing.ui.handler.error;

import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.logic.ErrorHandler;
import de.lormetia.basics.system.ExceptionHelper;
import de.lormetia.basics.text.Text;
import de.lormetia.swing.ui.dialogs.ErrorDialog;
import de.lormetia.swing.ui.elements.DisabledGlassPane;

import java.awt.Component;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class GlassPaneDeactivatingErrorHandler implements ErrorHandler {
	/**
	 * Used when no parent component is given.
	 */
	private static final Point DEFAULT_PARENT_LOCATION = new Point(400, 150);

	private final Image programImage;
	private final Component parentComponent;
	private final DisabledGlassPane glassPane;

	protected final Logger logger;

	private boolean weHaveSpecialReactOnError;
	private Runnable specialReactOnError;

	public GlassPaneDeactivatingErrorHandler(Image programImage, Component parentComponent,
			DisabledGlassPane glassPane) {
		this(programImage, parentComponent, glassPane, null);
	}

	public GlassPaneDeactivatingErrorHandler(Image programImage, Component parentComponent,
			DisabledGlassPane glassPane, Logger logger) {
		this.programImage = programImage;
		this.parentComponent = parentComponent;
		this.glassPane = glassPane;
		this.logger = logger;
		weHaveSpecialReactOnError = false;
	}

	/**
	 * Returns this, so it can be chained onto a constructor call.
	 */
	public GlassPaneDeactivatingErrorHandler setReactOnError(Runnable specialReactOnError) {
		weHaveSpecialReactOnError = true;
		this.specialReactOnError = specialReactOnError;
		return this;
	}

	//---------
	// Warnung
	//---------

	@Override
	public void warning(String msg) {
		log("Warnung: " + msg);
		SwingUtilities.invokeLater(() -> warningInEDT(msg));
	}

	private void warningInEDT(String msg) {
		glassPane.deactivate();
		String message = Text.addLineBreaks(msg, 80);
		JOptionPane.showMessageDialog(parentComponent, message, "Warnung", JOptionPane.WARNING_MESSAGE);
	}

	//---------
	// Fehler
	//---------

	@Override
	public void error(String msg) {
		error(msg, null);
	}

	@Override
	public void error(String msg, Exception e) {
		ErrorDialog errorDialog = createErrorDialog(msg, e);
		if (null != logger)
			errorDialog.addLogger(logger);
		// With an exception, the log line gets " - " plus the exception's name and message
		// appended. With null, only the message is logged.
		log("Fehler: " + msg + (null == e ? "" : " - " + ExceptionHelper.getExceptionNameAndMessage(e)));
		SwingUtilities.invokeLater(() -> errorInEDT(errorDialog));
	}

	protected ErrorDialog createErrorDialog(String message, Exception e) {
		return new ErrorDialog(message, e, programImage,
				calculateLocation());
	}

	private void errorInEDT(ErrorDialog errorDialog) {
		glassPane.deactivate();
		errorDialog.setVisible(true);
		// Runs on the event dispatch thread after setVisible(true) returns.
		if (weHaveSpecialReactOnError) {
			specialReactOnError.run();
		}
	}

	/**
	 * Protected, like createErrorDialog, so subclasses can change placement. The parent's location
	 * is relative to its own container.
	 */
	protected Point calculateLocation() {
		if (parentComponent == null)
			return DEFAULT_PARENT_LOCATION;
		return parentComponent.getLocation();
	}

	//---------
	// sonstige interne Methoden
	//---------

	private void log(String string) {
		if (null != logger)
			logger.log(string);
	}
}
