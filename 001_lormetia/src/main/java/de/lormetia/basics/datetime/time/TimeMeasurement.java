/*
 * Splits elapsed time among named phases, one StopWatch each, with one phase running at a time and
 * the built-in idle phase taking over whenever a phase is stopped. addPhases must come first
 * because it builds the watches and starts idle. After that, start switches from the running phase
 * to another, stop hands back to idle, and the report methods read every watch in registration
 * order.
 */
package de.lormetia.basics.datetime.time;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.debug.Assure;
import de.lormetia.basics.io.Charset;
import de.lormetia.basics.io.FileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeMeasurement {
	static final String IDLE = "___idle___";
	
	private final List<String> phases = new ArrayList<String>();
	private String nameOfRunningPhase;
	private final Map<String, StopWatch> watches;

	
	public TimeMeasurement() {
		phases.add(IDLE);
		watches = new HashMap<String, StopWatch>();
		// This placeholder is not a registered phase, so calling start or stop before addPhases
		// fails the known-phase check.
		nameOfRunningPhase = "! --- not any phase starte yet --- !";
	}
	
	public void addPhases(String...phases) {
		addPhases(CollectionsHelper.stringArrayToList(phases));
	}
	
	public void addPhases(List<String> phases) {
		for (String phase : phases) {
			// A duplicate throws in the middle of the loop, and that includes the idle name; names
			// this call already appended stay in phases without a watch.
			Assure.isFalse("Die Phase '" + phase + "' ist bereits bekannt. Dies", this.phases.contains(phase));
			this.phases.add(phase);
		}
		// Every watch, including those from an earlier call, is replaced by a new stopped one, so
		// calling addPhases again discards the times measured so far.
		createWatchesForAllPhases();
		initialStartIdle();
	}
	
	private void createWatchesForAllPhases() {
		for (String phase : phases) {
			StopWatch stopWatch = new StopWatch();
			stopWatch.stop();
			watches.put(phase, stopWatch);
		}
	}
	
	private void initialStartIdle() {
		nameOfRunningPhase = IDLE;
		startWatchForPhase(nameOfRunningPhase);
	}

	public void start(String phase) {
		stopWatchForPhase(nameOfRunningPhase);
		nameOfRunningPhase = phase;
		// The running name is set before this check, so after a failed start with an unknown phase
		// that name stays, and later start calls fail in stopWatchForPhase as well.
		startWatchForPhase(nameOfRunningPhase);
	}
	
	public void stop(String phase) {
		// Only the running phase may be stopped; the switch to idle then stops its watch and
		// restarts the idle watch.
		Assure.isEqual("Die Phase '" + phase + "' scheint nicht zu laufen, sondern die Phase '" + nameOfRunningPhase + "'. Diese", nameOfRunningPhase, phase);
		start(IDLE);
	}

	private void startWatchForPhase(String phase) {
		Assure.isTrue("Die Phase '" + phase + "' scheint nicht bekannt zu sein. Dies", phases.contains(phase));
		Assure.isTrue("addPhases() vergessen? Es gibt keine Stoppuhr zur Phase '" + phase + "'. Dies", watches.containsKey(phase));
		watches.get(phase).restart();
	}
	
	private void stopWatchForPhase(String phase) {
		Assure.isTrue("Die Phase '" + phase + "' scheint nicht bekannt zu sein. Dies", phases.contains(phase));
		Assure.isTrue("addPhases() vergessen? Es gibt keine Stoppuhr zur Phase '" + phase + "'. Dies", watches.containsKey(phase));
		watches.get(phase).stop();
	}
	
	public Map<String, String> createReport() {
		Map<String, String> report = new HashMap<String, String>();
		for (String phase : phases) {
			Assure.isTrue("addPhases() vergessen? Es gibt keine Stoppuhr zur Phase '" + phase + "'. Dies", watches.containsKey(phase));
			report.put(phase, watches.get(phase).getTime());
		}
		return report;
	}

	public List<String> createReportAsLines() {
		List<String> reportAsLines = new ArrayList<String>();
		Map<String, String> report = createReport();
		// Iterates phases rather than the HashMap so the lines keep registration order, idle
		// first, each written as name, tab, time.
		for (String phase : phases) {
			reportAsLines.add(phase + "\t" + report.get(phase));
		}
		return reportAsLines;
	}
	
	public void writeReportToFile(String fileName) {
		FileHelper.writeLinesToFile(createReportAsLines(), fileName, Charset.UTF_8);
	}
}
