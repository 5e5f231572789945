package de.lormetia.swing.ui.highlightingeditor.io;

import java.io.File;
import java.util.Objects;

/**
 * Remembers the file last loaded or saved together with its time stamp, so the editor can tell
 * when the file was deleted, moved or changed by someone else.
 */
public class WatchFileOnDiskChange {

	/**
	 * Cleared by setEnabled(false); while it is false, neither check reports anything.
	 */
	private boolean enabled;
	private String filename;
	private long lastModified;

	public WatchFileOnDiskChange() {
		enabled = true;
		notLoaded();
	}

	/**
	 * Copies all three fields, so the copy equals the original until either of them remembers a
	 * new file.
	 */
	public WatchFileOnDiskChange(WatchFileOnDiskChange original) {
		this.enabled = original.enabled;
		this.filename = original.filename;
		this.lastModified = original.lastModified;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void loadedSuccessfully(String filename) {
		remember(filename);
	}

	public void savedSuccessfully(String filename) {
		remember(filename);
	}

	private void remember(String filename) {
		this.filename = filename;
		// File.lastModified gives 0 for a file that does not exist, so saving to a path that
		// failed to appear stores 0.
		lastModified = new File(filename).lastModified();
	}

	/**
	 * Forgets the file, so nothing is reported until the next load or save.
	 */
	public void notLoaded() {
		filename = "";
		lastModified = 0;
	}

	private boolean isWatching() {
		// An empty name means nothing loaded; the name is never null because no path here stores
		// null.
		return enabled && !filename.isEmpty();
	}

	public boolean doesFileNotExistAnymore() {
		return isWatching() && !new File(filename).exists();
	}

	/**
	 * The new time stamp is taken over, so each change made outside is reported only once.
	 */
	public boolean hasFileChangedOnDisk() {
		if (!isWatching()) {
			return false;
		}
		long actualLastModified = new File(filename).lastModified();
		// Any difference counts, not only a later stamp, so a file swapped for an older one is
		// reported too; a deleted file reads 0 and is reported once.
		if (actualLastModified == lastModified) {
			return false;
		}
		lastModified = actualLastModified;
		return true;
	}

	@Override
	public int hashCode() {
		return Objects.hash(enabled, filename, lastModified);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		WatchFileOnDiskChange other = (WatchFileOnDiskChange) obj;
		return enabled == other.enabled && lastModified == other.lastModified
				&& filename.equals(other.filename);
	}

}
