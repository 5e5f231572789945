/*
 * Receives the place of the clicked arrow; zero means the center.
 */
package de.lormetia.swing.ui.elements.arrowselector;

public interface ArrowSelectorListener {

	public void reactOnButtonSelection(int arrow);

}
