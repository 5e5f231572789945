/*
 * Blocks until a line is entered on standard input, discards it, and wraps any failure in a
 * RuntimeException.
 */
package de.lormetia.basics.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class IoHelper {

	public static void waitForReturn() {
		try {
			tryToWaitForReturn();
		} catch (Exception exception) {
			throw new RuntimeException(exception);
		}
	}

	private static void tryToWaitForReturn() throws IOException {
		new BufferedReader(new InputStreamReader(System.in)).readLine();
	}

}
