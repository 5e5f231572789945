/*
 * Unchecked exception with a message and, optionally, the exception that caused it.
 */
package de.lormetia.basics.exceptions;

public class WrongSourceFormatException extends RuntimeException {

	private static final long serialVersionUID = 1268830144340290905L;

	public WrongSourceFormatException(String message) {
		super(message);
	}

	public WrongSourceFormatException(String message, Exception exception) {
		super(message, exception);
	}

}
