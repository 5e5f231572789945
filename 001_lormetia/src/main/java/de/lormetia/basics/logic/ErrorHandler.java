package de.lormetia.basics.logic;

/**
 * Nimmt Warnungen und Fehler entgegen, etwa um sie dem Benutzer anzuzeigen.
 */
public interface ErrorHandler {

	void warning(String message);

	void error(String message);

	/**
	 * Variant that also passes on the exception behind the error.
	 */
	void error(String message, Exception exception);
}
