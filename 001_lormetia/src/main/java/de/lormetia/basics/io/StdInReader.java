/*
 * Reads lines from standard input behind the Reader interface. Whole-file reads and file names are
 * not supported and throw exceptions.
 */
package de.lormetia.basics.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Eine Reader-Klasse, die von der Standardeingabe liest.
 * 
 */
public class StdInReader implements Reader {

	private final BufferedReader reader;
	private int lineNumber;

	public StdInReader() {
		reader = new BufferedReader(new InputStreamReader(System.in));
		lineNumber = 0;
	}

	@Override
	public String readNextLine() {
		String nextLine = null;
		// An IOException is printed and turned into an empty line, so callers never see the
		// failure and reading can go on.
		try {
			nextLine = reader.readLine();
		} catch (IOException e) {
			e.printStackTrace();
			nextLine = "";
		}
		// The counter rises on every call, including the one that returns null at end of input.
		lineNumber++;
		return nextLine;
	}

	@Override
	public int getLineNumber() {
		return lineNumber;
	}

	@Override
	public void close() {
		// nichts zu tun
	}

	@Override
	public List<String> readFileToListOfStrings() {
		throw new UnsupportedOperationException(
				"Die Methode readFileToListOfStrings() macht beim Lesen "
						+ "von der Standardeingabe keinen Sinn.");
	}

	@Override
	public String readFileToString() {
		throw new UnsupportedOperationException(
				"Die Methode readFileToString() macht beim Lesen "
						+ "von der Standardeingabe keinen Sinn.");
	}

	@Override
	public List<String> readFieldsLine() {
		String line = readNextLine();
		if (null == line)
			return null;
		// The limit -1 keeps trailing empty fields, so "a\t\tb\t" gives [a, , b, ]. Copying into
		// an ArrayList makes the returned list modifiable.
		List<String> fieldsList = new ArrayList<String>(Arrays.asList(line
				.split("\t", -1)));
		return fieldsList;
	}

	@Override
	public String getFileName() {
		throw new RuntimeException("Beim StdInReader gibt es keinen Dateinamen!");
	}

}
