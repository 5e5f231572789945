/*
 * Lets the history mechanism duplicate a Graph by passing it to the Graph constructor that takes a
 * Graph.
 */
package de.lormetia.math.graph.ged.logic.history;

import de.lormetia.basics.history.HistoryObjectCopier;
import de.lormetia.math.graph.ged.graph.Graph;

public class GraphCopier implements HistoryObjectCopier<Graph> {

	@Override
	public Graph copy(Graph objectToCopy) {
		return new Graph(objectToCopy);
	}
}
