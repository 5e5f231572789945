package de.lormetia.basics.history;

/**
 * Dieses Interface wird von Schaltern o.ä. umgesetzt, die anzeigen, ob die
 * Funktionalitäten Undo/Redo gerade verfügbar sind.
 * 
 */
public interface HistoryStateDisplayer {

	/**
	 * Called by HistoryHelper depending on History.hasPrevious and hasNext.
	 */
	public void enableUndo();

	public void disableUndo();

	public void enableRedo();

	public void disableRedo();

}
