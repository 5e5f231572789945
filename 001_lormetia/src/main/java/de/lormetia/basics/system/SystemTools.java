/*
 * Static helpers that read JVM system properties and the local host name and address, sleep while
 * swallowing interrupts, and replace System.out with a console stream in CP850 encoding. Where a
 * property may be missing, a fallback value is supplied.
 */
package de.lormetia.basics.system;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Library with System related functionalities.
 */
public class SystemTools {
	public static OperationSystem determineOperationSystem() {
		// Only the exact name "Mac OS X" maps to OSX, and any name starting with "Windows" maps to
		// WINDOWS. Everything else, including the fallback text, yields UNKNOWN.
		final String actualOs = System.getProperty("os.name", "unknown system");
		OperationSystem operationSystem = OperationSystem.UNKNOWN;
		if ("Mac OS X".equals(actualOs)) {
			operationSystem = OperationSystem.OSX;
		}
		else if (actualOs.startsWith("Windows")) {
			operationSystem = OperationSystem.WINDOWS;
		}
		return operationSystem;
	}

	public static void sleep(final long timeInMs) {
		// An interrupt ends the sleep early and is swallowed, and Thread.sleep has already cleared
		// the thread's interrupt flag.
		try {
			Thread.sleep(timeInMs);
		} catch (final InterruptedException exception) {
			// Unterbrechung ignorieren
		}
	}

	public static void sleepSeconds(final long timeInSeconds) {
		// Uses long arithmetic, e.g. sleepMinutes(2) calls sleepSeconds(120), which calls
		// sleep(120000).
		sleep(1000 * timeInSeconds);
	}

	public static void sleepMinutes(final long timeInMinutes) {
		sleepSeconds(60 * timeInMinutes);
	}

	// Sets System.out to "CP850" encoding
	public static void setOutToCp850() {
		try {
			// Opens a new stream on the process's standard output descriptor with autoflush on. If
			// CP850 is not supported, System.out stays unchanged.
			System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "CP850"));
		} catch (final UnsupportedEncodingException uee) {
			uee.printStackTrace();
		}
	}

	public static String getUserName() {
		// Lower-cased with the default locale; a missing property gives the empty string.
		return System.getProperty("user.name", "").toLowerCase();
	}

	public static String getComputerName() {
		try {
			final InetAddress host = InetAddress.getLocalHost();
			return host.getHostName();
		} catch (final UnknownHostException exc) {
			throw new RuntimeException(exc);
		}
	}

	public static String getHomeDirectory() {
		return System.getProperty("user.home", ".");
	}

	public static String getLocalhost() {
		try {
			return tryGetLocalhost();
		} catch (final Exception exc) {
			// Resolution failures surface as unchecked RuntimeExceptions, as in getComputerName.
			throw new RuntimeException(exc);
		}
	}

	private static String tryGetLocalhost() throws UnknownHostException {
		final InetAddress host = InetAddress.getLocalHost();
		return host.getHostAddress();
	}

}
