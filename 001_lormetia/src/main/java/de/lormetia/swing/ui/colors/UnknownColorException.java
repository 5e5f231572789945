/*
 * Unchecked exception that hex2Swing throws when a string cannot become a color.
 */
package de.lormetia.swing.ui.colors;

public class UnknownColorException extends RuntimeException {
	private static final long serialVersionUID = 7263743972462096268L;

	public UnknownColorException(String  message) {
		super(message);
	}
}
