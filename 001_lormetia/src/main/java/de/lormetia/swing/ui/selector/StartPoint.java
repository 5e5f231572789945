package de.lormetia.swing.ui.selector;

/**
 * Ein Startpunkt für den Selector: die Beschriftung seines Buttons und was beim Klick startet.
 */
public class StartPoint {
	private final String description;
	private final Runnable runnable;

	/**
	 * Both values are stored as given, with no null check, and never change afterwards.
	 */
	public StartPoint(String description, Runnable runnable) {
		this.description = description;
		this.runnable = runnable;
	}

	public String getDescription() {
		return description;
	}

	public Runnable getRunnable() {
		return runnable;
	}
}
