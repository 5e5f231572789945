package de.lormetia.basics.serializable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Library to save a Serializable object to file.
 */
public class SaveSerializableObject {
	/**
	 * Name of the data file.
	 */
	private String filename;

	/**
	 * Default Constructor.
	 *
	 * @param filename Name of the data file.
	 */
	public SaveSerializableObject(final String filename) {
		this.filename = filename;
	}

	/**
	 * Save the data file.
	 *
	 * @param serializableObject The object to save to data file.
	 */
	public void save(final Serializable serializableObject) {
		OutputStream file = null;
		ObjectOutputStream objectOutputStream = null;
		try {
			// FileOutputStream truncates an existing file, so a failed write leaves the previous
			// content lost.
			file = new FileOutputStream(filename);
			objectOutputStream = new ObjectOutputStream(file);
			objectOutputStream.writeObject(serializableObject);
		} catch (final IOException ioExc) {
			ioExc.printStackTrace();
			throw new RuntimeException("Fehler beim Speichern eines persistenten Objektes.",
					ioExc);
		} finally {
			// Unlike loading, a failure while closing is rethrown, because an unflushed close can
			// mean the object was not written completely.
			try {
				if (null != objectOutputStream) {
					objectOutputStream.close();
				}
				if (null != file) {
					file.close();
				}
			} catch (final Exception exc) {
				throw new RuntimeException(exc);
			}
		}
	}

}
