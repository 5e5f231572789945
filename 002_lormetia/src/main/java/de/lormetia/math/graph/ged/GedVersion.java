/*
 * Holds one fixed Version value, created per instance and returned unchanged.
 */
package de.lormetia.math.graph.ged;

import de.lormetia.basics.logic.Version;

public class GedVersion {

	private final Version version = new Version("0.2.33", "Juli 2019");

	public Version getVersion() {
		return version;
	}
}
