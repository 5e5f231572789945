/*
 * Map that rejects null keys, null values and overwrites, and remembers insertion order. A HashMap
 * gives lookups and a parallel key list gives the order, so every add goes through putUnchecked to
 * keep both in step. Reads throw on unknown keys instead of returning null, and removeOldestEntry
 * drops entries from the front of the order.
 */
package de.lormetia.basics.collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Verwaltet gleichzeitig einen Hash für schnelle Zugriffe und eine Liste um die Schlüssel in der Reihenfolge ihres Eintrages zu kennen.
 */
public class OrderedNonOverwritingMap<K, V> {
	private final Map<K, V> valuesByKeys;
	private final List<K> orderedKeys;

	public OrderedNonOverwritingMap() {
		valuesByKeys = new HashMap<>();
		orderedKeys = new ArrayList<>();
	}

	/**
	 * Validates first, so a rejected key or value leaves both structures unchanged.
	 */
	public void put( final K key, final V value ) {
		checkAddKeyValuePairConstraints( key, value );
		putUnchecked( key, value );
	}

	private void checkAddKeyValuePairConstraints( final K key, final V value ) {
		if ( null == key ) {
			throw new IllegalArgumentException( "Der Schlüssel darf nicht null sein!" );
		}
		if ( null == value ) {
			throw new IllegalArgumentException( "Der Wert darf nicht null sein!" );
		}
		if ( containsKey( key ) ) {
			throw new IllegalArgumentException( "Der Schlüssel '" + key + "' ist bereits vorhanden!" );
		}
	}

	/**
	 * Writes to both the map and the key list; isEmpty reads the list and size reads the map, so
	 * they only agree if both are updated together.
	 */
	private void putUnchecked( final K key, final V value ) {
		valuesByKeys.put( key, value );
		orderedKeys.add( key );
	}

	public int size() {
		return valuesByKeys.size();
	}

	public boolean containsKey( final K key ) {
		return valuesByKeys.containsKey( key );
	}

	public V get( final K key ) {
		if ( !containsKey( key ) ) {
			throw new IllegalArgumentException( "Kein Eintrag zum Schlüssel '" + key + "' gefunden!" );
		}
		return valuesByKeys.get( key );
	}

	public Set<K> keySet() {
		return valuesByKeys.keySet();
	}

	/**
	 * Returns the live list this map keeps, in insertion order, not a copy.
	 */
	public List<K> getOrderedKeys() {
		return orderedKeys;
	}

	public boolean isEmpty() {
		return orderedKeys.isEmpty();
	}

	public boolean containsValue( final V value ) {
		return valuesByKeys.containsValue( value );
	}

	public void clear() {
		valuesByKeys.clear();
		orderedKeys.clear();
	}

	/**
	 * Copies entries in the other map's order. A duplicate key throws partway through, and the
	 * entries copied before it stay in this map.
	 */
	public void addOrderedNonOverwritingMap( final OrderedNonOverwritingMap<K, V> orderedNonOverwritingMap ) {
		for ( final K key : orderedNonOverwritingMap.getOrderedKeys() ) {
			if ( containsKey( key ) ) {
				throw new IllegalArgumentException( "Die Antwort hat bereits ein Feld mit dem Schlüssel '" + key + "'." );
			}
			putUnchecked( key, orderedNonOverwritingMap.get( key ) );
		}
	}

	@Override
	public String toString() {
		return toString( "OrderedNonOverwritingMap" );
	}

	/**
	 * Lists key=value pairs in insertion order, separated by ", ", after the given label.
	 */
	public String toString( final String kindOfObject ) {
		final StringBuilder builder = new StringBuilder();
		builder.append( kindOfObject + " [" );
		boolean first = true;
		for ( final K key : getOrderedKeys() ) {
			if ( first ) {
				first = false;
			} else {
				builder.append( ", " );
			}
			final V value = get( key );
			builder.append( key ).append( "=" ).append( value );
		}
		builder.append( "]" );
		return builder.toString();
	}

	/**
	 * Index 0 is the earliest inserted key; because keys are unique, removing it by value takes
	 * exactly that entry.
	 */
	public void removeOldestEntry() {
		if ( !isEmpty() ) {
			final K oldestKey = orderedKeys.get( 0 );
			orderedKeys.remove( oldestKey );
			valuesByKeys.remove( oldestKey );
		}
	}
}
