/*
 * Checks the regex helpers and Retry against fixed inputs, and the time helpers against real clock
 * time, using patterns with margins.
 */
package de.lormetia.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lormetia.basics.datetime.Timestamp;
import de.lormetia.basics.datetime.time.StopWatch;
import de.lormetia.basics.datetime.time.TimeMeasurement;
import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.regex.RangeToRegex;
import de.lormetia.basics.regex.RegexCompiler;
import de.lormetia.basics.regex.Substitution;
import de.lormetia.basics.retry.Retry;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Regular expressions, retry, time.
 */
public class RegexRetryAndTimeTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void regularExpressions() {
		// Every number from 0 to 199 is tried, so the edges 8 and 123 and the values just outside
		// them, 7 and 124, are all covered. The number itself is the assertion message.
		Pattern range = Pattern.compile(new RangeToRegex(8, 123).createRegexFullMatch());
		for (int number = 0; number < 200; number++) {
			assertEquals(Integer.toString(number), number >= 8 && number <= 123,
					range.matcher(Integer.toString(number)).matches());
		}
		// "a(b" has an unclosed group, so compile reports failure instead of throwing.
		RegexCompiler compiler = new RegexCompiler("a(b");
		compiler.compile();
		assertFalse(compiler.isCompilationSuccessfull());
		assertEquals("x-y", new Substitution("(\\w)_(\\w)", "$1-$2").substitute("x_y"));
	}

	@Test
	public void retryUntilSuccessOrTooManyTries() {
		int[] tries = new int[1];
		// The action throws on its first two calls and succeeds on the third. The one-element
		// array lets the lambda count the calls.
		Retry retry = new Retry(() -> {
			if (++tries[0] < 3) {
				throw new IllegalStateException("noch nicht");
			}
		}, 5, 1);
		// The third call succeeds and ends the retrying, so the counter stops at 3.
		retry.tryAndTry();
		assertTrue(retry.isSucessfullyDone());
		assertEquals(3, tries[0]);

		Retry failing = new Retry(() -> {
			throw new IllegalStateException("nie");
		}, 2, 1);
		failing.tryAndTry();
		assertTrue(failing.haveAllTriesFailed());
	}

	@Test
	public void stopWatchAndTimeMeasurement() throws Exception {
		StopWatch watch = new StopWatch();
		Thread.sleep(30);
		watch.stop();
		String stopped = watch.getTime();
		// After 30 ms the stopped time reads like 0:00:00.030. The pattern requires hours,
		// minutes, seconds and three digits of milliseconds, and excludes anything under ten
		// milliseconds.
		assertTrue(stopped, stopped.matches("0:00:0\\d\\.\\d{3}") && !stopped.startsWith("0:00:00.00"));
		Thread.sleep(20);
		// A stopped watch keeps its time while the thread sleeps on.
		assertEquals(stopped, watch.getTime());
		watch.restart();
		// After restart the watch counts from zero again, so its reading is smaller. Comparing the
		// strings works because both have the same layout.
		assertTrue(watch.getTime().compareTo(stopped) < 0);

		TimeMeasurement measurement = new TimeMeasurement();
		measurement.addPhases("laden", "rechnen");
		measurement.start("laden");
		measurement.stop("laden");
		String file = new File(folder.getRoot(), "zeiten.txt").getPath();
		measurement.writeReportToFile(file);
		List<String> lines = new de.lormetia.basics.io.FineFileReader(file).readFileToListOfStrings();
		// The report has three lines for the two phases, with the measured phase "laden" on the
		// second line.
		assertEquals(3, lines.size());
		assertTrue(lines.get(1).startsWith("laden\t0:00:00."));

		// fullTimestamp gives eight digits, an underscore and six digits.
		assertTrue(Timestamp.fullTimestamp().matches("\\d{8}_\\d{6}"));
		assertTrue(Timestamp.actualDateAndTime(", ").matches("\\d\\d\\.\\d\\d\\.\\d{4}, \\d\\d:\\d\\d:\\d\\d"));
		assertTrue(FileHelper.exists(file));
	}
}
