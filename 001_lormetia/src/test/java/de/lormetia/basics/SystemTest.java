/*
 * Runs the starters for outside programs, the Assure checks, debug output, system queries, session
 * properties and the file logger, each against files in a fresh temporary folder. Warnings and
 * errors go to errorHandler, which only collects their messages in errors. Each test can then
 * assert that no message came up, or exactly which ones did.
 */
package de.lormetia.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.lormetia.basics.debug.Assure;
import de.lormetia.basics.debug.DebugHelper;
import de.lormetia.basics.editor.Editor;
import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.io.FineFileReader;
import de.lormetia.basics.logging.FileLogger;
import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.logic.ErrorHandler;
import de.lormetia.basics.properties.SessionManagerHelper;
import de.lormetia.basics.random.Randomizer;
import de.lormetia.basics.system.OperationSystem;
import de.lormetia.basics.system.OutputStreamSaveAndRelease;
import de.lormetia.basics.system.SystemTools;
import de.lormetia.basics.system.WhereAreWe;
import de.lormetia.basics.system.starter.CmdStarter;
import de.lormetia.basics.system.starter.SasStarter;
import de.lormetia.basics.system.starter.SasStarter.SasType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starting outside programs (through the stand-ins in stubs/), checks and debug output, system,
 * logging.
 */
public class SystemTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final List<String> errors = new ArrayList<>();

	/**
	 * All three methods put their message into the same list; the exception passed to the third
	 * one is not kept.
	 */
	private final ErrorHandler errorHandler = new ErrorHandler() {
		public void warning(String message) { errors.add(message); }
		public void error(String message) { errors.add(message); }
		public void error(String message, Exception exception) { errors.add(message); }
	};

	private String path(String name) {
		return new File(folder.getRoot(), name).getPath();
	}

	@Test
	public void cmdStarterRunsTheCommandLineAndCollectsItsOutput() {
		// runAndWait returns the command line it started, with "cmd /c" in front, and writes
		// standard output and standard error to two separate files.
		String result = new CmdStarter(errorHandler).runAndWait("echo Hallo; echo Fehler >&2", path("out"), path("err"));
		assertEquals("cmd /c echo Hallo; echo Fehler >&2", result);
		assertEquals("Hallo\n", FileHelper.readFileToString(path("out")));
		assertEquals("Fehler\n", FileHelper.readFileToString(path("err")));
		assertTrue(errors.isEmpty());
	}

	/** Output larger than a pipe holds, on both streams, and a failing command keep their files. */
	@Test(timeout = 30000)
	public void cmdStarterCollectsMuchOutputAndTheOutputOfAFailure() {
		CmdStarter starter = new CmdStarter(errorHandler);
		// Both streams get far more output than a pipe buffers. The run can only finish within the
		// timeout if both streams are read while the command is still running.
		starter.runAndWait("seq 100000 >&2; seq 100000", path("out"), path("err"));
		assertEquals(100000, new FineFileReader(path("out")).readFileToListOfStrings().size());
		assertEquals(100000, new FineFileReader(path("err")).readFileToListOfStrings().size());
		// startRun and waitForProcess split the run into two steps. A command that ends with a
		// nonzero exit status still leaves its full output in both files and reports nothing to
		// errorHandler.
		starter.waitForProcess(starter.startRun("seq 100000; echo Fehler >&2; exit 3"), path("out"), path("err"));
		assertEquals(100000, new FineFileReader(path("out")).readFileToListOfStrings().size());
		assertEquals("Fehler\n", FileHelper.readFileToString(path("err")));
		assertTrue(errors.isEmpty());
	}

	@Test
	public void sasStarterExtractsTheErrorLinesOfTheLog() {
		// Only the third line carries the text "ERROR:". The _ERROR_ on the second line does not
		// end up in the error file.
		FileHelper.writeTextToFile("data a;\nif _ERROR_ then put 'ok';\nput 'ERROR: kaputt';\nrun;\n", path("p.sas"));
		Logger logger = FileLogger.create("sas", ".log", path("logs"));
		new SasStarter("sas", logger, errorHandler).runAndWait(SasType.NORMAL, path("p.sas"), path("p.log"), path("p.err"));
		// The error file keeps only the log line with the error text, not the whole log.
		assertEquals(Arrays.asList("5: 3          put 'ERROR: kaputt';"),
				new FineFileReader(path("p.err")).readFileToListOfStrings());
		assertTrue(FileHelper.readFileToString(logger.getLogFileName()).contains("SasStarter: Ende, type = NORMAL"));
		assertTrue(errors.isEmpty());

		// A program path that does not exist makes runInteractive return null and report exactly
		// one error.
		assertEquals(null, new SasStarter(path("fehlt"), errorHandler).runInteractive(SasType.NORMAL, path("p.sas")));
		assertEquals(Arrays.asList("Es trat ein Fehler bei der Ausführung des SAS-Prozesses auf."), errors);
	}

	@Test
	public void editorSaysWhenNoneIsFound() {
		try {
			// The constructor throws a RuntimeException when it cannot determine an editor. The
			// test expects that case and checks the message.
			new Editor();
			fail();
		}
		catch (RuntimeException e) {
			assertEquals("Der Editor konnte nicht bestimmt werden!", e.getMessage());
		}
	}

	@Test
	public void checksAndDebugOutput() {
		// The range check includes its upper bound, so 10 passes for the range 0 to 10.
		Assure.isInRange(10, 0, 10);
		try {
			// A failed check throws IllegalArgumentException, with the given name followed by "
			// muss wahr sein!" as its message.
			Assure.isTrue("Der Wert", false);
			fail();
		}
		catch (IllegalArgumentException e) {
			assertEquals("Der Wert muss wahr sein!", e.getMessage());
		}
		OutputStreamSaveAndRelease output = new OutputStreamSaveAndRelease();
		// System.out goes into a buffer until releaseSystemOut, and getOutContents returns what
		// was written in the meantime.
		output.saveSystemOut();
		say("Hallo");
		String said = output.getOutContents();
		output.releaseSystemOut();
		// The line names checksAndDebugOutput, the caller of the private say method, not say
		// itself.
		assertTrue(said, said.contains(" - SystemTest#checksAndDebugOutput() [Zeile"));
	}

	/** As the program's classes log: through a private method of their own. */
	private void say(String text) {
		DebugHelper.sayWithClassAndMethodAndTime(text);
	}

	@Test
	public void systemTools() {
		assertEquals(OperationSystem.UNKNOWN, SystemTools.determineOperationSystem());
		assertEquals(System.getProperty("user.home"), SystemTools.getHomeDirectory());
		// areWeAtHome and areWeAtWork must give opposite answers.
		assertEquals(WhereAreWe.areWeAtHome(), !WhereAreWe.areWeAtWork());
		// 1000 scaled by 90 to 110 percent must fall between 900 and 1100.
		long randomized = new Randomizer().randomizeFrom90To110Percent(1000);
		assertTrue(randomized >= 900 && randomized <= 1100);

		SessionManagerHelper session = new SessionManagerHelper(path("session.xml"));
		// The session file does not exist until writeProperties creates it, and the property read
		// back matches the one written.
		assertFalse(session.sessionfileExists());
		Properties properties = new Properties();
		properties.setProperty("fenster", "links");
		session.writeProperties(properties);
		assertEquals("links", session.readProperties().getProperty("fenster"));
	}

	@Test
	public void fileLoggerWritesTimeStampedLines() {
		Logger logger = FileLogger.create(".gedLog", ".log", path("logs"));
		logger.log("erste Zeile");
		logger.log("eingerückt", 1);
		// The log file name is the given prefix, a date and time stamp joined by underscores, and
		// the suffix.
		assertTrue(new File(logger.getLogFileName()).getName().matches("\\.gedLog_\\d{8}_\\d{6}\\.log"));
		List<String> lines = new FineFileReader(logger.getLogFileName()).readFileToListOfStrings();
		assertEquals(2, lines.size());
		assertTrue(lines.get(0).matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d:\\d\\d erste Zeile"));
		// substring(2) drops the leading space and tab of the literal. The line must therefore end
		// with four spaces and the text, which is what indent level 1 puts in front.
		assertTrue(lines.get(1).endsWith(" 	    eingerückt".substring(2)));
	}
}
