package de.lormetia.math.graph.ged.graph.edge;

/**
 * Stellt die möglichen Stile der Kanten dar.
 */
public enum EdgeStyle {
	/**
	 * The possible line styles of an edge; NORMAL is the default.
	 */
	NORMAL, DASHED, DOTTED;
}
