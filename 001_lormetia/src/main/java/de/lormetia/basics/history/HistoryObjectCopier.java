package de.lormetia.basics.history;

/**
 * Must return an independent deep copy; a shallow copy would let history entries share state.
 */
public interface HistoryObjectCopier<T> {

	/**
	 * Erzeugt eine saubere Kopie des übergebenen Objektes (Deep Clone), damit
	 * verschiedene Zustände in der History nicht auf dem gleichen
	 * Referenz-Objekt liegen.
	 * 
	 * @param object
	 *            Das Original-Objekt
	 * @return Deep Clone des Objekts
	 */
	T copy(T object);

}
