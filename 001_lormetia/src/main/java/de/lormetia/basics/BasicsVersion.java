/*
 * Holds one fixed Version value that callers read through a getter.
 */
package de.lormetia.basics;

import de.lormetia.basics.logic.Version;

public class BasicsVersion {
	private final Version version = new Version( "806", "Juli 2019" );

	public Version getVersion() {
		return version;
	}
}
