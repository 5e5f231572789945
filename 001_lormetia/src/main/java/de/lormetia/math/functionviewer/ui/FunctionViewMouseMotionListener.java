package de.lormetia.math.functionviewer.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Ein MouseMotionListener, der beim Ziehen mit gedrueckter Maustaste die
 * aktuelle Position weitergibt, damit das selektierte Rechteck angezeigt
 * werden kann.
 */
public class FunctionViewMouseMotionListener implements MouseMotionListener {
	private final MouseMotionReactor mouseMotionReactor;

	public FunctionViewMouseMotionListener(final MouseMotionReactor mouseMotionReactor) {
		this.mouseMotionReactor = mouseMotionReactor;
	}

	@Override
	public void mouseDragged(final MouseEvent e) {
		// Passes the component coordinates of every drag event, so the rectangle follows the mouse
		// while the button is held.
		mouseMotionReactor.mouseDragedTo(e.getX(), e.getY());
	}

	/**
	 * A plain move has no selection to update.
	 */
	@Override
	public void mouseMoved(final MouseEvent e) {
		// Ignorieren.
	}
}
