/*
 * Wraps a JComboBox and reports each user selection to registered observers as the typed selected
 * item. One item listener turns SELECTED events into calls that hand getSelected() to every
 * observer, in registration order. setValues and showValue detach that listener while they change
 * the box and reattach it afterwards, so their changes go unreported. The listener is first
 * attached by one of those two methods.
 */
package de.lormetia.swing.ui.elements.box;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

public class ObservableComboBox<T> implements BoxSelectionChangeObservable<T> {
	//=========
	// SETTINGS / DISPLAY
	//=========

	private final JComboBox<T> box;

	public ObservableComboBox() {
		box = new JComboBox<>();

	}

	public void setEditable(boolean editable) {
		box.setEditable(editable);
	}

	//=========
	// OBSERVER
	//=========

	private final ItemListener boxItemListener = createBoxItemListener();
	private final List<BoxSelectionChangeObserver<T>> observers = new ArrayList<>();

	private ItemListener createBoxItemListener() {
		return new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				ObservableComboBox<T> combo = ObservableComboBox.this;
				// A change fires DESELECTED for the old item and SELECTED for the new one, so
				// reacting only to SELECTED gives one notification per change.
				if (e.getStateChange() == ItemEvent.SELECTED)
					combo.reactOnBoxSelection();
			}
		};
	}

	private void reactOnBoxSelection() {
		T item = getSelected();
		for (BoxSelectionChangeObserver<T> observer: observers)
			observer.boxSelectionChanged(item);
	}

	@SuppressWarnings("unchecked")
	public T getSelected() {
		return (T) box.getSelectedItem();
	}

	@Override
	public void addBoxSelectionChangeObserver(BoxSelectionChangeObserver<T> observer) {
		observers.add(observer);
	}

	@Override
	public void deleteBoxSelectionChangeObserver(BoxSelectionChangeObserver<T> observer) {
		observers.remove(observer);
	}

	//=========
	// UPDATE
	//=========

	public void setValues(List<T> names) {
		// Removing first keeps exactly one registration when this is called repeatedly. It also
		// silences the SELECTED event the box fires when the first item is added to it.
		box.removeItemListener(boxItemListener);
		box.removeAllItems();
		for (T name: names)
			box.addItem(name);
		box.addItemListener(boxItemListener);
	}

	public void showValue(T value) {
		box.removeItemListener(boxItemListener);
		box.setSelectedItem(value);
		box.addItemListener(boxItemListener);
	}

	//=========
	// GETTER
	//=========

	public Component getBox() {
		return box;
	}

	public void validate() {
		box.validate();
	}

	public void setPreferredSize(Dimension preferredSize) {
		box.setPreferredSize(preferredSize);
	}
}
