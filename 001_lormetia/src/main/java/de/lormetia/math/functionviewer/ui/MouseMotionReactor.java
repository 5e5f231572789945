/*
 * Callback receiving the x and y position a mouse drag reaches.
 */
package de.lormetia.math.functionviewer.ui;

public interface MouseMotionReactor {

	public void mouseDragedTo(int x, int y);

}
