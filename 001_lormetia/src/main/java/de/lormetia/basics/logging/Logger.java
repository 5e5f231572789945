package de.lormetia.basics.logging;

/**
 * Schreibt Meldungen in ein Protokoll.
 */
public interface Logger {

	void log(String text);

	/**
	 * Protokolliert den Text um level Stufen eingerückt.
	 */
	void log(String text, int level);

	/**
	 * In FileLogger this is the full path, including directory and timestamp.
	 */
	String getLogFileName();
}
