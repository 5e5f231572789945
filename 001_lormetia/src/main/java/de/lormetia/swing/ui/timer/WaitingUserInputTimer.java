package de.lormetia.swing.ui.timer;

import javax.swing.Timer;

/**
 * Runs the runnable once, on the event dispatch thread, when the delay has passed since the start
 * or the last restart.
 */
class WaitingUserInputTimer {
    private final Timer timer;

    WaitingUserInputTimer(Runnable runnable, long millisecondsBeforeAction) {
        timer = new Timer((int) millisecondsBeforeAction, event -> runnable.run());
        timer.setRepeats(false);
        timer.start();
    }

    /**
     * True once the runnable has run or the timer was cancelled.
     */
    boolean hasStopped() {
        return !timer.isRunning();
    }

    void restart() {
        timer.restart();
    }

    void cancel() {
        timer.stop();
    }
}
