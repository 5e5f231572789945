/*
 * Exercises the text file helpers on files in a JUnit temporary folder. It covers writing and
 * reading with a charset, field lines, appending, reading from the classpath and from standard
 * input, comparing, searching by text and by pattern, and saving serializable objects. The folder
 * is created anew for each test, so the tests do not see each other's files.
 */
package de.lormetia.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.lormetia.basics.io.Charset;
import de.lormetia.basics.io.ContinuousFileAppender;
import de.lormetia.basics.io.FileFromJarReader;
import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.io.FilePatternSearchResult;
import de.lormetia.basics.io.FileSearchResult;
import de.lormetia.basics.io.FileSet;
import de.lormetia.basics.io.FindInSpecialFiles;
import de.lormetia.basics.io.FineFileReader;
import de.lormetia.basics.io.FineFileWriter;
import de.lormetia.basics.io.StdInReader;
import de.lormetia.basics.io.TextFileCompare;
import de.lormetia.basics.io.exceptions.IORuntimeException;
import de.lormetia.basics.serializable.LoadSerializableObject;
import de.lormetia.basics.serializable.SaveSerializableObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Text files, comparing, finding, serializable objects.
 */
public class FilesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Only builds a path inside the temporary folder; no file is created.
	 */
	private String path(String name) {
		return new File(folder.getRoot(), name).getPath();
	}

	@Test
	public void writeAndReadTextFilesWithCharset() throws Exception {
		String file = path("a.txt");
		FileHelper.writeTextToFile("Grüße\nzwei", file, Charset.UTF_8);
		assertEquals("Grüße", Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8).get(0));
		String lineSeparator = System.lineSeparator();
		// The text read back ends every line, the last one included, with the platform's line
		// separator, even though "\n" was written.
		assertEquals("Grüße" + lineSeparator + "zwei" + lineSeparator, FileHelper.readFileToString(file, Charset.UTF_8));

		FineFileWriter writer = new FineFileWriter(file);
		// The empty middle field is kept. The fields are joined by tabs, as the line "x\t\tGrüße"
		// read later shows.
		writer.writeFieldsLine("x", "", "Grüße");
		// write puts the number without a line break, so the "dazu" appended later lands on the
		// same line, giving "42dazu".
		writer.write(42);
		writer.close();
		FineFileReader reader = new FineFileReader(file);
		assertEquals(Arrays.asList("x", "", "Grüße"), reader.readFieldsLine());
		assertEquals("42", reader.readNextLine());
		assertNull(reader.readNextLine());
		// Two lines were read before null came back, so the line number stays at 2.
		assertEquals(2, reader.getLineNumber());
		reader.close();

		FileHelper.appendLineToFile("dazu", file);
		assertEquals(Arrays.asList("x\t\tGrüße", "42dazu"), new FineFileReader(file).readFileToListOfStrings());

		// An anonymous subclass writes from its instance initializer while it is being
		// constructed, and no reference to it is kept. The assertion after it shows that the
		// earlier content is gone, that lines end in "\n", and that the separator is 80 dashes
		// with an empty line on each side.
		new ContinuousFileAppender(file) {
			{
				writeln("Tagebuch");
				writeSeparatorLine();
			}
		};
		assertEquals("Tagebuch\n\n" + "-".repeat(80) + "\n\n", FileHelper.readFileToString(file));
		// lines.txt is loaded as a resource next to the FilesTest class, not from the temporary
		// folder.
		assertEquals(Arrays.asList("eins", "zwei"),
				new FileFromJarReader(FilesTest.class, "lines.txt", Charset.UTF_8).readFileToListOfStrings());

		InputStream in = System.in;
		// Standard input is swapped for a fixed byte stream and restored in finally, so the real
		// input comes back even if the assertion fails.
		System.setIn(new ByteArrayInputStream("eingabe\n".getBytes()));
		try {
			assertEquals("eingabe", new StdInReader().readNextLine());
		}
		finally {
			System.setIn(in);
		}
	}

	@Test(expected = IORuntimeException.class)
	public void missingFileFailsOnOpening() {
		// A missing file fails at once in the constructor with IORuntimeException, not on the
		// first read.
		new FineFileReader(path("fehlt.txt"));
	}

	@Test
	public void compareTextFiles() {
		FileHelper.writeTextToFile("a\nb\n", path("1"));
		FileHelper.writeTextToFile("a\nb\n", path("2"));
		FileHelper.writeTextToFile("a\nb\nc\n", path("3"));
		TextFileCompare compare = new TextFileCompare();
		assertTrue(compare.isContentEqual(path("1"), path("2")));
		assertFalse(compare.isContentEqual(path("1"), path("3")));
		// A missing file compares as not equal instead of throwing.
		assertFalse(compare.isContentEqual(path("1"), path("fehlt")));
	}

	@Test
	public void findFilesAndLines() throws Exception {
		folder.newFolder("sub");
		// The .java files hold three hits, one of them in a sub folder. c.txt is never counted,
		// because only files ending in ".java" are searched.
		FileHelper.writeTextToFile("kein\nTreffer: 17\n", path("sub/a.java"));
		FileHelper.writeTextToFile("Treffer: 4 Treffer: 5\n", path("b.java"));
		FileHelper.writeTextToFile("Treffer: 9\n", path("c.txt"));
		FindInSpecialFiles find = new FindInSpecialFiles(".java");
		List<FileSearchResult> results = find.find(folder.getRoot().getPath(), "Treffer");
		assertEquals(2, results.size());
		List<String> groups = new ArrayList<>();
		for (FilePatternSearchResult result : find.findWithPattern(folder.getRoot().getPath(),
				Pattern.compile("Treffer: (\\d+)"))) {
			groups.add(result.getFoundGroup() + "@" + result.getLineNumber());
		}
		// The entries are sorted as strings so the assertion does not depend on the order in which
		// files are visited.
		groups.sort(null);
		assertEquals(Arrays.asList("17@2", "4@1", "5@1"), groups);
		// A folder that does not exist gives empty results rather than an exception.
		assertTrue(find.find(path("fehlt"), "Treffer").isEmpty());
		assertTrue(find.findWithPattern(path("fehlt"), Pattern.compile("Treffer: (\\d+)")).isEmpty());

		// Backslashes and slashes are treated alike, so "C:\\a\\b.txt" is found as "C:/a/b.txt".
		FileSet fileSet = new FileSet("C:\\a\\b.txt", "x.txt");
		assertTrue(fileSet.contains("C:/a/b.txt"));
		assertEquals(2, fileSet.size());
	}

	@Test
	public void saveAndLoadSerializableObjects() {
		String file = path("objekt.ser");
		// The list written to the file is read back as an equal list.
		new SaveSerializableObject(file).save(new ArrayList<>(Arrays.asList("a", "b")));
		assertEquals(Arrays.asList("a", "b"), new LoadSerializableObject(file).load());
	}
}
