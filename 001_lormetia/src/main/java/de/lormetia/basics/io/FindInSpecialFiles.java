/*
 * Walks a directory tree recursively and reports lines, in files with a given name ending, that
 * contain a plain string or match a regular expression. Each public search first handles the
 * matching files of one directory, reading each completely through FineFileReader. It then
 * recurses into every subdirectory and gathers all hits into one list.
 */
package de.lormetia.basics.io;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Eine Klasse zum Suchen von Zeilen in Dateien mit einer bestimmten Endung
 * nach einem String oder einem regulären Ausdruck.
 * 
 */
public class FindInSpecialFiles {

	private final FilenameFilter filter;
	private final FilenameFilter dirFilter;

	public FindInSpecialFiles(final String ending) {
		filter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// This is a plain, case-sensitive suffix test on the name: an ending of ".txt"
				// accepts "a.txt" but not "a.TXT".
				return name.endsWith(ending);
			}
		};
		dirFilter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return new File(dir.getPath() + File.separator + name)
						.isDirectory();
			}
		};
	}

	public List<FileSearchResult> find(String pathname, String searchString) {
		List<FileSearchResult> results = new ArrayList<FileSearchResult>();
		File dir = new File(pathname);
		// File.list returns null when pathname is not a readable directory; it has nothing to
		// search, and the rest of the search goes on.
		if (null == dir.list()) {
			return results;
		}
		// Files come before subdirectories, so each directory's own hits appear ahead of the hits
		// found below it.
		for (String filename : dir.list(filter)) {
			results.addAll(findInOneFile(dir.getPath() + File.separator
					+ filename, searchString));
		}
		for (String directory : dir.list(dirFilter)) {
			results.addAll(find(dir.getPath() + File.separator + directory,
					searchString));
		}
		return results;
	}

	private List<FileSearchResult> findInOneFile(String filename,
			String searchString) {
		List<FileSearchResult> results = new ArrayList<FileSearchResult>();
		FineFileReader reader = new FineFileReader(filename);
		List<String> lines;
		try {
			lines = reader.readFileToListOfStrings();
		} finally {
			reader.close();
		}
		// Counting starts at 1 so lineNumber matches the usual editor numbering. Each line yields
		// at most one result, however often the string occurs in it.
		int lineNumber = 0;
		for (String line : lines) {
			++lineNumber;
			if (line.contains(searchString))
				results.add(new FileSearchResult(filename, lineNumber, line));
		}
		return results;
	}

	public List<FilePatternSearchResult> findWithPattern(String pathname,
			Pattern pattern) {
		List<FilePatternSearchResult> results = new ArrayList<FilePatternSearchResult>();
		File dir = new File(pathname);
		if (null == dir.list()) {
			return results;
		}
		for (String filename : dir.list(filter)) {
			results.addAll(findWithPatternInOneFile(dir.getPath()
					+ File.separator + filename, pattern));
		}
		for (String directory : dir.list(dirFilter)) {
			results.addAll(findWithPattern(dir.getPath() + File.separator
					+ directory, pattern));
		}
		return results;
	}

	private List<FilePatternSearchResult> findWithPatternInOneFile(
			String filename, Pattern pattern) {
		List<FilePatternSearchResult> results = new ArrayList<FilePatternSearchResult>();
		FineFileReader reader = new FineFileReader(filename);
		List<String> lines;
		try {
			lines = reader.readFileToListOfStrings();
		} finally {
			reader.close();
		}
		int lineNumber = 0;
		for (String line : lines) {
			++lineNumber;
			Matcher matcher = pattern.matcher(line);
			// Every match on a line adds its own result. The pattern must contain at least one
			// capturing group, because group(1) is stored: with pattern "id=(\d+)", the line "id=1
			// id=2" yields two results holding "1" and "2".
			while (matcher.find())
				results.add(new FilePatternSearchResult(filename, lineNumber,
						line, matcher.group(1)));
		}
		return results;
	}

}
