/*
 * Holds one fixed Version object for the algorithm package and returns it on request.
 */
package de.lormetia.algorithm;

import de.lormetia.basics.logic.Version;

public class AlgorithmVersion {
	
	private final Version version = new Version("16", "Mai 2019");
	
	public Version getVersion() {
		return version;
	}

}
