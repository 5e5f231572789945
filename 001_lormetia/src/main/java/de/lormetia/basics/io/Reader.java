package de.lormetia.basics.io;

import java.util.List;

/**
 * Line-by-line text input; readNextLine and readFieldsLine return null at end of input.
 */
public interface Reader {

	/**
	 * 
	 * @return nächste Zeile der Datei, null bei Dateiende
	 */
	public String readNextLine();

	/**
	 * 
	 * @return Zeilennummer, die beim Lesen der letzten Zeile gegeben wurde und
	 *         immer erhöht wird.
	 */
	public int getLineNumber();

	/**
	 * Schließt die Datei.
	 */
	public void close();

	/**
	 * Liest eine Datei komplett ein.
	 * 
	 * @return Liste von Strings, die jeweils eine Zeile aus der Datei enthalten
	 */
	public List<String> readFileToListOfStrings();

	/**
	 * Liest eine Datei komplett ein und verbindet die Elemente mit der
	 * Zeilentrenner-Kodierung (\n o.ä., je nach System).
	 * 
	 * @return Inhalt der Datei als ein String
	 */
	public String readFileToString();

	/**
	 * Liest eine Datei mit Feldinhalten und trennt die Felder in den Spalten
	 * richtig auf.
	 * 
	 * @return Liste der auf den einzelnen Spaltenpositionen liegenden Inhalte
	 *         (null, falls Zeile nicht mehr gelesen werden konnte/nicht mehr da
	 *         war)
	 */
	public List<String> readFieldsLine();

	/**
	 * Implementations without a file may throw here.
	 */
	public String getFileName();

}
