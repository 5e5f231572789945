/*
 * Starts commands through the Windows command interpreter ("cmd /c"), or starts programs directly,
 * and either waits and copies their output into files or hands back the Process. Start failures
 * are reported to the inherited error handler and yield null. Both waiting paths read stdout on
 * the calling thread and stderr on a helper thread, and only then wait for exit. Each stream goes
 * to its own FineFileWriter.
 */
package de.lormetia.basics.system.starter;

import de.lormetia.basics.datetime.Timestamp;
import de.lormetia.basics.io.FineFileWriter;
import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.logic.ErrorHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CmdStarter extends Starter {

	public CmdStarter(final ErrorHandler errorHandler) {
		// Passes a null logger on to Starter.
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
		// The whole command string is a single argument after /c, so the command interpreter
		// parses it, including its quoting and operators.
		final String[] parameter = new String[] { "cmd", "/c", startCommands };
		final ProcessBuilder processBuilder = new ProcessBuilder(parameter);
		Process cmdProcess = null;
		try {
			cmdProcess = processBuilder.start();
		} catch (final IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses auf.", e);
			// When the start fails, no output files are created.
			return null;
		}
		// stderr is written by a thread of its own while stdout is read here, and the process is
		// waited for only after both pipes are drained, so no full pipe can block it.
		final Thread errorThread = startWritingErrorStream(cmdProcess, new FineFileWriter(stdErr));
		final FineFileWriter stdOutWriter = new FineFileWriter(stdOut);
		String line;
		try (BufferedReader outputReader = new BufferedReader(new InputStreamReader(cmdProcess.getInputStream()))) {
			while ((line = outputReader.readLine()) != null) {
				stdOutWriter.writeln(line);
			}
		} catch (final IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses beim Ermitteln des Outputs auf.", e);
		}
		// Closed after the loop even when reading failed.
		stdOutWriter.close();
		try {
			// Joining first guarantees that the stderr file is complete and closed before this
			// method returns.
			errorThread.join();
			cmdProcess.waitFor();
		} catch (final InterruptedException e) {
			// Die Unterbrechung wird an den Aufrufer weitergegeben.
			Thread.currentThread().interrupt();
		}
		log("Ende, program = " + startCommands
				+ ", log = " + stdOut
				+ ", errorLog = " + stdErr);
		// The result is built from the argument array only; the exit code is never checked.
		return paramsToString(parameter);
	}

	public String runAndForget(final String startCommands) {
		log("Start, program = " + startCommands);
		final String[] parameter = new String[] { "cmd", "/c", startCommands };
		final ProcessBuilder processBuilder = new ProcessBuilder(parameter);
		// The output is discarded, so the process never stalls on a full pipe.
		processBuilder.redirectOutput(ProcessBuilder.Redirect.DISCARD);
		processBuilder.redirectError(ProcessBuilder.Redirect.DISCARD);
		try {
			// The Process is not kept or waited for, so the end message is logged right after
			// launch.
			processBuilder.start();
		} catch (final IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses auf.", e);
			return null;
		}
		log("Ende, program = " + startCommands);
		return paramsToString(parameter);
	}

	/**
	 * The process's pipes are left untouched. The caller must drain them, for example with
	 * waitForProcess(process, stdOut, stdErr), or a command with much output can block on a full
	 * pipe.
	 */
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
		log("Ende, program = " + startCommands);
		return cmdProcess;
	}

	public Process startRunWithoutCmd(final String ... programmCall) {
		log("Start, params = " + programmCall);
		// The arguments go straight to ProcessBuilder without cmd, so no shell parsing happens and
		// the first element is the program.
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
		// As in runAndWait, both pipes are drained before the wait; the output files are written
		// whatever the exit code.
		final Thread errorThread = startWritingErrorStream(cmdProcess, new FineFileWriter(stdErr));
		final FineFileWriter stdOutWriter = new FineFileWriter(stdOut);
		String line;
		try (BufferedReader outputReader = new BufferedReader(new InputStreamReader(cmdProcess.getInputStream()))) {
			while ((line = outputReader.readLine()) != null) {
				stdOutWriter.writeln(line);
			}
		} catch (final IOException e) {
			error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses beim Ermitteln des Outputs auf.", e);
		}
		stdOutWriter.close();
		// Progress messages go directly to System.out, in addition to the logger.
		System.out.println(Timestamp.actualTime() + " CmdStarter#waitForProcess der Prozess '" + cmdProcess + "' STDOUT ermittelt.");
		try {
			errorThread.join();
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		System.out.println(Timestamp.actualTime() + " CmdStarter#waitForProcess der Prozess '" + cmdProcess + "' STDERR ermittelt.");
		// Delegates the exit wait to the one-argument overload, whose own start and end log lines
		// appear nested inside this method's.
		waitForProcess(cmdProcess);
		log("Ende, process = " + cmdProcess
				+ ", log = " + stdOut
				+ ", errorLog = " + stdErr);
	}

	public void waitForProcess(final Process cmdProcess) {
		log("Start, process = " + cmdProcess);
		try {
			cmdProcess.waitFor();
		} catch (final InterruptedException e) {
			// Die Unterbrechung wird an den Aufrufer weitergegeben.
			Thread.currentThread().interrupt();
		}
		// Printed even after an interrupted wait, when the process may still be running.
		System.out.println(Timestamp.actualTime() + " CmdStarter#waitForProcess der Prozess '" + cmdProcess + "' wurde beendet.");
		log("Ende, process = " + cmdProcess);
	}

	/**
	 * Writes the process's stderr line by line into the writer, in a thread of its own, and closes
	 * the writer at the end.
	 */
	private Thread startWritingErrorStream(final Process cmdProcess, final FineFileWriter stdErrWriter) {
		// The lambda uses the enclosing instance's error handler, so read failures on stderr are
		// reported like those on stdout.
		final Thread errorThread = new Thread(() -> {
			String line;
			try (BufferedReader errorReader = new BufferedReader(new InputStreamReader(cmdProcess.getErrorStream()))) {
				while ((line = errorReader.readLine()) != null) {
					stdErrWriter.writeln(line);
				}
			} catch (final IOException e) {
				error.error("Es trat ein Fehler bei der Ausführung des Cmd-Prozesses beim Ermitteln des Outputs auf.", e);
			}
			// The thread closes the writer itself, so callers must join the thread before relying
			// on the file being complete.
			stdErrWriter.close();
		});
		errorThread.start();
		return errorThread;
	}

}
