/*
 * Reads an animation file back into a list of graphs. The text is split at separator lines. The
 * first part is a header whose variables must include the graph count, and each later part is
 * parsed as one graph in the ged4 format. Loading fails when the header count differs from the
 * number of graph parts.
 */
package de.lormetia.math.graph.ged.animation.io;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.text.NumberString;
import de.lormetia.basics.text.Text;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.io.ged4.Ged4Helper;
import de.lormetia.math.graph.ged.graph.io.ged4.Variable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AnimationLoader {

	private String filename;

	public List<Graph> load(String filename) {
		// Stored first so splitAtSeparators can name the file in its error message.
		this.filename = filename;
		String content = FileHelper.readFileToString(filename, AnimationSaver.CHARSET);
		List<String> parts = splitAtSeparators(content);
		
		String firstPart = parts.get(0);
		int numberOfGraphs = determineNumberOfGraphsFromFirstPart(firstPart);
		
		// Example: a header stating 3 with three graph sections gives 4 parts and passes; a count
		// of 0 matches a file holding only the header.
		if (numberOfGraphs + 1 != parts.size())
			throw new RuntimeException("Anzahl der graphen laut Kopfteil des Animationsteils, " + numberOfGraphs + ", weicht von der Anzahl der gespeicherten Graphen, " + (parts.size() - 1) + " ab!");

		List<Graph> graphs = new ArrayList<>();
		for (int i = 1; i < parts.size(); i++) {
			// First part is the animation header.
			Graph graph = new Graph();
			String graphString = parts.get(i);
			graph.loadFromGed4Format(graphString);
			graphs.add(graph);
		}
		
		return graphs;
	}

	private List<String> splitAtSeparators(String content) {
		// Whitespace around each separator is consumed, so the line breaks written by the saver do
		// not end up inside the parts.
		List<String> parts = Text.splitBy(content, "\\s*" + Pattern.quote(AnimationSaver.SEPARATOR) + "\\s*");
		if (parts.isEmpty())
			throw new RuntimeException("Keine am Trenner aufgeteilte Teile in " + filename + " gefunden!");
		return parts;
	}
	
	private int determineNumberOfGraphsFromFirstPart(String firstPart) {
		List<String> lines = Text.splitByLineBreaks(firstPart);
		int numberOfLines = lines.size();
		for (int i = 0; i < numberOfLines; i++) {
			String line = lines.get(i);
			Variable variable = Ged4Helper.determineVariable(line, line, i);
			String name = variable.getName();
			String value = variable.getValue();
			switch (name) {
			case AnimationSaver.NUMBER_OF_GRAPHS_IN_ANIMATION:
				// The first line carrying the count wins; later header lines are not read.
				return NumberString.parseInt(value, "Kann die Anzahl der Graphen nicht parsen!");
			default:
				// Other variables are skipped.
			}
		}
		throw new RuntimeException("Keine  Anzhal der Graphen gespeichert.");
	}
}
