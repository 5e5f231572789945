/*
 * Reads a text file in a chosen charset, either line by line or all at once, and turns every
 * checked I/O failure into an IORuntimeException that names the file. The reader is opened in the
 * constructor and stays open until close. All read methods share that one LineNumberReader, so
 * each call continues where the previous one stopped.
 */
package de.lormetia.basics.io;

import de.lormetia.basics.io.exceptions.IORuntimeException;
import de.lormetia.basics.text.Text;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Ein File-Reader mit Fehlerbehandlung. Man kann entweder eine Liste von
 * Strings erzeugen oder die Datei auch Zeile für Zeile durcharbeiten.
 * 
 */

public class FineFileReader implements Reader {

	private final String fileName;
	private final LineNumberReader lineReader;
	private boolean closed;
	private final Charset charset;

	public FineFileReader(File file) {
		this(file.getAbsolutePath());
	}

	/**
	 * Without a charset, the file is read as Charset.ISO_8859_1.
	 */
	public FineFileReader(String filename) {
		this(filename, Charset.ISO_8859_1);
	}

	public FineFileReader(File file, Charset charset) {
		this(file.getAbsolutePath(), charset);
	}

	public FineFileReader(String filename, Charset charset) {
		fileName = filename;
		this.charset = charset;
		lineReader = openReader();
		closed = false;
	}

	/**
	 * Lets subclasses supply a reader they opened themselves; fileName is then used only in
	 * messages and by getFileName.
	 */
	protected FineFileReader(String filename, Charset charset,
			LineNumberReader lineReader) {
		fileName = filename;
		this.charset = charset;
		this.lineReader = lineReader;
		closed = false;
	}

	private LineNumberReader openReader() {
		try {
			return tryToOpenReader();
		} catch (FileNotFoundException e) {
			throw new IORuntimeException("Die Eingabedatei '" + fileName
					+ "' wurde nicht gefunden. (" + e.getMessage() + ")");
		} catch (UnsupportedEncodingException e) {
			throw new IORuntimeException(
					"Bei der Erzeugung des InputStreamReaders für die Eingabedatei '"
							+ fileName
							+ "' wurde eine nicht unterstützte Kodierung verwendet. ("
							+ e.getMessage() + ")");
		}
	}

	private LineNumberReader tryToOpenReader() throws FileNotFoundException,
			UnsupportedEncodingException {
		FileInputStream fileInputStream = new FileInputStream(fileName);
		InputStreamReader inputStreamReader = new InputStreamReader(
				fileInputStream, charset.getCharsetAsString());
		return new LineNumberReader(inputStreamReader);
	}

	@Override
	public String toString() {
		return "FineFileReader[fileName:" + fileName + ", charset:"
				+ charset.getCharsetAsString() + "]";
	}

	/**
	 * Returns null at end of file. After close it throws instead of reading from the closed
	 * reader.
	 */
	@Override
	public String readNextLine() {
		String nextLine;
		if (closed)
			throw new IORuntimeException(
					"Es wurde versucht, aus der geschlossenen Datei '"
							+ fileName + "' zu lesen");
		try {
			nextLine = lineReader.readLine();
		} catch (IOException e) {
			throw new IORuntimeException(
					"Es trat ein Fehler beim Einlesen der nächsten Zeile aus der Datei '"
							+ fileName + "' auf. (" + e.getMessage() + ")");
		}
		return nextLine;
	}

	/**
	 * Reports how many lines the LineNumberReader has read so far, so the value is 1 after the
	 * first readNextLine.
	 */
	@Override
	public int getLineNumber() {
		return lineReader.getLineNumber();
	}

	@Override
	public void close() {
		// A second close is an error here, not a no-op. closed is set only after tryToClose
		// succeeds, so a failed close leaves the reader marked open.
		if (closed)
			throw new IORuntimeException(
					"Es trat ein Fehler beim Schließen der Datei '" + fileName
							+ "' auf.");
		tryToClose();
		closed = true;
	}

	private void tryToClose() {
		try {
			lineReader.close();
		} catch (IOException e) {
			throw new IORuntimeException(
					"Es trat ein Fehler beim Schließen der Datei '" + fileName
							+ "' auf. (" + e.getMessage() + ")");
		}
	}

	/**
	 * Reads from the current position to the end, so lines already taken by readNextLine are not
	 * included. An empty file gives an empty list.
	 */
	@Override
	public List<String> readFileToListOfStrings() {
		List<String> strings = new ArrayList<String>();
		String currentString = readNextLine();
		while (currentString != null) {
			strings.add(currentString);
			currentString = readNextLine();
		}
		return strings;
	}

	@Override
	public String readFileToString() {
		List<String> fileInLines = readFileToListOfStrings();
		StringBuilder fileAsOneString = new StringBuilder();
		// The platform line separator is appended after every line, the last one included. Lines
		// "a" and "b" become "a" + sep + "b" + sep, and an empty file gives "".
		String lineSeparator = System.getProperty("line.separator");
		for (String line : fileInLines) {
			fileAsOneString.append(line);
			fileAsOneString.append(lineSeparator);
		}
		return fileAsOneString.toString();
	}

	@Override
	public List<String> readFieldsLine() {
		String rawData = this.readNextLine();
		if (null == rawData)
			return null;
		// Splitting is left to Text.splitByTabulatorNotConsumingWhitespace. At end of file, null
		// is returned instead of a list.
		List<String> fields = Text.splitByTabulatorNotConsumingWhitespace(rawData);
		return fields;
	}

	@Override
	public String getFileName() {
		return fileName;
	}
}
