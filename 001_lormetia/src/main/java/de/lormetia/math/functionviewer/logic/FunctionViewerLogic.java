/*
 * Ties the version, the GUI and quitting together: the constructor creates the GUI with a
 * back-reference, start shows it, and quit hands off to the GUI. screenshot asks for a file name
 * and saves the GUI snapshot as a PNG.
 */
package de.lormetia.math.functionviewer.logic;

import de.lormetia.basics.logic.Version;
import de.lormetia.math.functionviewer.ui.FunctionViewerGui;
import de.lormetia.swing.logic.Quitter;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Die Hauptlogik des FunctionViewer-Programms.
 */
public class FunctionViewerLogic implements Quitter {
	private final Version version;
	private FunctionViewerGui gui;

	public FunctionViewerLogic (final Version version) {
		this.version = version;
		// The GUI receives this object so it can call back into the logic.
		gui = new FunctionViewerGui(this);
	}
	
	public void start() {
		gui.setVisible(true);
	}
	
	public Version getVersion() {
		return version;
	}

	@Override
	public void quit() {
		gui.quit();
	}

	public void screenshot() {
		String fileName = gui.askUserAboutNameForScreenshot();
		// An empty name ends the call without writing anything.
		if (fileName.isEmpty()) {
			return;
		}
		// The check is case-sensitive: "plot" becomes "plot.png", and "plot.PNG" becomes
		// "plot.PNG.png".
		if (!fileName.endsWith(".png")) {
			fileName += ".png";
		}

		try {
			ImageIO.write(gui.getSnapshot(), "png", new File(fileName));
		} catch (IOException e) {
			// A write failure is shown through the GUI instead of being thrown to the caller.
			gui.error("Fehler beim Anfertigen eines Screenshots.", e);
		}
	}
}
