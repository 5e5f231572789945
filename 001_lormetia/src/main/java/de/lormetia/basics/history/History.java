package de.lormetia.basics.history;

import java.util.ArrayList;
import java.util.List;

/**
 * Eine Historie-Klasse, die beliebige Objekte speichern kann.
 * 
 * <T> = Typ der Objekte, die in der Historie gespeichert werden können
 * 
 */
public class History<T> {

	/** Debug-Ausgaben? */
	private static final boolean DEBUG = false;

	/** Behaltet den aktuellen Stand der History-Liste. */
	private int index;

	/** Liste, die die beliebigen Objekte speichert. */
	private final List<T> list;

	/** Objekt-Kopierer für die History. */
	private HistoryObjectCopier<T> copier;

	/**
	 * Index -1 marks the empty history; after the first add it always points into the list.
	 */
	public History(HistoryObjectCopier<T> copier) {
		this.copier = copier;
        index = -1;
		list = new ArrayList<T>();
	}

	/**
	 * Das aktuelle Objekt wird in die Liste aufgenommen.
	 * 
	 * @param current
	 *            aktuelles Objekt
	 */
	public void add(T current) {
		// The stored object is a copy made by the copier, so later changes to current do not alter
		// the history.
		say("Start");
        // Frisches Objekt erzeugen und speichern
        T copy = copier.copy(current);
		// With an empty list the first entry sets the index to 0.
		if (list.isEmpty()) {
            // Leere Historie
			list.add(copy);
			index = 0;
        } else if (index == list.size() - 1) {
            // Steht am Ende, normale Arbeit
            list.add(copy);
            // The index moves to the new last element, e.g. size 3 and index 2 become size 4 and
            // index 3.
            index++;
        } else {
            // "Dazwischen"! Wenn neue Version, dann ab hier löschen...
            for (int i = list.size() - 1; i > index; i--)
                list.remove(i);
            // ...Neues Element anhängen
            list.add(copy);
            // After undo steps, all entries past the index are dropped before appending, so redo
            // is lost; e.g. size 5, index 1 leaves size 3, index 2.
            index++;
        }
		say("Ende");
	}

	/**
	 * Prüft mittels equals(), ob das übergebene Objekt dem aktuellen Stand der
	 * Historie entspricht. Falls nicht, wurde vergessen, Änderungen
	 * mitzuteilen.
	 * 
	 * @param object
	 *            zu prüfendes Objekt
	 */
	public void checkActual(T object) {
		// Throws IndexOutOfBoundsException on an empty history, because index is then -1.
		if (!object.equals(list.get(index)))
			throw new RuntimeException(
					"Logischer Fehler mit der Historie! "
							+ "Es wurde vergessen, Änderungen mitzuteilen, das aktuelle Objekt weicht ab!");
	}

	/**
	 * Kann ein "Rückschritt" gemacht werden, ist ja nicht immer der Fall.
	 * 
	 * @return true, falls "Undo" noch gemacht werden kann.
	 */
	public boolean hasPrevious() {
		// Index 0 means the oldest state is current, so no undo is possible.
		boolean back = (!list.isEmpty()) && (index > 0);
		say(back ? "ja" : "nein");
		return back;
	}

	/**
	 * Ist ein Vorwärtsgehen in der Geschichte möglich?
	 * 
	 * @return true, falls "Redo" gemacht werden kann.
	 */
	public boolean hasNext() {
		// Redo exists only when entries remain after the index, i.e. after earlier undo steps.
		boolean next = (!list.isEmpty()) && (index + 1 < list.size());
		say(next ? "ja" : "nein");
		return next;
	}

	/**
	 * Liefert den vorherigen Zustand der Liste. Achtung: Der aktuelle Zustand
	 * sollte also gespeichert sein, bevor ein vorheriger Zustand beantragt
	 * wird.
	 * 
	 * @return Objekt, welches an vorheriger Stelle in der Liste steht.
	 */
	public T getPrevious() {
		say("Start");
		// The index is only moved after this check, so a failed call leaves the state unchanged.
		if (!hasPrevious())
			throw new RuntimeException("Es gibt keine frühere Version!");
		index--;
		T previous = list.get(index);
		// Um Konsistenz sicherzustellen, wird eine neue Kopie geschickt
        T copy = copier.copy(previous);
		say("Ende");
		// A fresh copy is returned so the caller cannot change the stored state.
		return copy;
	}

	/**
	 * Geht einen Schritt vorwärts in der Liste und liefert den Zustand dort.
	 * 
	 * @return Objekt, welches an folgender Stelle in der Liste steht.
	 */
	public T getNext() {
		say("Start");
		if (!hasNext())
			throw new RuntimeException("Es gibt keine spätere Version!");
		index++;
		T next = list.get(index);
		// Um Konsistenz sicherzustellen, wird eine neue Kopie geschickt
        T copy = copier.copy(next);
		say("Ende");
		// A fresh copy is returned so the caller cannot change the stored state.
		return copy;
	}

	/**
	 * Gibt die momentane Größe der History-Liste zurück.
	 * 
	 * @return Größe der History-Liste
	 */
	public int size() {
		return list.size();
	}

	/**
	 * Leert die Historie und setzt den Index wieder auf Anfang.
	 */
	public void clear() {
		// Resets to the same state as a newly constructed history.
		index = -1;
		list.clear();
	}

	private void say(String msg) {
		if (DEBUG)
			System.err.println("History " + msg);
	}

}
