package de.lormetia.swing.ui.dialogs;

import de.lormetia.basics.datetime.Timestamp;
import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.system.ExceptionHelper;
import de.lormetia.basics.system.SystemTools;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * Modaler Dialog, der eine Fehlermeldung und einen Fehlerbericht (Meldung, Stacktrace, Zusätze der
 * Unterklassen, Name der Logdatei) anzeigt und anbietet, den Bericht zu speichern.
 */
public class ErrorDialog extends ModalDialogBase {
	private static final Dimension DIALOG_DIMENSION = new Dimension(800, 500);

	private final String message;
	private final Throwable throwable;
	private final String logFilename;
	private Logger logger;
	private String report;
	/**
	 * Set on the first showing, so the dialog is filled only once even when it is shown again.
	 */
	private boolean filled;

	public ErrorDialog(String message, Throwable t, Image programImage, Point location) {
		// Without a log file name; the name may still come from the logger given to addLogger.
		this(message, t, programImage, "", location);
	}

	/**
	 * The throwable may be null. The dialog is filled only when it is first shown, so subclasses
	 * may set their fields after this constructor and addLogger may still be called.
	 */
	public ErrorDialog(String message, Throwable t, Image programImage, String logFilename, Point location) {
		super(location, programImage, "Fehler", DIALOG_DIMENSION);
		this.message = message;
		this.throwable = t;
		this.logFilename = logFilename;
		filled = false;
		addEscapeBehaviour();
	}

	/**
	 * The report is written to the logger, and its log file is named in the report if no log file
	 * name was given.
	 */
	public void addLogger(Logger logger) {
		this.logger = logger;
	}

	@Override
	public void setVisible(boolean visible) {
		// The flag is set before filling, so later showings reuse the components and the report.
		if (visible && !filled) {
			filled = true;
			fillDialog();
		}
		super.setVisible(visible);
	}

	@Override
	protected void populateDialog() {
		// The report must exist before createReportPart, which shows the report field.
		report = createReport();
		if (null != logger) {
			// Logged once, because populateDialog runs only on the first showing.
			logger.log(report);
		}
		add(createMessageLabel(), BorderLayout.NORTH);
		add(createReportPart(), BorderLayout.CENTER);
		add(createButtonPart(), BorderLayout.SOUTH);
	}

	private String createReport() {
		StringBuilder builder = new StringBuilder();
		builder.append("Fehlermeldung: ").append(message).append("\n");
		if (null != throwable) {
			builder.append("\n").append(ExceptionHelper.getDescriptionWithStackTrace(throwable)).append("\n");
		}
		addToReport(builder);
		String logFile = determineLogFilename();
		// With an empty name the line about the log file is left out.
		if (!logFile.isEmpty()) {
			builder.append("\nLogdatei: ").append(logFile).append("\n");
		}
		return builder.toString();
	}

	private String determineLogFilename() {
		// A given name wins; the logger's file is used only when the name is null or empty. The
		// result is never null.
		if ((null == logFilename || logFilename.isEmpty()) && null != logger) {
			return logger.getLogFileName();
		}
		return null == logFilename ? "" : logFilename;
	}

	/**
	 * Subclasses append their own information to the report here.
	 */
	protected void addToReport(StringBuilder report) {
		// Nothing to add here.
	}

	/**
	 * Subclasses return a short part for the suggested report file name, e.g. "with_graph".
	 */
	protected String createPureReportFilenameSuggestionAddon() {
		return "";
	}

	private Component createMessageLabel() {
		// Wrapped in html, so the label renders markup in the message instead of showing it.
		JLabel label = new JLabel("<html>" + message + "</html>");
		GuiTools.boldFont(label);
		label.setBorder(new EmptyBorder(10, 10, 10, 10));
		return label;
	}

	private Component createReportPart() {
		JTextArea area = new JTextArea(report);
		area.setEditable(false);
		GuiTools.setMonospacedFont(area);
		// Puts the caret at the start, so the report is shown from its top.
		area.setCaretPosition(0);
		return new JScrollPane(area);
	}

	private Component createButtonPart() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		JButton saveButton = new JButton("Bericht speichern");
		saveButton.addActionListener(event -> saveReport());
		panel.add(saveButton, BorderLayout.WEST);
		JButton closeButton = new JButton("Schließen");
		closeButton.addActionListener(event -> closeDialog());
		panel.add(closeButton, BorderLayout.EAST);
		return panel;
	}

	private void saveReport() {
		String filename = GuiTools.saveFileAsWithTitle("Unter welchem Namen soll der Fehlerbericht gespeichert werden?",
				getWindowAsComponent(), SystemTools.getHomeDirectory(), GuiTools.createExtensionFileFilter(".txt"),
				createReportFilenameSuggestion());
		// Nothing is written when the chooser returns an empty name.
		if (!filename.isEmpty()) {
			FileHelper.writeTextToFile(report, filename);
		}
	}

	/**
	 * For example "fehlerbericht_20190619_134513_with_graph.txt".
	 */
	private String createReportFilenameSuggestion() {
		String addon = createPureReportFilenameSuggestionAddon();
		return "fehlerbericht_" + Timestamp.fullTimestamp() + (addon.isEmpty() ? "" : "_" + addon) + ".txt";
	}
}
