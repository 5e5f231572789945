/*
 * Program entry point. It reads the version from GedVersion and builds GedLogic with it; any
 * Exception thrown while that runs is shown in a GraphErrorDialog.
 */
package de.lormetia.math.graph.ged.start;

import de.lormetia.basics.logic.Version;
import de.lormetia.math.graph.ged.GedVersion;
import de.lormetia.math.graph.ged.logic.GedLogic;
import de.lormetia.math.graph.ged.ui.dialogs.GraphErrorDialog;

public class Ged {

	public static void main(String[] args) {
		Version version = new GedVersion().getVersion();
		try {
			new GedLogic(version);
		}
		catch (Exception e) {
			handleException(e);
		}
	}

	private static void handleException(Exception e) {
		new GraphErrorDialog("Es ist ein nicht abgefangener Fehler beim Start des Programms aufgetreten!", e)
			.setVisible(true);
	}
}
