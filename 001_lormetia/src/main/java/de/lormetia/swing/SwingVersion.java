/*
 * Holds one fixed version value and returns that same instance on every call.
 */
package de.lormetia.swing;

import de.lormetia.basics.logic.Version;

public class SwingVersion {
	private final Version version = new Version("541", "Juli 2019");

	public Version getVersion() {
		return version;
	}
}
