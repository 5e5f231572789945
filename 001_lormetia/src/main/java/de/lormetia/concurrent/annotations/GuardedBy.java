package de.lormetia.concurrent.annotations;

/**
 * Diese Annotation markiert ein Feld in einer Klasse, das durch ein anderes
 * Element (Feld, ...) geschuetzt wird.
 */
@SuppressWarnings("javadoc")
public @interface GuardedBy {
	/**
	 * Name of the element that guards the annotated field.
	 */
	String value();
}
