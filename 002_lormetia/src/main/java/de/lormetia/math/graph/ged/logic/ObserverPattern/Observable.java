/*
 * Contract for an object that keeps Observer instances and tells them about changes.
 */
package de.lormetia.math.graph.ged.logic.ObserverPattern;

public interface Observable {

	void addObserver(Observer observer);

	void deleteObserver(Observer observer);

	void notifyObservers();
}
