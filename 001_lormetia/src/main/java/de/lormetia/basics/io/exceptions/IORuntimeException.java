package de.lormetia.basics.io.exceptions;

import java.io.IOException;

/**
 * Ungeprüfte Ausnahme für Fehler beim Lesen und Schreiben von Dateien.
 */
public class IORuntimeException extends RuntimeException {

	/**
	 * Fixed serial version, as RuntimeException is Serializable.
	 */
	private static final long serialVersionUID = 1L;

	public IORuntimeException(String message) {
		super(message);
	}

	public IORuntimeException(IOException exception) {
		// The IOException stays the cause, so its message and stack trace are kept.
		super(exception);
	}
}
