package de.lormetia.basics.datetime.time;

/**
 * Eine Stoppuhr, die mit ihrer Erzeugung zu laufen beginnt.
 */
public class StopWatch {
	private long startMillis;
	private long stoppedMillis;
	private boolean running;

	public StopWatch() {
		restart();
	}

	/**
	 * Lässt eine angehaltene Uhr weiterlaufen, eine laufende Uhr bleibt unberührt.
	 */
	public void start() {
		if (!running) {
			// Subtracting the time already measured lets the reading continue from it: 5000 ms
			// stopped, started again at t, reads 5000 at t.
			startMillis = System.currentTimeMillis() - stoppedMillis;
			running = true;
		}
	}

	/**
	 * Hält die Uhr an, die gemessene Zeit bleibt stehen.
	 */
	public void stop() {
		if (running) {
			stoppedMillis = System.currentTimeMillis() - startMillis;
			running = false;
		}
	}

	/**
	 * Startet die Uhr von null an neu.
	 */
	public void restart() {
		startMillis = System.currentTimeMillis();
		stoppedMillis = 0;
		running = true;
	}

	private long getTimeInMillis() {
		// A stopped watch returns its frozen value, a running one the time since the possibly
		// shifted start.
		return running ? System.currentTimeMillis() - startMillis : stoppedMillis;
	}

	/**
	 * Die gemessene Zeit wie "0:01:02.345", bei laufender Uhr bis jetzt.
	 */
	public String getTime() {
		long millis = getTimeInMillis();
		// Hours are not wrapped: 3_723_456 ms gives "1:02:03.456".
		return String.format("%d:%02d:%02d.%03d", millis / 3_600_000, millis / 60_000 % 60,
				millis / 1000 % 60, millis % 1000);
	}
}
