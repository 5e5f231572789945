package de.lormetia.basics.system.starter;

import de.lormetia.basics.datetime.Timestamp;
import de.lormetia.basics.io.FineFileWriter;
import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.logic.ErrorHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs command lines through the Windows "cmd /c" interpreter. Errors go to the ErrorHandler and
 * lead to a null return instead of an exception.
 */
public class CmdStarter extends Starter {

	public CmdStarter(final ErrorHandler errorHandler) {
		this(null, errorHandler);
	}

	public CmdStarter(final Logger logger, final ErrorHandler errorHandler) {
		super(logger, errorHandler);
	}

	public String runAndWait(final String startCommands, final String stdOut,
			final String stdErr) {
		log("Start, program = " + startCommands
				+ ", log = " + stdOut
				+ ", errorLog = " + stdErr);
		// The whole command string is one argument, so cmd parses quoting and redirection.
		final String[] parameter = new String[] { "cmd", "/c", startCommands };
		final ProcessBuilder processBuilder = new ProcessBuilder(parameter);
		Process cmdProcess = null;
		try {
			cmdProcess = processBuilder.start();
		} catch (final IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses auf.", e);
			return null;
		}
		try {
			// stdout and stderr are read only after the process ends. A process that fills a pipe
			// buffer will block, and this wait never returns.
			cmdProcess.waitFor();
		} catch (final InterruptedException e) {
			// Unterbrechung wird ignoriert.
		}
		final BufferedReader outputReader = new BufferedReader(new InputStreamReader(cmdProcess.getInputStream()));
		final FineFileWriter stdOutWriter = new FineFileWriter(stdOut);
		String line;
		try {
			// stdout is drained completely before stderr is read.
			while ((line = outputReader.readLine()) != null) {
				stdOutWriter.writeln(line);
			}
		} catch (final IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses beim Ermitteln des Outputs auf.", e);
		}
		stdOutWriter.close();
		final BufferedReader errorReader = new BufferedReader(new InputStreamReader(cmdProcess.getErrorStream()));
		final FineFileWriter stdErrWriter = new FineFileWriter(stdErr);
		try {
			while ((line = errorReader.readLine()) != null) {
				stdErrWriter.writeln(line);
			}
		} catch (final IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses beim Ermitteln des Outputs auf.", e);
		}
		stdErrWriter.close();
		log("Ende, program = " + startCommands
				+ ", log = " + stdOut
				+ ", errorLog = " + stdErr);
		// Returns the command array as text for the caller to log; null means the start failed.
		return paramsToString(parameter);
	}

	public String runAndForget(final String startCommands) {
		log("Start, program = " + startCommands);
		final String[] parameter = new String[] { "cmd", "/c", startCommands };
		final ProcessBuilder processBuilder = new ProcessBuilder(parameter);
		try {
			// Output streams are never read; a chatty child process can stall on a full pipe.
			processBuilder.start();
		} catch (final IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses auf.", e);
			return null;
		}
		log("Ende, program = " + startCommands);
		return paramsToString(parameter);
	}

	public Process startRun(final String startCommands) {
		log("Start, program = " + startCommands);
		final String[] parameter = new String[] { "cmd", "/c", startCommands };
		final ProcessBuilder processBuilder = new ProcessBuilder(parameter);
		Process cmdProcess = null;
		try {
			cmdProcess = processBuilder.start();
		} catch (final IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses auf.", e);
			return null;
		}
		// "Ende" is logged right after starting, not after the process finishes.
		log("Ende, program = " + startCommands);
		return cmdProcess;
	}

	/**
	 * Starts the program directly without cmd, so no shell parsing takes place.
	 */
	public Process startRunWithoutCmd(final String ... programmCall) {
		// Concatenating the array logs its identity, not its elements.
		log("Start, params = " + programmCall);
		final ProcessBuilder processBuilder = new ProcessBuilder(programmCall);
		Process cmdProcess = null;
		try {
			cmdProcess = processBuilder.start();
		} catch (final IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses auf.", e);
			return null;
		}
		log("Ende, params = " + programmCall);
		return cmdProcess;
	}

	public void waitForProcess(final Process cmdProcess, final String stdOut,
			final String stdErr) {
		log("Start, process = " + cmdProcess
				+ ", log = " + stdOut
				+ ", errorLog = " + stdErr);
		waitForProcess(cmdProcess);
		// With a non-zero exit code, no output files are written at all.
		if (0 != cmdProcess.exitValue()) {
			return;
		}
		final BufferedReader outputReader = new BufferedReader(new InputStreamReader(cmdProcess.getInputStream()));
		final FineFileWriter stdOutWriter = new FineFileWriter(stdOut);
		String line;
		try {
			while ((line = outputReader.readLine()) != null) {
				stdOutWriter.writeln(line);
			}
		} catch (final IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses beim Ermitteln des Outputs auf.", e);
		}
		stdOutWriter.close();
		System.out.println(Timestamp.actualTime() + " CmdStarter#waitForProcess der Prozess '" + cmdProcess + "' STDOUT ermittelt.");
		final BufferedReader errorReader = new BufferedReader(new InputStreamReader(cmdProcess.getErrorStream()));
		final FineFileWriter stdErrWriter = new FineFileWriter(stdErr);
		try {
			while ((line = errorReader.readLine()) != null) {
				stdErrWriter.writeln(line);
			}
		} catch (final IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses beim Ermitteln des Outputs auf.", e);
		}
		stdErrWriter.close();
		System.out.println(Timestamp.actualTime() + " CmdStarter#waitForProcess der Prozess '" + cmdProcess + "' STDERR ermittelt.");
		log("Ende, process = " + cmdProcess
				+ ", log = " + stdOut
				+ ", errorLog = " + stdErr);
	}

	public void waitForProcess(final Process cmdProcess) {
		log("Start, process = " + cmdProcess);
		try {
			cmdProcess.waitFor();
		} catch (final InterruptedException e) {
			// Unterbrechung wird ignoriert.
		}
		System.out.println(Timestamp.actualTime() + " CmdStarter#waitForProcess der Prozess '" + cmdProcess + "' wurde beendet.");
		log("Ende, process = " + cmdProcess);
	}

}
