/*
 * Writes text to a file in a chosen charset and turns every checked I/O failure into an
 * IORuntimeException that names the file. The stream is opened in the constructor, and all write
 * methods funnel into write(String). Written text may stay buffered in the OutputStreamWriter
 * until flush or close.
 */
package de.lormetia.basics.io;

import de.lormetia.basics.io.exceptions.IORuntimeException;
import de.lormetia.basics.text.Text;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Eine Writer-Klasse, um mit Fehlerbehandlung in Dateien zu schreiben. Bei
 * Problemen wird eine IORuntimeException geworfen.
 * 
 */

public class FineFileWriter implements Writer {

	private final OutputStreamWriter writer;
	private final String fileName;
	private final boolean append;
	private final Charset charset;

	public FineFileWriter(File file) {
		this(file.getAbsolutePath(), false);
	}

	public FineFileWriter(String fileName) {
		this(fileName, false);
	}

	/**
	 * Defaults to Charset.ISO_8859_1. Constructors without an append flag overwrite an existing
	 * file.
	 */
	public FineFileWriter(String filename, boolean append) {
		this(filename, Charset.ISO_8859_1, append);
	}

	public FineFileWriter(String filename, Charset charset) {
		this(filename, charset, false);
	}

	public FineFileWriter(String filename, Charset charset, boolean append) {
		fileName = filename;
		this.append = append;
		this.charset = charset;
		writer = openWriter();
	}

	private OutputStreamWriter openWriter() {
		try {
			return tryToOpenWriter();
		} catch (FileNotFoundException e) {
			throw new IORuntimeException("Der Pfad zur Ausgabedatei '"
					+ fileName + "' wurde nicht gefunden. (" + e.getMessage()
					+ ")");
		} catch (UnsupportedEncodingException e) {
			throw new IORuntimeException(
					"Bei der Erzeugung des OutputStreamWriters für die Eingabedatei '"
							+ fileName
							+ "' wurde eine nicht unterstützte Kodierung verwendet. ("
							+ e.getMessage() + ")");
		}
	}

	private OutputStreamWriter tryToOpenWriter() throws FileNotFoundException,
			UnsupportedEncodingException {
		// With append false, FileOutputStream truncates an existing file to empty; with true, new
		// text goes after the old content. A missing parent directory surfaces as
		// FileNotFoundException.
		FileOutputStream fileOutputStream = new FileOutputStream(fileName,
				append);
		return new OutputStreamWriter(fileOutputStream, charset
				.getCharsetAsString());
	}

	@Override
	public void write(String string) {
		try {
			writer.write(string);
		} catch (IOException e) {
			throw new IORuntimeException("Beim Schreiben in die Datei '"
					+ fileName + "' trat ein Fehler auf. (" + e.getMessage()
					+ ")");
		}
	}

	/**
	 * Writes the decimal text of the number, not a character code: 65 writes "65", not "A".
	 */
	@Override
	public void write(int value) {
		write(Integer.toString(value));
	}

	@Override
	public void writeln() {
		write(Text.LINE_BREAK);
	}

	@Override
	public void writeln(String string) {
		write(string + Text.LINE_BREAK);
	}

	@Override
	public void close() {
		try {
			writer.close();
		} catch (IOException e) {
			throw new IORuntimeException("Beim Schließen der Datei '" + fileName
					+ "' trat ein Fehler auf. (" + e.getMessage() + ")");
		}
	}

	@Override
	public void flush() {
		try {
			writer.flush();
		} catch (IOException e) {
			throw new IORuntimeException("Beim Flushen der Datei '" + fileName
					+ "' trat ein Fehler auf. (" + e.getMessage() + ")");
		}
	}

	@Override
	public void writeAllLines(List<String> complete) {
		for (String line : complete)
			write(line + Text.LINE_BREAK);
	}

	@Override
	public void writeFieldsLine(List<String> fields) {
		// The flag puts a tab only between fields, never before the first or after the last. So
		// ["a", "b"] writes "a\tb" followed by the line break, and an empty list writes only the
		// line break.
		boolean first = true;
		for (String field : fields) {
			if (first)
				first = false;
			else
				this.write("\t");
			this.write(field);
		}
		this.writeln();
	}

	@Override
	public void writeFieldsLine(String... fields) {
		writeFieldsLine(Arrays.asList(fields));
	}

	@Override
	public void writeFieldsLine(List<String> fields, String... moreFields) {
		// Builds a new list, so the caller's list is left unchanged; fields come first, then
		// moreFields in order.
		List<String> allFields = new ArrayList<String>();
		allFields.addAll(fields);
		allFields.addAll(Arrays.asList(moreFields));
		writeFieldsLine(allFields);
	}

	@Override
	public String getFileName() {
		return fileName;
	}
}
