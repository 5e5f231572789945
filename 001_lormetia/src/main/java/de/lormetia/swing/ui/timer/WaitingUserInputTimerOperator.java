/*
 * Keeps at most one WaitingUserInputTimer. startTimer restarts the current timer while it reports
 * not stopped; otherwise it builds a new timer from a fresh createRunnable and the fixed delay.
 * cancelTimer does nothing before the first start.
 */
package de.lormetia.swing.ui.timer;

public abstract class WaitingUserInputTimerOperator {
    private WaitingUserInputTimer timer;
    private long millisecondsBeforeAction;

    public WaitingUserInputTimerOperator(long millisecondsBeforeAction) {
        this.millisecondsBeforeAction = millisecondsBeforeAction;
    }

    public void startTimer() {
        if (null != timer && !timer.hasStopped()) {
            timer.restart();
        } else {
            timer = new WaitingUserInputTimer(createRunnable(), millisecondsBeforeAction);
        }
    }

    protected abstract Runnable createRunnable();

    public void cancelTimer() {
        if (null != timer) {
            timer.cancel();
        }
    }
}
