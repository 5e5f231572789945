/*
 * Callback receiving a selection's start point, then its start and current points.
 */
package de.lormetia.math.functionviewer.ui;

public interface RangeSelectionReactor {

	public void setRangeSelectionStartPoint(int x, int y);

	public void setRangeSelection(int startX, int startY, int currentX, int currentY);

}
