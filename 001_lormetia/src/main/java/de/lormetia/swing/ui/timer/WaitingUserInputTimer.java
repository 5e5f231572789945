package de.lormetia.swing.ui.timer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Starts counting when built and runs the action once, the given time after the start or the last
 * restart, on its own thread (not the event thread). The thread does not keep the program alive.
 */
public class WaitingUserInputTimer {

	private final Runnable action;
	private final long millisecondsBeforeAction;
	private Timer timer;
	private TimerTask task;
	private boolean stopped;

	public WaitingUserInputTimer(Runnable action, long millisecondsBeforeAction) {
		this.action = action;
		this.millisecondsBeforeAction = millisecondsBeforeAction;
		timer = createTimer();
		schedule();
	}

	private static Timer createTimer() {
		return new Timer("WaitingUserInputTimer", true);
	}

	private void schedule() {
		TimerTask newTask = new TimerTask() {
			@Override
			public void run() {
				runAction(this);
			}
		};
		task = newTask;
		timer.schedule(newTask, millisecondsBeforeAction);
	}

	private void runAction(TimerTask runningTask) {
		// The check and the stop happen under the lock, but the action runs outside it, so a long
		// action does not block restart or cancel.
		synchronized (this) {
			// A task replaced by restart or cancel in the meantime does nothing.
			if (runningTask != task || stopped) {
				return;
			}
			stop();
		}
		action.run();
	}

	/**
	 * Counts the whole waiting time anew; a timer that has already stopped starts again.
	 */
	public synchronized void restart() {
		// The old task may already be running; runAction then drops it because it is no longer the
		// current task.
		task.cancel();
		if (stopped) {
			// A cancelled java.util.Timer refuses new tasks, so a stopped timer needs a new one.
			timer = createTimer();
			stopped = false;
		}
		schedule();
	}

	public synchronized void cancel() {
		if (!stopped) {
			stop();
		}
	}

	private void stop() {
		stopped = true;
		task.cancel();
		timer.cancel();
	}

	/**
	 * True once the action has run or the timer was cancelled.
	 */
	public synchronized boolean hasStopped() {
		return stopped;
	}

}
