package de.lormetia.basics.serializable;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Library to load a Serializable object from file.
 */
public class LoadSerializableObject {
	/**
	 * Name of the data file.
	 */
	private String filename;

	/**
	 * Default Constructor.
	 *
	 * @param filename Name of the data file.
	 */
	public LoadSerializableObject(final String filename) {
		this.filename = filename;
	}

	/**
	 * Load the data file.
	 *
	 * @return Object saved in data file.
	 */
	public Serializable load() {
		// Both streams stay null until opened, so the finally block closes only what was actually
		// created.
		InputStream file = null;
		ObjectInputStream objectInputStream = null;
		Object theStoredObject = null;
		try {
			file = new FileInputStream(filename);
			objectInputStream = new ObjectInputStream(file);
			theStoredObject = objectInputStream.readObject();
		} catch (final Exception exc) {
			throw new RuntimeException("Fehler beim Laden eines persistenten Objektes.", exc);
		} finally {
			try {
				if (null != objectInputStream) {
					objectInputStream.close();
				}
				if (null != file) {
					file.close();
				}
			} catch (final Exception exc) {
				// Fehler beim Schließen ignorieren !!!
			}
		}
		// The cast fails with ClassCastException if the stored object does not implement
		// Serializable.
		return (Serializable) theStoredObject;
	}

}
