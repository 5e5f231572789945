package de.lormetia.math.functionviewer.start;

import de.lormetia.basics.logic.Version;
import de.lormetia.math.functionviewer.logic.FunctionViewerLogic;

/**
 * Main-Klasse, startet das Programm.
 * TODO: Buttons mit funktionen: Gibt es eine Api dafuer?
 * TODO: Zeichnen/ malen von funktionen (abspeichern, ...).
 */
public class FunctionViewer {
	public static void main(String[] args) {
		// Program version and release description, shown through getVersion.
		final Version version = new Version("0.1.15", "Juli 2019");
		new FunctionViewerLogic(version).start();
	}
}
