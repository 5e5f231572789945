package de.lormetia.basics.system;

/**
 * Enumeration for the known operation systems.
 */
public enum OperationSystem {
	/**
	 * Windows-Betriebssystem.
	 */
	WINDOWS,
	/**
	 * MAC OS X-Betriebssystem.
	 */
	OSX,
	/**
	 * Unbekanntes Betriebssystem.
	 */
	UNKNOWN

}
