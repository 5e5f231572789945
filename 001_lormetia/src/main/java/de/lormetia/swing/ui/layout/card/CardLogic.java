package de.lormetia.swing.ui.layout.card;

/**
 * Diese abstrakte Klasse stellt die Logik einer Karte dar. Sie reicht Informationen von Karte zu
 * Karte durch.
 */
public abstract class CardLogic
{
	/**
	 * Set once by the owning Card in its constructor; null before that, so getStepNumber and
	 * getNameForGui need the card to exist.
	 */
	private Card card;
	/**
	 * Set by Cards.addCard right after the card is created.
	 */
	private Cards cards;

	/**
	 * Setzt die zugehoerige Gui, damit die Logik dort Werte setzen kann.
	 */
	public abstract void setGui(final CardGui gui);

	/**
	 * Wird von der Karte gesetzt.
	 */
	final void setCards(final Cards cards)
	{
		this.cards = cards;
	}

	public final Cards getCards()
	{
		return cards;
	}

	final void setCard(final Card card)
	{
		this.card = card;
	}

	protected final Card getCard()
	{
		return card;
	}

	public final int getStepNumber()
	{
		return card.getStepNumber();
	}

	public final String getNameForGui()
	{
		return card.getNameForGui();
	}

	/**
	 * Nimmt das Ergebnis der vorigen Karte entgegen, bevor runWhenShown aufgerufen wird.
	 */
	public abstract void setResultFromPreviousCard(final CardResult result);

	/**
	 * Wird aufgerufen, wenn die Karte angezeigt wird, nachdem das Ergebnis der vorigen Karte
	 * uebergeben wurde.
	 */
	public abstract void runWhenShown();

	/**
	 * Liefert das Ergebnis dieser Karte, das an die Logik der naechsten Karte weitergereicht wird.
	 */
	public abstract CardResult getResult();

	/**
	 * Wird beim Beenden aufgerufen, bevor die Gui der Karte aufgeraeumt wird.
	 */
	public abstract void quit();
}
