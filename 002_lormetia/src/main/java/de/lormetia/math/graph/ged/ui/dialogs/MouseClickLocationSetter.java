package de.lormetia.math.graph.ged.ui.dialogs;

import de.lormetia.math.graph.ged.pixel.PixelPoint;
import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.math.graph.ged.ui.graphpanel.GraphPanel;
import de.lormetia.swing.ui.dialogs.base.AbstractDialogBase;

import javax.swing.JFrame;

/**
 * Klasse zum Setzen der Position von Dialogen, welche aus dem Klick auf ein
 * Element auf dem Graphpanel (z.B. eine Kante) gestartet wurden.
 */
public class MouseClickLocationSetter {
	private final AbstractDialogBase dialog;
	private final PixelPoint coords;
	private final GuiElements elements;

	public MouseClickLocationSetter(AbstractDialogBase dialog,
			PixelPoint coords, GuiElements elements) {
		this.dialog = dialog;
		this.coords = coords;
		this.elements = elements;
	}

	/**
	 * Turns the click point, which is relative to the graph panel, into screen coordinates by
	 * adding the frame and panel offsets. The menu bar height and a fixed extra offset move the
	 * dialog down; e.g. frame y 100, panel y 0, click y 50, menu 20 gives 199.
	 */
	public void setLocation() {
		JFrame frame = elements.getFrame();
		int frameX = frame.getX();
		int frameY = frame.getY();
		GraphPanel graphPanel = elements.getGraphPanel();
		int graphPanelX = graphPanel.getX();
		int graphPanelY = graphPanel.getY();
		int menuBarHeight = elements.getMenuBar().getHeight();
		int specialOffset = 29; // zusätzlicher senkrechter Versatz in Pixeln
		int dialogX = frameX + graphPanelX + coords.getX();
		int dialogY = frameY + graphPanelY + coords.getY() + menuBarHeight
				+ specialOffset;
		dialog.setLocation(dialogX, dialogY);
	}
}
