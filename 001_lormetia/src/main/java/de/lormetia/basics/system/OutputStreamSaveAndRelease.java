/*
 * Redirects System.out and System.err into in-memory buffers so that printed text can be read
 * back, then restores the original streams. Out and err are handled independently by matching
 * methods. Each save must come before getting contents, printOut or release, and a second save
 * without a release in between throws. The field holding the original stream also serves as the
 * state flag: it equals the shared NOT_SAVED_STREAM marker whenever nothing is saved.
 */
package de.lormetia.basics.system;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * This class is a library to save and release the current system out/err stream
 * for this programm.
 *
 * This can i.e. be useful in unit test cases to test the output.
 */
public class OutputStreamSaveAndRelease {
	/**
	 * Used only as an identity marker for "not saved", and it is shared by all instances.
	 */
	private static OutputStream NOT_SAVED_STREAM = new ByteArrayOutputStream();
	private OutputStream originalOut = NOT_SAVED_STREAM;
	private OutputStream originalErr = NOT_SAVED_STREAM;
	private OutputStream out = NOT_SAVED_STREAM;
	private OutputStream err = NOT_SAVED_STREAM;

	public void saveSystemOut() {
		if (originalOut != NOT_SAVED_STREAM) {
			throw new RuntimeException(
					"Zwischen zwei saveSystemOut()-Aufrufen muss ein releaseSystemOut()-Aufruf erfolgen!");
		}
		originalOut = System.out;
		// Each save creates a fresh buffer, so text from an earlier save and release cycle is not
		// carried over.
		out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
	}

	public void releaseSystemOut() {
		if (originalOut == NOT_SAVED_STREAM) {
			throw new RuntimeException(
					"Vor einem releaseSystemOut()-Aufruf muss ein saveSystemOut()-Aufruf erfolgen!");
		}
		System.setOut(new PrintStream(originalOut));
		// Resetting to the marker makes getOutContents throw afterwards, so the captured text must
		// be read before the release.
		originalOut = NOT_SAVED_STREAM;
	}

	public String getOutContents() {
		if (originalOut == NOT_SAVED_STREAM) {
			throw new RuntimeException(
					"Vor einem releaseSystemOut()-Aufruf muss ein saveSystemOut()-Aufruf erfolgen!");
		}
		// Decoded with the platform default charset, which is the same charset the capturing
		// PrintStream uses.
		return out.toString();
	}

	public void saveSystemErr() {
		if (originalErr != NOT_SAVED_STREAM) {
			throw new RuntimeException(
					"Zwischen zwei saveSystemErr()-Aufrufen muss ein releaseSystemErr()-Aufruf erfolgen!");
		}
		originalErr = System.err;
		err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err));
	}

	public void releaseSystemErr() {
		if (originalErr == NOT_SAVED_STREAM) {
			throw new RuntimeException(
					"Vor einem releaseSystemErr()-Aufruf muss ein saveSystemErr()-Aufruf erfolgen!");
		}
		System.setErr(new PrintStream(originalErr));
		// As with out, getErrContents throws once this reset has happened.
		originalErr = NOT_SAVED_STREAM;
	}

	public String getErrContents() {
		if (originalErr == NOT_SAVED_STREAM) {
			throw new RuntimeException(
					"Vor einem getErrContents()-Aufruf muss ein saveSystemErr()-Aufruf erfolgen!");
		}
		return err.toString();
	}

	@Override
	public String toString() {
		return "OutputStreamSaveAndRelease [originalOut=" + originalOut
				+ ", originalErr=" + originalErr + ", out=" + out + ", err="
				+ err + ", NOT_SAVED_STREAM=" + NOT_SAVED_STREAM + "]";
	}

	public void printOut(final String text) {
		if (originalOut == NOT_SAVED_STREAM) {
			throw new RuntimeException(
					"Die Methode printOut() kann nur benutzt werden, "
							+ "nachdem ein saveSystemOut()-Aufruf erfolgt ist!");
		}
		// Writes past the capture straight to the saved original stream, so this text never
		// appears in getOutContents.
		final PrintStream printTo = new PrintStream(originalOut);
		printTo.println(text);
	}

}
