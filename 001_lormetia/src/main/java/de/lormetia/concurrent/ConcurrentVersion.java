/*
 * Holds the Concurrent library's fixed version record, created once for each instance.
 */
package de.lormetia.concurrent;

import de.lormetia.basics.logic.Version;

/**
 * Die Version der Library "Concurrent".
 */
public class ConcurrentVersion {
	private final Version version = new Version("002", "Dezember 2016");
	
	public Version getVersion() {
		return version;
	}
}
