package de.lormetia.swing.ui.highlightingeditor.multiplereactor;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands both calls on to every reactor added, in the order they were added.
 */
public class MultipleChangeReactor implements ChangeReactor {

	/**
	 * Duplicates are kept, so a reactor added twice is told twice.
	 */
	private final List<ChangeReactor> changeReactors = new ArrayList<>();

	public void addChangeReactor(ChangeReactor changeReactor) {
		changeReactors.add(changeReactor);
	}

	@Override
	public void reactOnChanges() {
		// An exception from one reactor ends the loop, and later reactors are not told.
		for (ChangeReactor changeReactor : changeReactors) {
			changeReactor.reactOnChanges();
		}
	}

	@Override
	public void doNotReactOnChanges() {
		for (ChangeReactor changeReactor : changeReactors) {
			changeReactor.doNotReactOnChanges();
		}
	}

}
