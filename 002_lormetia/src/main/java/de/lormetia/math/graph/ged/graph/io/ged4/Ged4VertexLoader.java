/*
 * Turns the name-value parts of one ged4 vertex line into a Vertex and appends it to the given
 * graph. load() starts from a default Vertex and lets loadOnePart overwrite one attribute per
 * part. It then insists that a vertex number was given and that the vertex ended up with exactly
 * that index in the graph. The line text and line number are kept only so the
 * WrongSourceFormatException messages can point at the input that failed.
 */
package de.lormetia.math.graph.ged.graph.io.ged4;

import de.lormetia.basics.exceptions.WrongSourceFormatException;
import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;

import java.util.List;

public class Ged4VertexLoader {

	private final List<String> partsOfVertexLine;
	private final Graph graph;

	// Für Ausgabe bei Fehlermeldung
	private final String actualLine;
	private final int actualLineNumber;

	private Vertex vertex;
	/**
	 * Vertex number read from the line; -1 means none was read, so a line that literally stores -1
	 * is treated as missing.
	 */
	private int hasToHaveVertexNumber;

	public Ged4VertexLoader(List<String> partsOfVertexLine, Graph graph, String actualLine, int actualLineNumber) {
		this.partsOfVertexLine = partsOfVertexLine;
		this.graph = graph;

		this.actualLine = actualLine;
		this.actualLineNumber = actualLineNumber;
	}

	public void load() {
		vertex = new Vertex();
		// Reset on every call so a second load() on the same loader starts from a new vertex and
		// no number.
		hasToHaveVertexNumber = -1;

		// Parts are applied in order, so a name that appears twice leaves the later value in
		// place.
		for (String part : partsOfVertexLine) {
			loadOnePart(part);
		}

		checkForVertexNumberExists();

		graph.addVertex(vertex);

		// Runs after addVertex because it compares the index the vertex carries once added with
		// the number from the line; e.g. a line stating number 3 whose vertex gets index 2 throws
		// here.
		checkVertexNumberIsOk();
	}

	private void loadOnePart(String part) {
		Variable variable = Ged4Helper.determineVariable(part, actualLine, actualLineNumber);
		String name = variable.getName();
		String value = variable.getValue();

		// Names without a case are skipped without notice; malformed numbers surface as
		// NumberFormatException from the parse calls, not as WrongSourceFormatException.
		switch (name) {
		case Ged4LoadAndSaveConstants.VERTEX_NUMBER:
			hasToHaveVertexNumber = Integer.parseInt(value);
			break;

		case Ged4LoadAndSaveConstants.VERTEX_X:
			// Ged4Helper.doubleToInt returns a String that is then parsed to int, whereas the
			// weight value is parsed straight to a double.
			vertex.setX(Integer.parseInt(Ged4Helper.doubleToInt(value)));
			break;

		case Ged4LoadAndSaveConstants.VERTEX_Y:
			vertex.setY(Integer.parseInt(Ged4Helper.doubleToInt(value)));
			break;

		case Ged4LoadAndSaveConstants.VERTEX_COLOR:
			vertex.setColor(new GedColor(value));
			break;

		case Ged4LoadAndSaveConstants.VERTEX_RADIUS:
			vertex.setRadius(Integer.parseInt(Ged4Helper.doubleToInt(value)));
			break;

		case Ged4LoadAndSaveConstants.VERTEX_LABEL:
			vertex.setLabel(value);
			break;

		case Ged4LoadAndSaveConstants.VERTEX_LABEL_X_DISTANCE:
			// Writes into the PixelPoint the vertex holds, since getLabelDistance returns that
			// object rather than a copy.
			vertex.getLabelDistance().setX(Integer.parseInt(Ged4Helper.doubleToInt(value)));
			break;

		case Ged4LoadAndSaveConstants.VERTEX_LABEL_Y_DISTANCE:
			vertex.getLabelDistance().setY(Integer.parseInt(Ged4Helper.doubleToInt(value)));
			break;

		case Ged4LoadAndSaveConstants.VERTEX_LABEL_COLOR:
			vertex.setLabelColor(new GedColor(value));
			break;

		case Ged4LoadAndSaveConstants.VERTEX_WEIGHT:
			vertex.setWeight(Double.parseDouble(value));
			break;

		case Ged4LoadAndSaveConstants.VERTEX_WEIGHT_X_DISTANCE:
			vertex.getWeightDistance().setX(Integer.parseInt(Ged4Helper.doubleToInt(value)));
			break;

		case Ged4LoadAndSaveConstants.VERTEX_WEIGHT_Y_DISTANCE:
			vertex.getWeightDistance().setY(Integer.parseInt(Ged4Helper.doubleToInt(value)));
			break;

		case Ged4LoadAndSaveConstants.VERTEX_WEIGHT_COLOR:
			vertex.setWeightColor(new GedColor(value));
			break;
		}
	}

	private void checkForVertexNumberExists() {
		if (-1 == hasToHaveVertexNumber) {
			throw new WrongSourceFormatException("Die Ecke\n\t" + vertex + "\t"
					+ "hat keine Nummer abgespeichert. In Zeile Nummer " + actualLineNumber + "\n\t" + actualLine
					+ "\t" + "im ged4-Format!");
		}
	}

	private void checkVertexNumberIsOk() {
		if (vertex.getIndex() != hasToHaveVertexNumber) {
			throw new WrongSourceFormatException("Die Ecke\n\t" + vertex + "\t"
					+ "hat nicht die vorgesehene Nummer " + hasToHaveVertexNumber
					+ " zugewiesen bekommen. In Zeile Nummer " + actualLineNumber + "\n\t" + actualLine + "\t"
					+ "im ged4-Format!");
		}
	}

}
