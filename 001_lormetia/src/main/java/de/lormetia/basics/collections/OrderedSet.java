/*
 * List-backed set that keeps insertion order and, by default, throws on a duplicate add. After
 * ignoreMultipleInsertedElements, duplicates are silently skipped. Lookups are linear scans with
 * equals.
 */
package de.lormetia.basics.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OrderedSet<Element> implements Iterable<Element> {
	private final List<Element> elements = new ArrayList<Element>();
	private boolean multipleInsertedElementIsError = true;

	public void ignoreMultipleInsertedElements() {
		multipleInsertedElementIsError = false;
	}

	public void add( final Element element ) {
		if ( elements.contains( element ) ) {
			if ( multipleInsertedElementIsError ) {
				throw new IllegalArgumentException( "Das Element " + element + " ist bereits in der Menge enthalten!" );
			}
		} else {
			elements.add( element );
		}
	}

	public boolean contains( final Element element ) {
		return elements.contains( element );
	}

	@Override
	public Iterator<Element> iterator() {
		return elements.iterator();
	}

	/**
	 * Throws instead of ignoring an element that is not present; list.remove takes only the first
	 * equal element.
	 */
	public void remove( final Element element ) {
		if ( elements.contains( element ) ) {
			elements.remove( element );
		} else {
			throw new IllegalArgumentException( "Das Element " + element + " ist nicht in der Menge enthalten!" );
		}
	}

	public int size() {
		return elements.size();
	}
}
