/*
 * Writes graphs to one text file: a header line with the graph count, then, for each graph, a
 * separator line followed by its ged4 text. The constants are package-visible so AnimationLoader
 * reads with the same charset, variable name and separator.
 */
package de.lormetia.math.graph.ged.animation.io;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.io.Charset;
import de.lormetia.basics.io.FileHelper;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.io.ged4.Variable;

import java.util.List;

public class AnimationSaver {

	static final Charset CHARSET = Charset.UTF_8;

	static final String NUMBER_OF_GRAPHS_IN_ANIMATION = "number-of-graphs-in-animation";

	static final String SEPARATOR = "----------";

	public void save(List<Graph> graphs, String filename) {
		String content = createAnimationFileContent(graphs);
		FileHelper.writeTextToFile(content, filename, CHARSET);
	}

	private String createAnimationFileContent(List<Graph> graphs) {
		StringBuilder content = new StringBuilder();
		for (Variable variable : CollectionsHelper
				.buildListFrom(new Variable(NUMBER_OF_GRAPHS_IN_ANIMATION,
						graphs.size())))
			content.append(variable.toString()).append("\n");
		for (Graph graph : graphs) {
			// Writing the separator before each graph makes the header the first split part and
			// each graph one later part.
			content.append(SEPARATOR).append("\n");
			String graphFileContent = graph.saveToGed4Format();
			content.append(graphFileContent);
		}
		return content.toString();
	}
}
