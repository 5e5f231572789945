/*
 * Reads a whole ged4 save string into an existing Graph. loadFromSaveString clears the graph, then
 * workOnLine handles each line. It splits the line at semicolons, takes the first token as the
 * line type, and sends the remaining name=value parts to the meta handler, to a new
 * Ged4VertexLoader or to a new Ged4EdgeLoader. actualLine and actualLineNumber are updated before
 * dispatch so every error message names the line being read.
 */
package de.lormetia.math.graph.ged.graph.io.ged4;

import de.lormetia.basics.exceptions.WrongSourceFormatException;
import de.lormetia.basics.text.Text;
import de.lormetia.basics.text.handling.BooleanHandling;
import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.MetaData;

import java.util.List;

public class Ged4FormatLoader {
	
	private final Graph graph;
	
	/**
	 * Taken from the graph once in the constructor; meta lines write into this object.
	 */
	private final MetaData meta;
	
	
	// State
	
	private String actualLine;
	
	private int actualLineNumber;

	public Ged4FormatLoader(Graph graph) {
		this.graph = graph;
		meta = graph.getMeta();
	}

	public void loadFromSaveString(String saveString) {
		graph.clearGraph();
		// Reset so that a second load counts from 1 again; workOnLine increments the counter
		// before any use.
		actualLineNumber = 0;
		for (String line : Text.splitByLineBreaks(saveString)) {
			workOnLine(line);
		}
	}

	private void workOnLine(String actualLine) {
		this.actualLine = actualLine;
		actualLineNumber++;
		List<String> list = Text.splitBySemicolon(actualLine);
		if (list.size() < 1) {
			return;
		}
		String type = list.get(0);
		// Removing the type token leaves only the name=value parts, which is the list shape the
		// meta handler and both loaders expect.
		list.remove(0);
		if (Ged4LoadAndSaveConstants.META_LINE_START.equals(type)) {
			workOnMetaParts(list);
		} else if (Ged4LoadAndSaveConstants.VERTEX_LINE_START.equals(type)) {
			workOnVertexParts(list);
		} else if (Ged4LoadAndSaveConstants.EDGE_LINE_START.equals(type)) {
			workOnEdgeParts(list);
		} else if (!actualLine.isEmpty()) {
			throw new WrongSourceFormatException(
					"Unbekannter Zeilenanfang '" + type + "' in Zeile\n\t" + actualLine + "\tim ged4-Format!");
		}
	}

	private void workOnMetaParts(List<String> list) {
		for (String part : list) {
			workOnMetaPart(part);
		}
	}

	private void workOnMetaPart(String part) {
		Variable variable = Ged4Helper.determineVariable(part, actualLine, actualLineNumber);
		String name = variable.getName();
		String value = variable.getValue();
		// Meta names without a case are ignored. Integer settings go through
		// Ged4Helper.doubleToInt before Integer.parseInt.
		switch (name) {
			case Ged4LoadAndSaveConstants.META_DIRECTED -> meta.setDirected(BooleanHandling.stringToBoolean(value));
			case Ged4LoadAndSaveConstants.META_DEFAULT_VERTEX_COLOR -> meta.setDefaultVertexColor(new GedColor(value));
			case Ged4LoadAndSaveConstants.META_DEFAULT_EDGE_COLOR -> meta.setDefaultEdgeColor(new GedColor(value));
			case Ged4LoadAndSaveConstants.META_DEFAULT_RADIUS -> meta.setDefaultRadius(Integer.parseInt(Ged4Helper.doubleToInt(value)));
			case Ged4LoadAndSaveConstants.META_BACKGROUND_COLOR -> meta.setBackgroundColor(new GedColor(value));
			case Ged4LoadAndSaveConstants.META_SHOW_GRID -> {
				// The literal texts true and false are handled directly; any other text goes to
				// BooleanHandling.stringToBoolean.
				switch (value) {
					case "true"  -> meta.setShowGrid(true);
					case "false" -> meta.setShowGrid(false);
					default      -> meta.setShowGrid(BooleanHandling.stringToBoolean(value));
				}
			}
			case Ged4LoadAndSaveConstants.META_GRID_DISTANCE -> meta.setGridDistance(Integer.parseInt(Ged4Helper.doubleToInt(value)));
			case Ged4LoadAndSaveConstants.META_SNAP_IN_GRID -> {
				switch (value) {
					case "true"  -> meta.setSnapInGrid(true);
					case "false" -> meta.setSnapInGrid(false);
					default      -> meta.setSnapInGrid(BooleanHandling.stringToBoolean(value));
				}
			}
			case Ged4LoadAndSaveConstants.META_GRID_COLOR -> meta.setGridColor(new GedColor(value));
			case Ged4LoadAndSaveConstants.META_BACKGROUND_PICTURE -> meta.setBackgroundPicture(value);
			case Ged4LoadAndSaveConstants.META_DEFAULT_EDGE_WIDTH -> meta.setDefaultEdgeWidth(Integer.parseInt(Ged4Helper.doubleToInt(value)));
		}
	}

	private void workOnVertexParts(List<String> list) {
		new Ged4VertexLoader(list, graph, actualLine, actualLineNumber).load();
	}

	private void workOnEdgeParts(List<String> list) {
		new Ged4EdgeLoader(list, graph, actualLine, actualLineNumber).load();
	}

}
