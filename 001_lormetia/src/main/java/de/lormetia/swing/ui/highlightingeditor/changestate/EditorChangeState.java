package de.lormetia.swing.ui.highlightingeditor.changestate;

import de.lormetia.swing.ui.highlightingeditor.multiplereactor.ChangeReactor;
import de.lormetia.swing.ui.tabs.ChangeStateDisplayer;

/**
 * Merkt sich, ob der Text im Editor verändert wurde. A change only counts while the editor reacts
 * on changes, so loading and restyling the text are no edits.
 */
public class EditorChangeState implements ChangeStateDisplayer, ChangeReactor {

	private boolean changed;
	/**
	 * False at first, so nothing counts as a change until reactOnChanges() is called.
	 */
	private boolean reactOnChanges;

	public boolean isChanged() {
		return changed;
	}

	@Override
	public void signChangedState() {
		if (reactOnChanges) {
			changed = true;
		}
	}

	@Override
	public void signUnchangedState() {
		// Clearing works whether or not the editor reacts on changes.
		changed = false;
	}

	@Override
	public void updateName(String newName) {
		// Der Name spielt für den Zustand keine Rolle.
	}

	@Override
	public void reactOnChanges() {
		reactOnChanges = true;
	}

	@Override
	public void doNotReactOnChanges() {
		reactOnChanges = false;
	}

}
