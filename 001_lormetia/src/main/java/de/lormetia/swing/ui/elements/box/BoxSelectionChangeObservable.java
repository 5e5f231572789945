/*
 * Contract for registering and removing observers of a box's selection changes.
 */
package de.lormetia.swing.ui.elements.box;

public interface BoxSelectionChangeObservable<T> {
	void addBoxSelectionChangeObserver(BoxSelectionChangeObserver<T> observer);
	void deleteBoxSelectionChangeObserver(BoxSelectionChangeObserver<T> observer);
}
