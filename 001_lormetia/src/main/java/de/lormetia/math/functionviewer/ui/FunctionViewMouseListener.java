/*
 * Turns a mouse press and the following release into a rectangle selection. The press stores its
 * point and reports it as the start point. The release sorts the corners so that the first pair
 * holds the smaller coordinates, then reports the rectangle. Clicks, enter and exit events are
 * ignored.
 */
package de.lormetia.math.functionviewer.ui;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Ein MouseListener, der sich merkt wo zuerst auf die Maustasten gedrueckt
 * wurde und dann mitteilt, welches Rechteck selektiert wurde.
 */
public class FunctionViewMouseListener implements MouseListener {
	private final RangeSelectionReactor rangeSelectionListener;
	
	/**
	 * Set by mousePressed and read by mouseReleased, so a release depends on an earlier press.
	 */
	private Point coordsPressed;

	public FunctionViewMouseListener(final RangeSelectionReactor rangeSelectionListener) {
		this.rangeSelectionListener = rangeSelectionListener;
	}

	@Override
	public void mouseClicked(final MouseEvent e) {
		// Ignorieren.
	}

	@Override
	public void mousePressed(final MouseEvent e) {
		coordsPressed = e.getPoint();
		final int x1 = coordsPressed.x;
		final int y1 = coordsPressed.y;
		rangeSelectionListener.setRangeSelectionStartPoint(x1, y1);
	}

	@Override
	public void mouseReleased(final MouseEvent e) {
		final Point coordsReleased = e.getPoint();
		int x1 = coordsPressed.x;
		int y1 = coordsPressed.y;
		int x2 = coordsReleased.x;
		int y2 = coordsReleased.y;
		
		// Swapping makes x1 <= x2 and y1 <= y2. Example: a press at (50, 80) and a release at (10,
		// 120) give x1=10, x2=50, y1=80, y2=120.
		if (x1 > x2) {
			final int swapper = x1;
			x1 = x2;
			x2 = swapper;
		}
		
		if (y1 > y2) {
			final int swapper = y1;
			y1 = y2;
			y2 = swapper;
		}
		
		rangeSelectionListener.setRangeSelection(x1, y1, x2, y2);
	}

	@Override
	public void mouseEntered(final MouseEvent e) {
		// Ignorieren.
	}

	@Override
	public void mouseExited(final MouseEvent e) {
		// Ignorieren.
	}
}
