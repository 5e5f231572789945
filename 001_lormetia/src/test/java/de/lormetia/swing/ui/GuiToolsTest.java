/*
 * Drives GuiTools' file choosers, its quit question and a FileSelection as a user would. The call
 * that opens a modal chooser or question runs on the test thread and blocks there. Meanwhile a
 * second thread, started by user(...), finds the open window and answers it on the event thread.
 * answer and answerOpenChooser hold this pattern for choosers. After each test every window is
 * disposed, so none is left over for the next test's search.
 */
package de.lormetia.swing.ui;

import static de.lormetia.swing.GuiTestSupport.find;
import static de.lormetia.swing.GuiTestSupport.onEdt;
import static de.lormetia.swing.GuiTestSupport.user;
import static de.lormetia.swing.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lormetia.basics.text.Text;
import de.lormetia.swing.GuiTestSupport;
import de.lormetia.swing.GuiTestSupport.User;
import de.lormetia.swing.ui.components.selections.FileSelection;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * GuiTools' choosers and questions and the file selection built on them, answered from
 * another thread.
 */
public class GuiToolsTest {
	/**
	 * A fresh empty folder per test, used as the choosers' start directory and for the files that
	 * are chosen.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void closeWindows() throws Exception {
		GuiTestSupport.disposeAllWindows();
	}

	/** Every caller tests the result with isEmpty(), so a cancelled chooser must give "". */
	@Test(timeout = 60000)
	public void everyFileChooserGivesAnEmptyStringWhenCancelled() throws Throwable {
		String dir = folder.getRoot().getPath();
		FileFilter filter = GuiTools.createAllFileFilter();
		// Seven calls, one per chooser variant, some with a null first argument; each is answered
		// with a cancel and must give "".
		List<Callable<String>> choosers = Arrays.asList(
				() -> GuiTools.openFile(dir, filter),
				() -> GuiTools.openFileWithExtension(".txt", new File(dir)),
				() -> GuiTools.openFileWithExtension(null, ".ged4", dir),
				() -> GuiTools.openDirectory(dir),
				() -> GuiTools.saveFileAs(null, dir, filter),
				() -> GuiTools.saveFileAsWithTitle("Titel", null, dir, filter),
				() -> GuiTools.saveFileAsWithTitle("Titel", null, dir, filter, "vorschlag.txt"));
		for (Callable<String> chooser : choosers) {
			assertEquals("", answer(chooser, c -> c.cancelSelection()));
		}
	}

	/** The chosen path comes back; the extension filter takes the dot and ignores case. */
	@Test(timeout = 30000)
	public void chosenFileIsReturnedAndTheUserIsAsked() throws Throwable {
		// Upper-case extension on disk, while the filter below is built from lower-case ".png".
		File chosen = folder.newFile("bild.PNG");
		String path = answer(() -> GuiTools.saveFileAsWithTitle("Speichern", null, folder.getRoot().getPath(),
				GuiTools.createExtensionFileFilter(".png"), "vorschlag.png"), c -> {
					// The suggested name is already the selected file when the chooser opens; the
					// answer then replaces it with the real file.
					assertEquals("vorschlag.png", c.getSelectedFile().getName());
					c.setSelectedFile(chosen);
					c.approveSelection();
				});
		assertEquals(chosen.getPath(), path);
		FileFilter filter = GuiTools.createExtensionFileFilter(".png");
		// A directory passes the extension filter as well as a matching file.
		assertTrue(filter.accept(chosen) && filter.accept(folder.getRoot()));
		assertFalse(filter.accept(folder.newFile("bild.jpg")));

		// The quit question is recognised by its message text; answering YES must make
		// askUserToQuit return true.
		User user = user(() -> {
			JOptionPane pane = waitFor(JOptionPane.class, p -> String.valueOf(p.getMessage()).contains("beenden"));
			onEdt(() -> pane.setValue(JOptionPane.YES_OPTION));
		});
		assertTrue(GuiTools.askUserToQuit(null));
		user.finish();
	}

	/** The selection's button opens a chooser; a choice fills the field, a cancel keeps it. */
	@Test(timeout = 30000)
	public void fileSelectionTakesTheChosenFileAndKeepsItOnCancel() throws Throwable {
		File chosen = folder.newFile("daten.txt");
		FileSelection selection = onEdt(() -> new FileSelection("Datei", ".txt"));
		JButton button = find(selection.getPanel(), JButton.class, b -> "ändern".equals(b.getText()));

		// The click goes through invokeLater because it opens a modal chooser. Running it with
		// onEdt would make this thread wait for the click to end, but the click ends only once
		// this same thread has answered the chooser.
		SwingUtilities.invokeLater(button::doClick);
		answerOpenChooser(c -> {
			c.setSelectedFile(chosen);
			c.approveSelection();
		});
		String expected = Text.nicePath(chosen.getPath());
		// The field is filled after the chooser closes, so the test polls for the Text.nicePath
		// form of the path.
		waitUntil(() -> expected.equals(selection.getText()));

		SwingUtilities.invokeLater(button::doClick);
		answerOpenChooser(JFileChooser::cancelSelection);
		// After a cancel the field still holds the path of the earlier choice.
		assertEquals(expected, onEdt(selection::getText));
	}

	private interface ChooserAnswer {
		void answer(JFileChooser chooser);
	}

	/**
	 * The user thread starts first and waits for the chooser that chooser.call() opens on this
	 * thread. finish is reached only after the call has returned.
	 */
	private static String answer(Callable<String> chooser, ChooserAnswer answer) throws Throwable {
		User user = user(() -> answerOpenChooser(answer));
		String result = chooser.call();
		user.finish();
		return result;
	}

	private static void answerOpenChooser(ChooserAnswer answer) throws Exception {
		// Any chooser matches, so only one may be open at a time.
		JFileChooser chooser = waitFor(JFileChooser.class, c -> true);
		onEdt(() -> answer.answer(chooser));
		// Returns only once the answered chooser is no longer showing.
		waitUntil(() -> !chooser.isShowing());
	}

	/**
	 * Checks the condition on the event thread every 50 ms, with no limit of its own; the test's
	 * timeout ends a wait that never succeeds.
	 */
	private static void waitUntil(Callable<Boolean> condition) throws Exception {
		while (!onEdt(condition)) {
			Thread.sleep(50);
		}
	}
}
