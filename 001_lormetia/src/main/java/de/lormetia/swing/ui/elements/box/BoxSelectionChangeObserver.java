/*
 * Callback that receives the newly selected item whenever a box's selection changes.
 */
package de.lormetia.swing.ui.elements.box;

public interface BoxSelectionChangeObserver<T> {
	void boxSelectionChanged(T newItem);
}
