package de.lormetia.basics.io;

import de.lormetia.basics.io.exceptions.IORuntimeException;

import java.io.File;
import java.util.List;

/**
 * Statische Hilfsmethoden rund um Dateien und Verzeichnisse. Gelesen und geschrieben wird über
 * FineFileReader und FineFileWriter, ohne Angabe im Zeichensatz ISO-8859-1.
 */
public class FileHelper {

	private FileHelper() {
	}

	public static boolean exists(String name) {
		return new File(name).exists();
	}

	public static boolean isFile(String name) {
		return new File(name).isFile();
	}

	public static boolean isDirectory(String name) {
		return new File(name).isDirectory();
	}

	/**
	 * Fügt Verzeichnis und Name mit dem Trenner des Systems zusammen.
	 */
	public static String concatPathes(String path, String name) {
		return new File(path, name).getPath();
	}

	/**
	 * Der Dateiname ohne Verzeichnis, die Endung bleibt erhalten.
	 */
	public static String getBareName(String filename) {
		// getName keeps the part after the last separator: "dir/a.txt" gives "a.txt".
		return new File(filename).getName();
	}

	/**
	 * Das Verzeichnis der Datei, ohne Verzeichnis im Namen "".
	 */
	public static String getDirName(String filename) {
		String parent = new File(filename).getParent();
		// File.getParent gives null for a bare name like "a.txt". That case is mapped to "".
		return parent == null ? "" : parent;
	}

	public static void createDirectoryIfNotExists(String directory) {
		File dir = new File(directory);
		// An existing directory is accepted. mkdirs also creates missing parents and returns false
		// on failure, which then throws.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IORuntimeException("Das Verzeichnis '" + directory + "' konnte nicht angelegt werden.");
		}
	}

	/**
	 * Das Verzeichnis name im Home-Verzeichnis des Benutzers, es wird bei Bedarf angelegt.
	 */
	public static String getAndPerhapsCreateDirectoryAtHome(String name) {
		// user.home is read from the running JVM's system properties.
		String directory = concatPathes(System.getProperty("user.home"), name);
		createDirectoryIfNotExists(directory);
		return directory;
	}

	/**
	 * Legt die Datei leer an, eine vorhandene Datei wird geleert.
	 */
	public static void createEmptyFile(String filename) {
		// Only opening and closing matter here; nothing is written.
		new FineFileWriter(filename).close();
	}

	public static void appendLineToFile(String line, String filename) {
		FineFileWriter writer = new FineFileWriter(filename, true);
		writer.writeln(line);
		writer.close();
	}

	public static String readFileToString(String filename) {
		// Without a charset, reading and writing both use ISO-8859-1, so such files are read back
		// as written.
		return readFileToString(filename, Charset.ISO_8859_1);
	}

	/**
	 * Liest die Datei, jede Zeile endet dabei mit einem Zeilenumbruch.
	 */
	public static String readFileToString(String filename, Charset charset) {
		FineFileReader reader = new FineFileReader(filename, charset);
		// finally closes the reader even when reading throws.
		try {
			return reader.readFileToString();
		}
		finally {
			reader.close();
		}
	}

	public static void writeTextToFile(String text, String filename) {
		writeTextToFile(text, filename, Charset.ISO_8859_1);
	}

	public static void writeTextToFile(String text, String filename, Charset charset) {
		FineFileWriter writer = new FineFileWriter(filename, charset);
		writer.write(text);
		writer.close();
	}

	public static void writeLinesToFile(List<String> lines, String filename, Charset charset) {
		FineFileWriter writer = new FineFileWriter(filename, charset);
		writer.writeAllLines(lines);
		writer.close();
	}
}
