package de.lormetia.basics.system.starter;

import de.lormetia.basics.logging.Logger;
import de.lormetia.basics.logic.ErrorHandler;

/**
 * Grundlage der Klassen, die externe Programme starten: Fehler gehen an den ErrorHandler, der
 * Ablauf in den Logger, falls einer angegeben ist.
 */
public abstract class Starter {
	private final Logger logger;
	protected final ErrorHandler error;

	/**
	 * @param logger
	 *            darf null sein, dann wird nichts protokolliert.
	 */
	protected Starter(final Logger logger, final ErrorHandler errorHandler) {
		this.logger = logger;
		this.error = errorHandler;
	}

	protected void log(final String text) {
		if (null != logger) {
			// The concrete subclass name is put in front, so the log shows which starter wrote the
			// line.
			logger.log(getClass().getSimpleName() + ": " + text);
		}
	}

	/**
	 * Die Parameter eines Programmaufrufs durch Leerzeichen getrennt.
	 */
	protected static String paramsToString(final String[] parameter) {
		// Parameters are joined as they are, without quoting: {"a b", "c"} gives "a b c".
		return String.join(" ", parameter);
	}
}
