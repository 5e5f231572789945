package de.lormetia.basics.collections.data;

import java.util.Objects;

/**
 * Ein Paar aus Schlüssel und Wert; zwei Paare sind gleich, wenn Schlüssel und Wert gleich sind.
 */
public class KeyAndValue<T> {
	private final String key;
	private final T value;

	public KeyAndValue(String key, T value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public T getValue() {
		return value;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof KeyAndValue)) {
			return false;
		}
		KeyAndValue<?> other = (KeyAndValue<?>) object;
		// Objects.equals allows null for key and value. Two pairs with null keys and equal values
		// are equal.
		return Objects.equals(key, other.key) && Objects.equals(value, other.value);
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal pairs share a hash code.
		return Objects.hash(key, value);
	}

	@Override
	public String toString() {
		return "KeyAndValue [key=" + key + ", value=" + value + "]";
	}
}
