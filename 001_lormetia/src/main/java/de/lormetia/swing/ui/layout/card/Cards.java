package de.lormetia.swing.ui.layout.card;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Sammelt die Karten eines Verfahrens in ihrer Reihenfolge. Die Schrittnummer einer Karte ergibt sich
 * aus der Reihenfolge des Hinzufuegens. Ermittelt die naechste Karte und macht sich selbst den Logiken
 * der Karten bekannt.
 */
public abstract class Cards
{
	private final List<Card> cards = new ArrayList<>();

	protected Cards()
	{
		// Nur fuer die Vererbung
	}

	protected final void addCard(final String name, final CardGui gui, final CardLogic logic, final String nameForGui)
	{
		// Step numbers are 1-based and follow insertion order: the third added card gets 3.
		int stepNumber = cards.size() + 1;
		Card card = new Card(name, gui, logic, stepNumber, nameForGui);
		card.setCards(this);
		cards.add(card);
	}

	Card getFirstCard()
	{
		return cards.get(0);
	}

	Card getNext(final Card previousCard)
	{
		// indexOf uses equality; an unknown card yields -1 and thus the first card.
		int index = cards.indexOf(previousCard) + 1;

		if (index >= cards.size())
			throw new RuntimeException("Keine weitere Karte vorhanden.");

		return cards.get(index);
	}

	void addAllCardsToPanel(final JPanel cardPanel, final CardSwitcher switcher)
	{
		// Each gui is registered under its card name, which serves as the CardLayout key, so names
		// should be unique.
		for (Card card : cards)
			cardPanel.add(card.createCardGui(switcher), card.getName());
	}

	/**
	 * Prueft, ob die Schrittnummer im Bereich vorhandener Karten liegt. Wirft im Fehlerfalle eine
	 * IllegalArgumentException, ansonsten passiert nichts.
	 * 
	 * @param stepNumber
	 *            nummer des zu pruefenden schritts
	 * @throws IllegalArgumentException
	 *             Wenn die Schrittnummer <1 oder > der Anzahl der Karten ist
	 */
	public void checkStepNumber(final int stepNumber)
	{
		if (stepNumber < 1)
			throw new IllegalArgumentException("Die Schrittnummer " + stepNumber
				+ " ist zu klein, sie muss mindestens 1 betragen.");
		if (stepNumber > cards.size())
			throw new IllegalArgumentException("Die Schrittnummer " + stepNumber
				+ " ist zu gro\u00df, sie darf h\u00f6chstens " + cards.size() + " betragen.");
	}

	public int getNumberOfSteps()
	{
		return cards.size();
	}

	public Card getCard(final int stepNumber)
	{
		checkStepNumber(stepNumber);
		// Step numbers start at 1, list indexes at 0.
		return cards.get(stepNumber - 1);
	}
}
