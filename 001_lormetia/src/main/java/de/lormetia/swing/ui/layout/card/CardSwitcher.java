package de.lormetia.swing.ui.layout.card;

/**
 * Dieses interface stellt den Guis der Karten eine Schnittstelle bereit, um auf den Ablauf des
 * Verfahrens einzuwirken.
 */
public interface CardSwitcher
{
	/**
	 * Wechselt zur naechsten Karte.
	 */
	public void switchCard();
	
	/**
	 * Beendet das Verfahren.
	 */
	public void close();

}
