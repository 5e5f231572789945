package de.lormetia.basics.io;

/**
 * Vergleicht zwei Text-Dateien auf gleichen Inhalt.
 * 
 */
public class TextFileCompare {

	/** Charset der zu vergleichenden Dateien. */
	private final Charset charset;

	/**
	 * Bereitet Text-File-Compare-Objekt mit dem Default-Charset ISO_8859_1
	 * vor.
	 */
	public TextFileCompare() {
		this(Charset.ISO_8859_1);
	}

	/**
	 * Bereitet Text-File-Compare-Objekt vor.
	 * 
	 * @param charset
	 *            der Charset der zu vergleichenden Dateien
	 */
	public TextFileCompare(Charset charset) {
		this.charset = charset;
	}

	/**
	 * Prüft, ob die Dateien denselben Inhalt haben.
	 * 
	 * @param file1
	 *            Erste Datei zum Vergleich
	 * @param file2
	 *            Zweite Datei zum Vergleich (Reihenfolge spielt für diesen
	 *            Vergleich keine Rolle)
	 * @return true, falls beide Dateien existieren und identischen Inhalt
	 *         haben
	 */
	public boolean isContentEqual(String file1, String file2) {
		if (!FileHelper.exists(file1))
			return false;
		if (!FileHelper.exists(file2))
			return false;
		boolean ok = true;
		Reader reader1 = new FineFileReader(file1, charset);
		Reader reader2 = new FineFileReader(file2, charset);
		boolean readData = true;
		// Stops at the first difference or when both files end at the same line.
		while (readData) {
			String line1 = reader1.readNextLine();
			String line2 = reader2.readNextLine();
			if ((null == line1) && (null == line2))
				readData = false;
			else if (null == line1) {
				readData = false;
				ok = false;
			} else if (null == line2) {
				readData = false;
				ok = false;
			} else if (!line1.equals(line2)) {
				readData = false;
				ok = false;
			}
		}
		reader2.close();
		reader1.close();
		return ok;
	}

}
