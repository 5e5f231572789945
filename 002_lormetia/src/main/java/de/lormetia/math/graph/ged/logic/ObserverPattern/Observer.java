/*
 * A single callback with no arguments, so an Observer learns only that something changed.
 */
package de.lormetia.math.graph.ged.logic.ObserverPattern;

public interface Observer {

	void update();
}
