/*
 * Launches the external binary whose path is given to the constructor, optionally adding a -CONFIG
 * file chosen by SasType, and waits for it to exit. runAndWait also passes the program as -SYSIN
 * and the log path as -LOG. After the process exits, grepErrors copies the log's error lines into
 * a second file. Start failures go to the inherited error handler and yield null, without a log
 * scan.
 */
package de.lormetia.basics.system.starter;

import de.lormetia.basics.io.FineFileReader;
import de.lormetia.basics.io.FineFileWriter;
import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.logic.ErrorHandler;

import java.io.IOException;

public class SasStarter extends Starter {
	public enum SasType {
		BANZ_MPO_OHNE, BANZ_MPO, AS400, NORMAL
	};

	private String sasBinary;

	public SasStarter(final String sas, final ErrorHandler errorHandler) {
		this(sas, null, errorHandler);
	}

	public SasStarter(final String sas, final Logger logger, final ErrorHandler errorHandler) {
		super(logger, errorHandler);
		this.sasBinary = sas;
	}

	public String runInteractive(final SasType type, final String programmName) {
		log("Start, type = " + type + ", program = " + programmName);
		String[] parameter;
		// NORMAL runs without -CONFIG; every other type adds the path returned by config(type).
		if (type == SasType.NORMAL)
			parameter = new String[] { sasBinary };
		else
			parameter = new String[] { sasBinary, "-CONFIG", config(type) };
		final ProcessBuilder processBuilder = new ProcessBuilder(parameter);
		Process process = null;
		try {
			process = processBuilder.start();
		} catch (final IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des SAS-Prozesses auf.");
			return null;
		}
		try {
			// An interrupt ends the wait early and is swallowed, and the method then carries on as
			// though the process had finished.
			process.waitFor();
		} catch (final InterruptedException e) {
			// Unterbrechung wird ignoriert.
		}
		log("Ende, type = " + type + ", program = " + programmName);
		return paramsToString(parameter);
	}

	public String runAndWait(final SasType type, final String programmName,
			final String log, final String errorLog) {
		log("Start, type = " + type + ", program = " + programmName
				+ ", log = " + log
				+ ", errorLog = " + errorLog);
		String[] parameter;
		if (type == SasType.NORMAL)
			parameter = new String[] { sasBinary, "-SYSIN", programmName, "-LOG", log };
		else
			parameter = new String[] { sasBinary, "-CONFIG", config(type), "-SYSIN", programmName,
					"-LOG", log };
		final ProcessBuilder processBuilder = new ProcessBuilder(parameter);
		Process process = null;
		try {
			process = processBuilder.start();
		} catch (final IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des SAS-Prozesses auf.");
			return null;
		}
		try {
			process.waitFor();
		} catch (final InterruptedException e) {
			// Unterbrechung wird ignoriert.
		}
		// Runs only after the wait, so the scan sees the log as the process left it.
		grepErrors(log, errorLog);
		log("Ende, type = " + type + ", program = " + programmName
				+ ", log = " + log
				+ ", errorLog = " + errorLog);
		return paramsToString(parameter);
	}

	/**
	 * Returns null for NORMAL, but both callers add -CONFIG only for the other types.
	 */
	private String config(final SasType type) {
		String config = null;
		switch (type) {
		case BANZ_MPO_OHNE:
			config = "//fileserver.example/Projekte1/HRTag/HR_Strukt_HuP/sasv9ohne.cfg";
			break;
		case BANZ_MPO:
			config = "//fileserver.example/Projekte1/HRTag/HR_Strukt_HuP/sasv9.cfg";
			break;
		case AS400:
			config = "C:/SAS/SAS 9.1/nls/en/SASV9P400.CFG";
			break;
		default:
			break;
		}
		return config;
	}

	private void grepErrors(final String logFile, final String preLogFile) {
		final FineFileReader logReader = new FineFileReader(logFile);
		final FineFileWriter preLogWriter = new FineFileWriter(preLogFile);
		String line = logReader.readNextLine();
		while (line != null) {
			// "_ERROR_" is masked before lower-casing, so only that exact upper-case token is
			// excluded. For example, "_ERROR_=0" is skipped, while "ERROR: x" or "error" in any
			// case is copied.
			final String lowerCaseLine = line.replace("_ERROR_", "_XXX_").toLowerCase();
			if (lowerCaseLine.contains("error")) {
				// Each match is written as "number: line", for example "42: ERROR: x", with the
				// number taken from the reader.
				preLogWriter.write(logReader.getLineNumber() + ": ");
				preLogWriter.writeln(line);
			}
			line = logReader.readNextLine();
		}
		// The writer is closed before the reader, and both are closed only when the loop ends
		// normally.
		preLogWriter.close();
		logReader.close();
	}

}
