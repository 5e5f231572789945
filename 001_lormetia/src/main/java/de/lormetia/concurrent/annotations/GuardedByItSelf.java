package de.lormetia.concurrent.annotations;

/**
 * Diese Annotation markiert ein Feld einer Klasse, das sich durch sich selbst
 * schuetzt (z. B. Collections). Das bedeutet, dass auf diesem Feld selbst synchronisiert
 * werden sollte um die Attribute zu lesen / zu schreiben.
 * 
 * Z. B. so: <code>synchronized (aList) { aList.add("Test"); }</code>
 */

@SuppressWarnings("javadoc")
public @interface GuardedByItSelf {
	// Keine Attribute
}
