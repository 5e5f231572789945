/*
 * Reads a text resource from the class path line by line. It reuses all the reading and closing
 * logic of FineFileReader by passing it an already opened LineNumberReader.
 */
package de.lormetia.basics.io;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.UnsupportedEncodingException;
import java.util.Objects;

/**
 * Diese Klasse holt sich eine Datei, die sich im Jar befindet und kann diese
 * eben wie eine Filereader-Klasse zeilenweise einlesen.
 * 
 */
public class FileFromJarReader extends FineFileReader {

	public FileFromJarReader(Class<?> clazz, String filename, Charset charset) {
		super(filename, charset, openReader(clazz, filename, charset));
	}

	private static LineNumberReader openReader(Class<?> clazz, String filename,
			Charset charset) {
		try {
			return tryToOpenReader(clazz, filename, charset);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static LineNumberReader tryToOpenReader(Class<?> clazz,
			String filename, Charset charset)
			throws UnsupportedEncodingException {
		// getResourceAsStream resolves a relative name against the package of clazz. A missing
		// resource gives null, which requireNonNull turns into a NullPointerException that
		// openReader then wraps in a RuntimeException.
		InputStream ressource = Objects.requireNonNull(
				clazz.getResourceAsStream(filename), "Die Datei '" + filename
						+ "' gibt es nicht!");
		InputStreamReader inputStreamReader = new InputStreamReader(ressource,
				charset.getCharsetAsString());
		return new LineNumberReader(inputStreamReader);
	}
}
