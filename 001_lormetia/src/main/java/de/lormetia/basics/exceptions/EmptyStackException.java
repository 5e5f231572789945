/*
 * Unchecked exception that carries only a message text.
 */
package de.lormetia.basics.exceptions;

public class EmptyStackException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public EmptyStackException(String message) {
		super(message);
	}
}
