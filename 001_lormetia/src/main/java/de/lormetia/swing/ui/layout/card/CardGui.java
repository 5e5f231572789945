package de.lormetia.swing.ui.layout.card;

import java.awt.Component;

/**
 * Counterpart of CardLogic for one card's surface; an instance is bound to exactly one card.
 */
public interface CardGui
{
	/**
	 * Setzt die zugehoerige Logik. Wird von der Karte bei ihrer Erzeugung aufgerufen.
	 */
	public void setLogic(final CardLogic logic);

	/**
	 * Erstellt die Oberflaeche der Karte und liefert sie zurueck.
	 * 
	 * @return Die Gui der Karte
	 */
	public Component createGui(final CardSwitcher switcher);

	/**
	 * Wird aufgerufen, wenn die Karte verlassen oder das Programm beendet wird. Die Karte soll danach
	 * wieder so aussehen, als ob sie noch gar nicht sichtbar gewesen waere.
	 */
	public void cleanUp();
}
