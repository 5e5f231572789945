package de.lormetia.basics.history;

/**
 * Keeps undo and redo switches in line with the history state.
 */
public class HistoryHelper {

	/**
	 * Stellt fest, ob die History zurück- oder vorspringen kann und teilt dies
	 * dem Anzeiger mit.
	 * 
	 * @param history
	 *            - Zu überprüfende History
	 * @param undoRedoEnabler
	 *            - Anzeiger, dessen Undo und Redo (de-) aktiviert werden
	 */
	public static void checkEnableHistory(History<?> history,
			HistoryStateDisplayer undoRedoEnabler) {
		// Each switch is set to on or off on every call, so this can be called after any change.
		if (history.hasPrevious())
			undoRedoEnabler.enableUndo();
		else
			undoRedoEnabler.disableUndo();
		if (history.hasNext())
			undoRedoEnabler.enableRedo();
		else
			undoRedoEnabler.disableRedo();
	}
}
