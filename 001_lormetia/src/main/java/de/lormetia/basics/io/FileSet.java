/*
 * Keeps an insertion-ordered list of file names without duplicates. add, contains and remove run
 * names through normalize first, so stored names and lookups are in the same form.
 */
package de.lormetia.basics.io;

import de.lormetia.basics.text.Text;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FileSet implements Iterable<String>, Serializable {

	/** Serial-Version-UID */
	private static final long serialVersionUID = 3045240775849454776L;

	private final List<String> fileNames = new ArrayList<String>();

	public FileSet(List<String> fileNames) {
		for (String fileName : fileNames)
			add(fileName);
	}

	public FileSet(String... fileNames) {
		this(Arrays.asList(fileNames));
	}

	public void add(String fileName) {
		String fileNameNormalized = normalize(fileName);
		// A duplicate is rejected with an exception rather than ignored. The check runs after
		// normalizing, so two names that normalize to the same string count as the same file.
		if (fileNames.contains(fileNameNormalized))
			throw new IllegalArgumentException("Die Datei " + fileNameNormalized
					+ " ist schon im FileSet vorhanden!");
		fileNames.add(fileNameNormalized);
	}

	private String normalize(String fileName) {
		return Text.allBackslashesToSlashes(fileName);
	}

	/**
	 * Unlike add, this skips names already present instead of throwing. It copies them without
	 * normalizing again, because the other set stored them in normalized form already.
	 */
	public void addAll(FileSet fileSet) {
		for (String fileName : fileSet)
			if (!fileNames.contains(fileName))
				fileNames.add(fileName);
	}

	public boolean contains(String fileName) {
		return fileNames.contains(normalize(fileName));
	}

	@Override
	public Iterator<String> iterator() {
		return fileNames.iterator();
	}

	public int size() {
		return fileNames.size();
	}

	public String get(int pos) {
		return fileNames.get(pos);
	}

	@Override
	public String toString() {
		return "FileSet [fileNames=" + fileNames + "]";
	}

	public boolean remove(String fileName) {
		return fileNames.remove(normalize(fileName));
	}

	public void clear() {
		fileNames.clear();
	}

	public boolean isEmpty() {
		return fileNames.isEmpty();
	}

	/**
	 * Sorts in place by natural String order, so iteration and get(pos) follow the new order
	 * afterwards.
	 */
	public void sort() {
		Collections.sort(fileNames);
	}

}
