package de.lormetia.basics.history;

/**
 * Dieses Interface wird von Klassen umgesetzt, die die Funktionalitäten
 * Undo/Redo ausführen können.
 * 
 */
public interface HistoryUser {

	/**
	 * Implemented by classes that step back or forward in a history.
	 */
	public void undo();

	public void redo();
	
}
