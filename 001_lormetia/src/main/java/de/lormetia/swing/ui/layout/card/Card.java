package de.lormetia.swing.ui.layout.card;

import java.awt.Component;

/**
 * Eine Karte stellt einen Schritt des Verfahrens dar und besteht aus einer Gui und einer Logik. Ein
 * Verfahren besteht aus der Verkettung der verschiedenen Karten. Jede Karte hat einen Namen, eine
 * Schrittnummer und einen Namen fuer die Anzeige.
 */
public class Card
{
	/**
	 * Marks that no running time was set yet; setTimeUsedInSeconds rejects negatives, so this
	 * value cannot be set from outside.
	 */
	private final static long NO_TIME_YET = Long.MIN_VALUE;
	
	private final String name;
	private final CardGui gui;
	private final CardLogic logic;
	private final int stepNumber;
	private final String nameForGui;
	private long timeUsedInSeconds;
	private String timeUsedHumanReadable;

	public Card(final String name, final CardGui gui, final CardLogic logic, final int stepNumber,
		final String nameForGui)
	{
		this.name = name;
		this.gui = gui;
		this.logic = logic;
		this.stepNumber = stepNumber;
		this.nameForGui = nameForGui;
		timeUsedInSeconds = NO_TIME_YET;
		timeUsedHumanReadable = "";
		// Wires logic and gui to each other and to this card; both must be non-null and are used
		// for the whole life of the card.
		logic.setGui(gui);
		logic.setCard(this);
		gui.setLogic(logic);
	}

	public final void setCards(final Cards cards)
	{
		logic.setCards(cards);
	}

	String getName()
	{
		return name;
	}

	public int getStepNumber()
	{
		return stepNumber;
	}

	public String getNameForGui()
	{
		return nameForGui;
	}

	public boolean isTimeAccessible()
	{
		// Time counts as known only when both the seconds and the text form were set.
		return (timeUsedInSeconds != NO_TIME_YET) && (! timeUsedHumanReadable.isEmpty());
	}

	public long getTimeUsedInSeconds()
	{
		return timeUsedInSeconds;
	}

	public void setTimeUsedInSeconds(final long timeUsedInSeconds)
	{
		if (timeUsedInSeconds < 0)
			throw new IllegalArgumentException("Laufzeit " + timeUsedInSeconds + " ist unzul\u00e4ssig!");

		this.timeUsedInSeconds = timeUsedInSeconds;
	}

	public String getTimeUsedHumanReadable()
	{
		return timeUsedHumanReadable;
	}

	public void setTimeUsedHumanReadable(final String timeUsedHumanReadable)
	{
		// Requires at least two hour digits, e.g. "01:02:03" or "123:00:00"; "1:02:03" is
		// rejected.
		if (! timeUsedHumanReadable.matches("\\d{2,}:\\d{2}:\\d{2}"))
			throw new IllegalArgumentException("Laufzeit '" + timeUsedHumanReadable + "' ist unzul\u00e4ssig!");

		this.timeUsedHumanReadable = timeUsedHumanReadable;
	}

	/**
	 * Erzeugt die Gui der Karte ueber Gui.createGui.
	 * 
	 * @return Die Gui der Karte
	 */
	Component createCardGui(final CardSwitcher switcher)
	{
		return gui.createGui(switcher);
	}

	/**
	 * Wird aufgerufen, wenn diese Karte angezeigt wird. Zunaechst wird das Ergebnis der vorigen Karte
	 * geholt und an die Logik dieser Karte weitergereicht. Danach wird Logic.runWhenShown aufgerufen.
	 */
	void runWhenShown(final Card previousCard)
	{
		CardDebug.say("called");
		// The previous card's result is fetched before this card's logic runs, so runWhenShown
		// always sees it; previousCard must not be null.
		CardResult result = previousCard.logic.getResult();
		logic.setResultFromPreviousCard(result);
		logic.runWhenShown();
	}

	/**
	 * Reicht das Aufraeumen an die Gui durch.
	 */
	void cleanUp()
	{
		gui.cleanUp();
	}

	/**
	 * Ruft quit der Logik auf und raeumt danach die Gui auf.
	 */
	public void quit()
	{
		CardDebug.say("called");
		// Logic is stopped first, then the gui is reset.
		logic.quit();
		cleanUp();
	}

	@Override
	public String toString()
	{
		return "Card [name=" + name + ", stepNumber=" + stepNumber + ", nameForGui=" + nameForGui + ", timeUsedInSeconds="
			+ timeUsedInSeconds + ", timeUsedHumanReadable=" + timeUsedHumanReadable + "]";
	}

	public CardLogic getLogic()
	{
		return logic;
	}
}
