/*
 * String-keyed map that keeps insertion order and rejects duplicate keys. It keeps three parallel
 * structures: a list of KeyAndValue pairs for order and iteration, a key set for membership and a
 * HashMap for lookup. Nearly every operation first calls internalCheck, which throws if the three
 * sizes differ.
 */
package de.lormetia.basics.collections;

import de.lormetia.basics.collections.data.KeyAndValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public class OrderedStringKeyMap<T> implements Iterable<KeyAndValue<T>> {
	private final List<KeyAndValue<T>> list = new ArrayList<KeyAndValue<T>>();
	private final Set<String> keys = new HashSet<String>();
	private final Map<String, T> map = new HashMap<String, T>();

	public int size() {
		internalCheck();
		return list.size();
	}

	/**
	 * Compares only the three sizes; it does not check that they hold the same keys.
	 */
	private void internalCheck() {
		final int listSize = list.size();
		final int keysSize = keys.size();
		final int mapSize = map.size();
		if ( listSize != keysSize || keysSize != mapSize ) {
			throw new RuntimeException( "Interner Fehler, die Verwaltungsobjekte sind verschieden groß!" +
				"\n\tlist.size() = " + list.size() +
				"\n\tkeys.size() = " + keys.size() +
				"\n\tmap.size() = " + map.size() + "\n" );
		}
	}

	public boolean isEmpty() {
		internalCheck();
		return list.isEmpty();
	}

	public boolean containsKey( final String key ) {
		internalCheck();
		return keys.contains( key );
	}

	/**
	 * Scans the ordered list and calls equals on the given value, so a null argument throws
	 * NullPointerException.
	 */
	public boolean containsValue( final T value ) {
		internalCheck();
		for ( final KeyAndValue<T> keyAndValue : list ) {
			if ( value.equals( keyAndValue.getValue() ) ) {
				return true;
			}
		}
		return false;
	}

	public T get( final String key ) {
		internalCheck();
		if ( !keys.contains( key ) ) {
			throw new IllegalArgumentException( "Der Schlüssel '" + key + "' ist nicht vorhanden." );
		}
		return map.get( key );
	}

	/**
	 * Updates all three structures, and the final check confirms their sizes still agree.
	 */
	public void put( final String key, final T value ) {
		internalCheck();
		if ( keys.contains( key ) ) {
			throw new IllegalArgumentException( "Der Schlüssel '" + key + "' ist bereits vorhanden." );
		}
		keys.add( key );
		map.put( key, value );
		list.add( new KeyAndValue<T>( key, value ) );
		// Kontroll - Paranoia :)
		internalCheck();
	}

	/**
	 * The list entry is found by equals on a newly built KeyAndValue with the same key and value.
	 */
	public T remove( final String key ) {
		internalCheck();
		if ( !keys.contains( key ) ) {
			throw new IllegalArgumentException( "Der Schlüssel '" + key + "' ist nicht vorhanden." );
		}
		final T value = map.get( key );
		map.remove( key );
		list.remove( new KeyAndValue<T>( key, value ) );
		keys.remove( key );
		internalCheck();
		return value;
	}

	public void clear() {
		list.clear();
		keys.clear();
		map.clear();
		internalCheck();
	}

	@Override
	public Iterator<KeyAndValue<T>> iterator() {
		internalCheck();
		return list.iterator();
	}
}
