/*
 * Error dialog whose report adds the graph in Ged4 text format, or "no graph" when none was given,
 * and whose report filename addon marks which of the two cases applies. The short constructor
 * passes a shared empty sentinel graph, no image, an empty log filename and a fixed position. Both
 * outputs depend on an identity comparison with that sentinel.
 */
package de.lormetia.math.graph.ged.ui.dialogs;

import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.swing.ui.dialogs.ErrorDialog;

import java.awt.Image;
import java.awt.Point;

/**
 * Fehlerdialog, bei welchem auf einer Speicherung des Ursprungsgraphen
 * vorgeschlagen wird. Außerdem wird der Graph auf der Quasi-Konsolenausgabe
 * entsprechend ausgegeben.
 */
public class GraphErrorDialog extends ErrorDialog {
	/**
	 * Compared with ==, so a different empty graph that is passed in still counts as a graph and
	 * is saved into the report.
	 */
	private static final Graph NO_GRAPH = new Graph();

	private Graph graph;

	public GraphErrorDialog(String shortMessage, Throwable t, Graph graph,
			Image programImage, String logFilename, Point location) {
		super(shortMessage, t, programImage, logFilename, location);
		this.graph = graph;
	}

	public GraphErrorDialog(String shortMessage, Throwable t) {
		this(shortMessage, t, NO_GRAPH, null, "", new Point(200, 100));
	}

	@Override
	protected void addToReport(StringBuilder report) {
		report.append("\n\nGraph:\n");
		if (NO_GRAPH == graph) {
			report.append("no graph\n");
		} else {
			report.append(graph.saveToGed4Format() + "\n");
		}
	}

	@Override
	protected String createPureReportFilenameSuggestionAddon() {
		return NO_GRAPH == graph ? "without_graph" : "with_graph";
	}
}
