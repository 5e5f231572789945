/*
 * Classifies the machine by the local host's address prefix into three places. Work and home are
 * tested separately, so both checks return false when the local host cannot be resolved.
 */
package de.lormetia.basics.system;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class WhereAreWeOld {
	private enum Place {
		AT_WORK, AT_HOME, NOWHERE
	}

	private WhereAreWeOld() {
		// Nur statische Methoden !!!
	}

	public static boolean areWeAtWork() {
		return whereAreWe() == Place.AT_WORK;
	}

	public static boolean areWeAtHome() {
		return whereAreWe() == Place.AT_HOME;
	}

	private static Place whereAreWe() {
		final InetAddress actualIpAddress = getIpAddress();
		if (null == actualIpAddress) {
			return Place.NOWHERE;
		}
		if (actualIpAddress.getHostAddress().startsWith("192.168.30.")) {
			return Place.AT_WORK;
		}
		// Any resolvable address without that prefix counts as home.
		return Place.AT_HOME;
	}

	private static InetAddress getIpAddress() {
		try {
			return InetAddress.getLocalHost();
		} catch (final UnknownHostException exc) {
			return null;
		}
	}

}
