package de.lormetia.basics.io;

import de.lormetia.basics.text.Text;

/**
 * Mit dieser Klasse kann man in einer Datei so etwas wie ein Tagebuch
 * weiterschreiben.
 * 
 */
public abstract class ContinuousFileAppender {

	private final String filename;

	/**
	 * The file is emptied on construction; the lines are then appended one by one.
	 */
	protected ContinuousFileAppender(String filename) {
		this.filename = filename;
		FileHelper.createEmptyFile(filename);
	}

	protected void writeln(String line) {
		FileHelper.appendLineToFile(line, filename);
	}

	protected void writeln() {
		FileHelper.appendLineToFile("", filename);
	}

	protected void writeSeparatorLine() {
		writeln();
		// Separator: an 80-dash line with one empty line above and below.
		writeln(Text.multipleString("-", 80));
		writeln();
	}

}
