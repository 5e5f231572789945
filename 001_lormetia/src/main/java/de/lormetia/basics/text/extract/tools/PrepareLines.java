package de.lormetia.basics.text.extract.tools;

import de.lormetia.basics.text.Text;

import java.util.List;

/**
 * Zerlegt einen Text in Zeilen und ersetzt dabei alle Satz- und Sonderzeichen durch Leerzeichen,
 * so dass nur noch Wörter übrig bleiben. Bindestriche, Ziffern und '@' bleiben stehen, sie
 * beurteilt erst der UnwantedWordsRemover.
 */
public class PrepareLines {
	private final List<String> lines;

	public PrepareLines(String text) {
		// The list is changeable, so replaceAll can work on it in place.
		lines = Text.splitByLineBreaks(text);
		// Letters and digits of any script are kept. Each other code point becomes a single space.
		lines.replaceAll(line -> line.replaceAll("[^\\p{L}\\p{N}@-]", " "));
	}

	public List<String> getLines() {
		return lines;
	}
}
