/*
 * Adds vertex coloring where every color change is recorded as one animation step.
 */
package de.lormetia.math.graph.ged.animation;

import de.lormetia.math.graph.ged.graph.GedColor;

public class ColorAlgorithmGraph extends AlgorithmGraph {

	public void colorVertex(int vertexIndex, GedColor color) {
		graph.getVertex(vertexIndex).setColor(color);
		storeStep();
	}
}
