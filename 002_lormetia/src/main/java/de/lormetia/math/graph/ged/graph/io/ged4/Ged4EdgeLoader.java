/*
 * Turns the name=value parts of one ged4 edge line into an Edge and adds it to the graph. load
 * creates a fresh Edge and lets loadOnePart apply each part in list order through
 * Ged4Helper.determineVariable. It then checks that both end indices were set before calling
 * graph.addEdge. The line text and number are kept only to build error messages, and
 * Ged4FormatLoader creates a new loader for every edge line.
 */
package de.lormetia.math.graph.ged.graph.io.ged4;

import de.lormetia.basics.exceptions.WrongSourceFormatException;
import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.EdgeStyle;

import java.util.List;

public class Ged4EdgeLoader {
	
	/**
	 * These are the parts left after the leading line-type token has been removed; each is
	 * expected to look like name=value.
	 */
	private final List<String> partsOfEdgeLine;
	
	private final Graph graph;
	
	private final String actualLine;
	
	private final int actualLineNumber;
	
	
	// State
	
	private Edge edge;

	public Ged4EdgeLoader(List<String> partsOfEdgeLine, Graph graph, String actualLine, int actualLineNumber) {
		this.partsOfEdgeLine = partsOfEdgeLine;
		this.graph = graph;
		this.actualLine = actualLine;
		this.actualLineNumber = actualLineNumber;
	}

	public void load() {
		edge = new Edge();
		for (String part : partsOfEdgeLine) {
			loadOnePart(part);
		}
		// An index of -1 counts as not set, so a line without startVertex or endVertex throws and
		// leaves the graph unchanged. The start check runs first, so a line missing both reports
		// the start.
		if (edge.getStartVertexIndex() == -1) {
			throw new WrongSourceFormatException(
					"Die Kante\n\t" + edge + "\that keinen Startindex. "
					+ "In Zeile Nummer " + actualLineNumber + "\n\t" + actualLine + "\tim ged4-Format!");
		}
		if (edge.getTargetVertexIndex() == -1) {
			throw new WrongSourceFormatException(
					"Die Kante\n\t" + edge + "\that keinen Endindex. "
					+ "In Zeile Nummer " + actualLineNumber + "\n\t" + actualLine + "\tim ged4-Format!");
		}
		graph.addEdge(edge);
	}

	private void loadOnePart(String part) {
		Variable variable = Ged4Helper.determineVariable(part, actualLine, actualLineNumber);
		String name = variable.getName();
		String value = variable.getValue();
		// Names without a case, such as the vertex keys x or y, are skipped without error. A
		// repeated name overwrites the earlier value because parts are applied in order.
		switch (name) {
			case Ged4LoadAndSaveConstants.EDGE_START_VERTEX:
				// Integer.parseInt throws NumberFormatException on a non-integer index; that
				// exception is not turned into a message with the line number.
				edge.setStartVertexIndex(Integer.parseInt(value));
				break;
			case Ged4LoadAndSaveConstants.EDGE_END_VERTEX:
				edge.setTargetVertexIndex(Integer.parseInt(value));
				break;
			case Ged4LoadAndSaveConstants.EDGE_COLOR:
				edge.setColor(new GedColor(value));
				break;
			case Ged4LoadAndSaveConstants.EDGE_STYLE:
				// The value must equal NORMAL, DASHED or DOTTED exactly, case included; any other
				// text throws with the offending part and line.
				switch (value) {
					case Ged4LoadAndSaveConstants.EDGE_STYLE_NORMAL:
						edge.setStyle(EdgeStyle.NORMAL);
						break;
					case Ged4LoadAndSaveConstants.EDGE_STYLE_DASHED:
						edge.setStyle(EdgeStyle.DASHED);
						break;
					case Ged4LoadAndSaveConstants.EDGE_STYLE_DOTTED:
						edge.setStyle(EdgeStyle.DOTTED);
						break;
					default:
						throw new WrongSourceFormatException(
								"Unbekannter Stil '" + value + "' in Teil '" + part + "' "
								+ "in Zeile Nummer " + actualLineNumber + "\n\t" + actualLine + "\tim ged4-Format!");
				}
				break;
			case Ged4LoadAndSaveConstants.EDGE_WIDTH:
				// The text goes through Ged4Helper.doubleToInt before Integer.parseInt, the same
				// path used for every integer-valued field in this switch.
				edge.setWidth(Integer.parseInt(Ged4Helper.doubleToInt(value)));
				break;
			case Ged4LoadAndSaveConstants.EDGE_LABEL:
				edge.setLabel(value);
				break;
			case Ged4LoadAndSaveConstants.EDGE_LABEL_X_DISTANCE:
				// The distance point is changed in place through its getter rather than replaced,
				// so X and Y arrive as separate parts and either one may be missing.
				edge.getLabelDistance().setX(Integer.parseInt(Ged4Helper.doubleToInt(value)));
				break;
			case Ged4LoadAndSaveConstants.EDGE_LABEL_Y_DISTANCE:
				edge.getLabelDistance().setY(Integer.parseInt(Ged4Helper.doubleToInt(value)));
				break;
			case Ged4LoadAndSaveConstants.EDGE_LABEL_COLOR:
				edge.setLabelColor(new GedColor(value));
				break;
			case Ged4LoadAndSaveConstants.EDGE_WEIGHT:
				edge.setWeight(Double.parseDouble(value));
				break;
			case Ged4LoadAndSaveConstants.EDGE_WEIGHT_X_DISTANCE:
				edge.getWeightDistance().setX(Integer.parseInt(Ged4Helper.doubleToInt(value)));
				break;
			case Ged4LoadAndSaveConstants.EDGE_WEIGHT_Y_DISTANCE:
				edge.getWeightDistance().setY(Integer.parseInt(Ged4Helper.doubleToInt(value)));
				break;
			case Ged4LoadAndSaveConstants.EDGE_WEIGHT_COLOR:
				edge.setWeightColor(new GedColor(value));
				break;
			case Ged4LoadAndSaveConstants.EDGE_CAPACITY:
				edge.setCapacity(Double.parseDouble(value));
				break;
			case Ged4LoadAndSaveConstants.EDGE_CAPACITY_X_DISTANCE:
				edge.getCapacityDistance().setX(Integer.parseInt(Ged4Helper.doubleToInt(value)));
				break;
			case Ged4LoadAndSaveConstants.EDGE_CAPACITY_Y_DISTANCE:
				edge.getCapacityDistance().setY(Integer.parseInt(Ged4Helper.doubleToInt(value)));
				break;
			case Ged4LoadAndSaveConstants.EDGE_CAPACITY_COLOR:
				edge.setCapacityColor(new GedColor(value));
				break;
			case Ged4LoadAndSaveConstants.EDGE_FLOW:
				edge.setFlow(Double.parseDouble(value));
				break;
			case Ged4LoadAndSaveConstants.EDGE_FLOW_X_DISTANCE:
				edge.getFlowDistance().setX(Integer.parseInt(Ged4Helper.doubleToInt(value)));
				break;
			case Ged4LoadAndSaveConstants.EDGE_FLOW_Y_DISTANCE:
				edge.getFlowDistance().setY(Integer.parseInt(Ged4Helper.doubleToInt(value)));
				break;
			case Ged4LoadAndSaveConstants.EDGE_FLOW_COLOR:
				edge.setFlowColor(new GedColor(value));
				break;
		}
		
	}

}
