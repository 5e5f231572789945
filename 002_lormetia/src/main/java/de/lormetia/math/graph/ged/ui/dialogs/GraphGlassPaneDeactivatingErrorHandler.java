/*
 * Keeps the inherited glass-pane error handling and replaces only the creation of the error
 * dialog. Each dialog it makes is a GraphErrorDialog that carries the graph given at construction,
 * the program image from elements, the logger's log file name and the location from the inherited
 * calculateLocation.
 */
package de.lormetia.math.graph.ged.ui.dialogs;

import de.lormetia.basics.logging.Logger;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.swing.ui.dialogs.ErrorDialog;
import de.lormetia.swing.ui.elements.DisabledGlassPane;
import de.lormetia.swing.ui.handler.error.GlassPaneDeactivatingErrorHandler;

import java.awt.Component;
import java.awt.Image;

/**
 * Fehlerbehandlung, welche zur Anzeige von Fehlern einen GraphErrorDialog mit
 * dem aktuellen Graphen erzeugt.
 */
public class GraphGlassPaneDeactivatingErrorHandler extends
		GlassPaneDeactivatingErrorHandler {
	/**
	 * The same Graph object is passed to every dialog this handler creates; no copy is made here.
	 */
	private final Graph graph;
	private final GuiElements elements;

	public GraphGlassPaneDeactivatingErrorHandler(Image programImage,
			Component frame, DisabledGlassPane glassPane, Logger logger,
			Graph graph, GuiElements elements) {
		super(programImage, frame, glassPane, logger);
		this.graph = graph;
		this.elements = elements;
	}

	@Override
	protected ErrorDialog createErrorDialog(String localizedMessage,
			Exception exception) {
		return new GraphErrorDialog(localizedMessage, exception, graph,
				elements.getProgramImage(), logger.getLogFileName(),
				calculateLocation());
	}
}
