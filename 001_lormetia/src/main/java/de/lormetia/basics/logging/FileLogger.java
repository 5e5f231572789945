package de.lormetia.basics.logging;

import de.lormetia.basics.datetime.Timestamp;
import de.lormetia.basics.io.ContinuousFileAppender;
import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.text.Text;

/**
 * Ein Logger, der jede Meldung mit Datum und Uhrzeit als Zeile in eine eigene, neu angelegte Datei
 * schreibt.
 */
public class FileLogger extends ContinuousFileAppender implements Logger {

	private static final String INDENTATION = "    ";

	private final String logFileName;

	private FileLogger(String logFileName) {
		super(logFileName);
		this.logFileName = logFileName;
	}

	/**
	 * Legt im Verzeichnis die Datei nameStart + Zeitstempel + nameEnd an und schreibt dorthin.
	 */
	public static Logger create(String nameStart, String nameEnd, String directory) {
		// The directory must exist before the file is opened.
		FileHelper.createDirectoryIfNotExists(directory);
		// The name is unique only to the second: "log" + "_20190619_134513" + ".txt". Two calls in
		// the same second get the same name.
		return new FileLogger(FileHelper.concatPathes(directory,
				nameStart + "_" + Timestamp.fullTimestamp() + nameEnd));
	}

	@Override
	public void log(String text) {
		// Level 0 means no indentation.
		log(text, 0);
	}

	@Override
	public synchronized void log(String text, int level) {
		// Only one thread at a time builds and writes a line on this logger. Level 2 indents by
		// eight spaces; 0 or less gives none.
		writeln(Timestamp.actualDateAndTime(" ") + " " + Text.multipleString(INDENTATION, level) + text);
	}

	@Override
	public String getLogFileName() {
		return logFileName;
	}
}
