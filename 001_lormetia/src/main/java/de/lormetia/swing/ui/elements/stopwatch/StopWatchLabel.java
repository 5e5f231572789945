/*
 * A JLabel that shows startText + the stop watch's time + endText and keeps it current from a
 * daemon thread, which the constructor already starts. start() replaces the refresher and starts
 * the stop watch. stop() halts both and writes the final text once. Every text update is posted to
 * the event dispatch thread.
 */
package de.lormetia.swing.ui.elements.stopwatch;

import de.lormetia.basics.datetime.time.StopWatch;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class StopWatchLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	private volatile String startText;
	private volatile String endText;

	private final StopWatch stopWatch;

	private StopWatchActualisationRunnable actualisationRunnable;

	public StopWatchLabel() {
		this("", new StopWatch(), "");
	}

	public StopWatchLabel(String startText) {
		this(startText, new StopWatch(), "");
	}

	public StopWatchLabel(String startText, String endText) {
		this(startText, new StopWatch(), endText);
	}

	public StopWatchLabel(String startText, StopWatch stopWatch, String endText) {
		this.startText = startText;
		this.stopWatch = stopWatch;
		this.endText = endText;
		createRunnableAndStartActualisationThread();
	}

	private void createRunnableAndStartActualisationThread() {
		actualisationRunnable = new StopWatchActualisationRunnable(this);
		Thread actualisationThread = new Thread(actualisationRunnable);
		// A daemon, so a label that is dropped without stop() does not keep the program running.
		actualisationThread.setDaemon(true);
		actualisationThread.start();
	}

	public void setStartText(String startText) {
		this.startText = startText;
		setStopWatchText();
	}

	public void setEndText(String endText) {
		this.endText = endText;
		setStopWatchText();
	}

	public void setSleepTimeMillis(int sleepTimeMillis) {
		actualisationRunnable.setSleepTimeMillis(sleepTimeMillis);
	}

	void setStopWatchText() {
		// Called from the worker thread and from the setters. setText runs later on the event
		// dispatch thread, which reads the volatile texts at that point.
		SwingUtilities.invokeLater(() -> setText(startText + stopWatch.getTime() + endText));
	}

	public void start() {
		// The new runnable starts at the 50 ms default, so an earlier setSleepTimeMillis value
		// does not carry over.
		actualisationRunnable.stop();
		stopWatch.start();
		createRunnableAndStartActualisationThread();
	}

	public String getTime() {
		return stopWatch.getTime();
	}

	public void stop() {
		stopWatch.stop();
		actualisationRunnable.stop();
		// Written after the refresher is told to stop, so the label ends on the stopped time.
		setStopWatchText();
	}

	public String getRuntime() {
		return stopWatch.getTime();
	}

	@Override
	public String toString() {
		return "StopWatchLabel [" + startText + stopWatch.getTime() + endText + "]";
	}
}
