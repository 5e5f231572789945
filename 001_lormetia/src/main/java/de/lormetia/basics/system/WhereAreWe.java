package de.lormetia.basics.system;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Library to get informations of the calling computer.
 */
public class WhereAreWe {
	/**
	 * Default Constructor.
	 */
	private WhereAreWe() {
		// Nothing to do.
	}

	/**
	 * Static Method to check whether we are at work.
	 *
	 * @return TRUE when we are at work.
	 */
	public static boolean areWeAtWork() {
		// A fresh instance on each call, so the address is looked up every time.
		return new WhereAreWe().atWork();
	}

	/**
	 * Static Method to check whether we are at home.
	 *
	 * @return TRUE when we are at home.
	 */
	public static boolean areWeAtHome() {
		return !areWeAtWork();
	}

	/** Objektmethoden **/

	/**
	 * Check if we are at work.
	 *
	 * @return TRUE when we are at work.
	 */
	public boolean atWork() {
		try {
			return tryAtWork();
		} catch (final UnknownHostException exception) {
			// If the local host cannot be resolved, the result counts as "at work".
			return true;
		}
	}

	private boolean tryAtWork() throws UnknownHostException {
		final InetAddress host = InetAddress.getLocalHost();
		final String ipAddress = host.getHostAddress();
		// Only the textual prefix of the local address is compared, which covers two subnets.
		return ipAddress.startsWith("192.168.30.") || ipAddress.startsWith("192.168.29.");
	}

}
