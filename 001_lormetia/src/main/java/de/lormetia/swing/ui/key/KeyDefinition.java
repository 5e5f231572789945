/*
 * Immutable pair of a key code and a modifier value, with value-based equals and hashCode so
 * instances can serve as map keys or set elements.
 */
package de.lormetia.swing.ui.key;

public class KeyDefinition {
	private final int keyCode;
	private final int modifier;
	
	public KeyDefinition(int keyCode, int modifier) {
		this.keyCode = keyCode;
		this.modifier = modifier;
	}
	
	public int getKeyCode() {
		return keyCode;
	}
	
	public int getModifier() {
		return modifier;
	}
	
	@Override
	public String toString() {
		return "KeyDefinition [keyCode=" + keyCode + ", modifier=" + modifier
				+ "]";
	}
	
	@Override
	public int hashCode() {
		// Standard 31-based combination. For example, keyCode 36 and modifier 0 give
		// 31*(31*1+36)+0 = 2077.
		final int prime = 31;
		int result = 1;
		result = prime * result + keyCode;
		result = prime * result + modifier;
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		// Requires an exact class match, so an instance of a subclass never equals a KeyDefinition
		// even when its values are the same.
		if (getClass() != obj.getClass()) return false;
		KeyDefinition other = (KeyDefinition) obj;
		if (keyCode != other.keyCode) return false;
		if (modifier != other.modifier) return false;
		return true;
	}
}
