/*
 * Holds one fixed Version object for the math package and returns it on request.
 */
package de.lormetia.math;

import de.lormetia.basics.logic.Version;

public class MathVersion {
	private final Version version = new Version("20", "April 2019");

	public Version getVersion() {
		return version;
	}
}
