/*
 * Prints debug messages to standard output, prefixed with the class name, only while DEBUG is
 * true.
 */
package de.lormetia.swing.ui.layout.card;

/**
 * Debug-Ausgaben des Kartenpakets.
 */
public class CardDebug
{
	private final static boolean DEBUG = false;
	
	public static void say(final String message)
	{
		if (DEBUG)
			System.out.println(CardDebug.class.getSimpleName() + " " + message);
	}
}
