package de.lormetia.swing.ui.layout.card;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * Regelt das Darstellen der Karten. Ist fuer das Anzeigen und Verstecken der Karten verantwortlich und
 * liefert daher auch das Panel, in welches die Karten eingebaut werden. Verschiebt zudem einen
 * Kartenwechsel, solange ein Beenden-Dialog geoeffnet ist.
 */
public class CardHandling
{
	private final CardLayout cardLayout;
	private final JPanel cardPanel;
	private final Cards cards;
	private Card currentCard;
	private boolean interrupted;
	private boolean quitDialogStarted;
	private boolean switchCardLater;

	public CardHandling(final Cards cards)
	{
		this.cards = cards;
		cardPanel = new JPanel();
		cardLayout = new CardLayout();
		cardPanel.setLayout(cardLayout);
		// Needs at least one card, otherwise getFirstCard throws.
		currentCard = cards.getFirstCard();
		interrupted = false;
		quitDialogStarted = false;
		switchCardLater = false;
		CardDebug.say("currentCard: " + currentCard.getName());
	}

	/**
	 * Gibt das Kartenpanel mit dem CardLayout zurueck.
	 * 
	 * @return Das Kartenpanel
	 */
	public JPanel getCardPanel()
	{
		return cardPanel;
	}

	/**
	 * Fuegt die Guis aller Karten dem Kartenpanel hinzu.
	 */
	public void addAllCardsToPanel(final CardSwitcher switcher)
	{
		cards.addAllCardsToPanel(cardPanel, switcher);
	}

	/**
	 * Stellt die naechste Karte dar. Dabei wird die bisherige Karte bereinigt und der naechsten
	 * gemeldet, dass sie nun angezeigt wird. Ist gerade ein Beenden-Dialog geoeffnet, wird der Wechsel
	 * gemerkt und nach dem Abbruch des Dialogs nachgeholt.
	 */
	public synchronized void switchCard()
	{
		CardDebug.say("called. interrupted = " + interrupted + ", quitDialogStarted = "
			+ quitDialogStarted + ", switchCardLater = " + switchCardLater);

		// After quit no further switching happens.
		if (interrupted)
		{
			CardDebug.say("aborted because interrupted");
			return;
		}

		if (quitDialogStarted)
		{
			CardDebug.say("aborted because quit dialog was started");
			// A switch requested while the quit dialog is open is remembered and replayed by
			// quitDialogAborted.
			switchCardLater = true;
			return;
		}

		switchCardLater = false;

		CardDebug.say("R\u00e4ume Karte " + currentCard.getName() + " auf...");
		Card previousCard = currentCard;
		// The old card is reset before the next one is shown; getNext throws on the last card,
		// leaving currentCard unchanged.
		previousCard.cleanUp();

		CardDebug.say("Ermittle n\u00e4chste Karte ...");
		currentCard = cards.getNext(previousCard);
		CardDebug.say("N\u00e4chste Karte: " + currentCard.getName());
		// Card names must match those used in addAllCardsToPanel, or CardLayout shows nothing new.
		cardLayout.show(cardPanel, currentCard.getName());
		currentCard.runWhenShown(previousCard);
		cardPanel.validate();
	}

	public synchronized void quit()
	{
		CardDebug.say("called");
		interrupted = true;
		currentCard.quit();
		// Ends the whole JVM with status 1 after the card is shut down.
		System.exit(1);
	}

	public synchronized void quitDialogStarted()
	{
		CardDebug.say("called");
		quitDialogStarted = true;
	}

	public synchronized void quitDialogAborted()
	{
		CardDebug.say("called");
		quitDialogStarted = false;

		// Replays the deferred switch; the method is reentrant under the same monitor, so the
		// nested call is allowed.
		if (switchCardLater)
			switchCard();
	}
}
