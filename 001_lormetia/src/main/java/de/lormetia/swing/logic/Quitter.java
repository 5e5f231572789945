/*
 * Single callback invoked to quit; what quitting means is left to implementers.
 */
package de.lormetia.swing.logic;

public interface Quitter {
	void quit();
}
