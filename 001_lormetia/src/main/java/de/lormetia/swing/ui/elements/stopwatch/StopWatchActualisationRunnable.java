/*
 * Worker loop that refreshes a StopWatchLabel's text and repaints it, then sleeps, until stop()
 * clears the flag. Both volatile fields are written by other threads and read here.
 */
package de.lormetia.swing.ui.elements.stopwatch;

import de.lormetia.basics.system.SystemTools;

class StopWatchActualisationRunnable implements Runnable {
	private static final int SLEEP_TIME = 50;

	private volatile boolean actualisationRunning;
	private final StopWatchLabel stopWatchLabel;
	private volatile int sleepTimeMillis;

	public StopWatchActualisationRunnable(StopWatchLabel stopWatchLabel) {
		this.stopWatchLabel = stopWatchLabel;
		sleepTimeMillis = SLEEP_TIME;
		// Set here, not in run(), so a stop() before the thread has started is not undone.
		actualisationRunning = true;
	}

	@Override
	public void run() {
		while (actualisationRunning) {
			stopWatchLabel.setStopWatchText();
			stopWatchLabel.repaint();
			// The flag is checked only after each sleep, so one more refresh can follow stop(). A
			// new sleep time applies from the next pause.
			SystemTools.sleep(sleepTimeMillis);
		}
	}

	public void stop() {
		actualisationRunning = false;
	}

	public void setSleepTimeMillis(int sleepTimeMillis) {
		this.sleepTimeMillis = sleepTimeMillis;
	}
}
