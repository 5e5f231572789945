/*
 * Callback receiving new range bounds: x from and to, y from and to.
 */
package de.lormetia.math.functionviewer.ui;

public interface RangeOfValuesChangeListener {

	public void setNewRangeOfValues(double xFrom, double xTo, double yFrom, double yTo);

}
