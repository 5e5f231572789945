/*
 * Builds a HighlightingEditor with Java highlighting in a frame, with a text field below it to
 * take the focus, and works it through typing, buttons, its context menu, a file chooser, a
 * charset dialog and reload questions. Edits run on the event thread, each followed by an empty
 * event-thread call. Delayed work such as highlighting and undo steps is awaited with waitUntil or
 * sleeps. Dialogs that a button's click opens are answered from a user(...) thread, and focus is
 * moved with real mouse clicks through Robot. HighlightingViewer and WaitingUserInputTimer are
 * also tested on their own.
 */
package de.lormetia.swing.ui.highlightingeditor;

import static de.lormetia.swing.GuiTestSupport.click;
import static de.lormetia.swing.GuiTestSupport.disposeAllWindows;
import static de.lormetia.swing.GuiTestSupport.find;
import static de.lormetia.swing.GuiTestSupport.onEdt;
import static de.lormetia.swing.GuiTestSupport.user;
import static de.lormetia.swing.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lormetia.swing.GuiTestSupport.User;
import de.lormetia.swing.clipboard.Clipboard;
import de.lormetia.swing.ui.highlightingeditor.syntax.highlighting.HighlightingFactory;
import de.lormetia.swing.ui.timer.WaitingUserInputTimer;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.After;
import org.junit.Test;

/**
 * The highlighting editor in a frame, used as a user uses it. Modal dialogs are answered
 * from a second thread.
 */
public class HighlightingEditorTest {

	/**
	 * Set by showEditor, so each test that calls it works on a fresh editor.
	 */
	private HighlightingEditor editor;
	/**
	 * The editor's text pane, which the typing and the checks work on directly.
	 */
	private JTextPane pane;
	/**
	 * A text field in the frame's south, there only to take the focus away from the editor.
	 */
	private JTextField elsewhere;

	@After
	public void disposeWindows() throws Exception {
		disposeAllWindows();
	}

	private void showEditor() throws Exception {
		onEdt(() -> {
			editor = new HighlightingEditor();
			editor.useSyntaxHighlighting(new HighlightingFactory().create(HighlightingFactory.JAVA));
			elsewhere = new JTextField();
			JFrame frame = new JFrame("HighlightingEditor");
			frame.add(editor.getComponent());
			frame.add(elsewhere, "South");
			frame.setSize(600, 400);
			frame.setVisible(true);
			// The first JTextPane inside the editor's component.
			pane = find(editor.getComponent(), JTextPane.class, p -> true);
			return null;
		});
		onEdt(() -> null); // the blank start text is shown
	}

	private void type(String text) throws Exception {
		// replaceSelection inserts at the caret, as typing would; the empty call that follows lets
		// work the edit queued on the event thread run first.
		onEdt(() -> pane.replaceSelection(text));
		onEdt(() -> null);
	}

	/**
	 * Takes the first button whose tool tip or text matches.
	 */
	private void clickButton(String toolTipOrText) throws Exception {
		onEdt(() -> find(editor.getComponent(), AbstractButton.class,
				b -> toolTipOrText.equals(b.getToolTipText()) || toolTipOrText.equals(b.getText())).doClick());
	}

	private boolean isEnabled(String toolTip) throws Exception {
		return onEdt(() -> find(editor.getComponent(), AbstractButton.class,
				b -> toolTip.equals(b.getToolTipText())).isEnabled());
	}

	private void contextMenu(String item) throws Exception {
		// Clicks an item of the pane's popup menu without showing the menu.
		onEdt(() -> find(pane.getComponentPopupMenu(), JMenuItem.class, i -> item.equals(i.getText())).doClick());
	}

	@Test(timeout = 30000)
	public void typeHighlightUndoRedoFontSizeContextMenuAndSave() throws Exception {
		showEditor();
		type("int a = 1; // #1 mit #");
		assertTrue(editor.isContentChanged());
		// Both come with a delay: the keyword "int" at position 0 turns bold, and the undo button
		// is enabled.
		waitUntil(() -> isBold(0) && isEnabledQuietly("Rückgängig"));
		// A real '#' stays after highlighting.
		assertEquals("int a = 1; // #1 mit #", editor.getText());
		// Position 4 is the identifier 'a', which stays plain.
		assertFalse(isBold(4));

		// A single undo removes the whole line that was typed with one replaceSelection.
		clickButton("Rückgängig");
		assertEquals("", editor.getText());
		assertTrue(isEnabled("Wiederholen"));
		clickButton("Wiederholen");
		assertEquals("int a = 1; // #1 mit #", editor.getText());

		clickButton("Schrift vergrößern");
		// One click gives size 17 in both the editor and its pane.
		assertEquals(17, editor.getFontSize());
		assertEquals(17, onEdt(() -> pane.getFont().getSize()).intValue());

		contextMenu("Alles auswählen");
		// Select all and then cut leave the editor empty and put the whole text on the clipboard.
		contextMenu("Ausschneiden");
		assertEquals("", editor.getText());
		assertEquals("int a = 1; // #1 mit #", Clipboard.getContent());
		contextMenu("Einfügen");
		assertEquals("int a = 1; // #1 mit #", editor.getText());

		File file = File.createTempFile("editor", ".java");
		file.deleteOnExit();
		// Sets only the file name, so Save writes there without a chooser.
		editor.setFilenameButDoNotDoAnythingElse(file.getPath());
		Thread.sleep(1500); // the paste's undo step is taken before saving
		clickButton("Speichern");
		assertFalse(editor.isContentChanged());
		// The saved bytes, read as ISO-8859-1, equal the typed text.
		assertEquals("int a = 1; // #1 mit #", Files.readString(file.toPath(), StandardCharsets.ISO_8859_1));

		// A font size change is no edit.
		clickButton("Schrift verkleinern");
		// Gives any delayed work from the font change time to run before the test checks that it
		// left no change and no undo step.
		Thread.sleep(1500);
		onEdt(() -> null);
		assertFalse(editor.isContentChanged());
		assertFalse(isEnabled("Rückgängig"));
	}

	@Test(timeout = 40000)
	public void openWithCharsetDialogAndReloadAfterOutsideChangeOnce() throws Throwable {
		showEditor();
		File file = File.createTempFile("editor", ".txt");
		file.deleteOnExit();
		// UTF-8 content with characters outside ASCII, so the charset chosen on opening changes
		// the text that is read.
		Files.writeString(file.toPath(), "Grüße\n", StandardCharsets.UTF_8);
		String lineBreak = System.lineSeparator();

		// Cancelling the charset dialog opens with the default charset.
		User user = user(() -> {
			chooseFile(file);
			click("Abbrechen");
		});
		clickButton("Öffnen");
		user.finish();
		// The expected text is the UTF-8 file read with the default charset, and its line break is
		// read as the system's line separator.
		waitUntil(() -> editor.getText().equals("GrÃ¼Ã\u009fe" + lineBreak));

		user = user(() -> {
			chooseFile(file);
			// Choosing UTF-8 gives the text as it was written.
			click("UTF-8");
			click("OK");
		});
		clickButton("Öffnen");
		user.finish();
		waitUntil(() -> editor.getText().equals("Grüße" + lineBreak));
		assertFalse(editor.isContentChanged());
		focusElsewhereAndBack(); // unchanged on disk: no question
		waitUntil(() -> pane.isFocusOwner());

		// The modification time is set 10 s ahead, so it is later than the one the editor saw on
		// opening.
		changeOutside(file, "neu\n", 10000);
		// YES makes the editor load the changed file again.
		user = user(() -> answer(JOptionPane.YES_OPTION));
		focusElsewhereAndBack();
		user.finish();
		waitUntil(() -> editor.getText().equals("neu" + lineBreak));

		// 20 s ahead, so it is also later than the previous change's +10 s.
		changeOutside(file, "noch neuer\n", 20000);
		// NO keeps the text in the editor.
		user = user(() -> answer(JOptionPane.NO_OPTION));
		focusElsewhereAndBack();
		user.finish();
		// Answered "no": the same change is not asked about again.
		focusElsewhereAndBack();
		waitUntil(() -> pane.isFocusOwner());
		// The pause gives a late question time to appear before the test checks that none is
		// showing.
		Thread.sleep(500);
		// No showing window may contain an option pane.
		assertFalse(onEdt(() -> Arrays.stream(Window.getWindows())
				.anyMatch(w -> w.isShowing() && null != find(w, JOptionPane.class, q -> true))));
		assertEquals("neu" + lineBreak, editor.getText());
	}

	@Test(timeout = 30000)
	public void newFileOnNonEmptyEditorIsUnchangedWithoutUndoStep() throws Exception {
		showEditor();
		// Waiting for the undo step makes sure the editor has something for Neu to clear.
		type("class A");
		waitUntil(() -> isEnabledQuietly("Rückgängig"));
		clickButton("Neu");
		Thread.sleep(1500); // longer than the pause before highlighting
		onEdt(() -> null);
		assertEquals("", editor.getText());
		assertFalse(editor.isContentChanged());
		assertFalse(isEnabled("Rückgängig"));
	}

	/** A text set on the event thread right after the editor is built stays. */
	@Test(timeout = 10000)
	public void textSetRightAfterBuildingStays() throws Exception {
		// The text is set in the same event-thread task that builds the editor, before the event
		// queue runs again.
		HighlightingEditor built = onEdt(() -> {
			HighlightingEditor fresh = new HighlightingEditor();
			fresh.setText("class A");
			return fresh;
		});
		// Lets queued event-thread work run; after that the text must still be there.
		onEdt(() -> null);
		assertEquals("class A", built.getText());
		// Text set with setText counts as a change.
		assertTrue(built.isContentChanged());
	}

	@Test(timeout = 10000)
	public void cuttingInTheViewerOnlyCopies() throws Exception {
		File file = File.createTempFile("viewer", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "nur lesen".getBytes(StandardCharsets.ISO_8859_1));
		HighlightingViewer viewer = onEdt(() -> new HighlightingViewer());
		onEdt(() -> viewer.openFile(file.getPath()));
		JTextPane viewerPane = onEdt(() -> find(viewer.getComponent(), JTextPane.class, p -> true));
		onEdt(() -> {
			// Selects the first three characters, "nur", and uses the viewer's cut item.
			viewer.select(0, 3);
			find(viewerPane.getComponentPopupMenu(), JMenuItem.class, i -> "Ausschneiden".equals(i.getText())).doClick();
		});
		assertEquals("nur", Clipboard.getContent());
		// Compared without surrounding white space; the viewer's text itself must be unchanged.
		assertEquals("nur lesen", onEdt(() -> viewerPane.getText()).strip());
	}

	@Test(timeout = 10000)
	public void waitingTimerRunsOnceAfterTheLastRestartOffTheEventThread() throws Exception {
		AtomicInteger runs = new AtomicInteger();
		AtomicReference<Thread> runner = new AtomicReference<>();
		AtomicReference<Boolean> onEventThread = new AtomicReference<>();
		// Records how often the task ran, on which thread, and whether that was the event thread.
		WaitingUserInputTimer timer = new WaitingUserInputTimer(() -> {
			runs.incrementAndGet();
			runner.set(Thread.currentThread());
			onEventThread.set(SwingUtilities.isEventDispatchThread());
		}, 300);
		// With a 300 ms delay: the restart comes 200 ms after creation, and 200 ms later only 200
		// ms have passed since the restart, so the task has not yet run.
		Thread.sleep(200);
		timer.restart();
		Thread.sleep(200);
		assertEquals(0, runs.get());
		// After the timer has stopped, another 400 ms show that no second run follows.
		waitUntil(() -> timer.hasStopped());
		Thread.sleep(400);
		assertEquals(1, runs.get());
		assertFalse(onEventThread.get());
		// The task ran on a daemon thread that is not the event thread.
		assertTrue(runner.get().isDaemon());

		// Cancelled before its 100 ms are up; 300 ms later it has stopped and the count is still
		// 1.
		WaitingUserInputTimer cancelled = new WaitingUserInputTimer(() -> runs.incrementAndGet(), 100);
		cancelled.cancel();
		Thread.sleep(300);
		assertTrue(cancelled.hasStopped());
		assertEquals(1, runs.get());
	}

	/**
	 * Reads the bold attribute of the character at the position on the event thread. Checked
	 * exceptions are wrapped so the check fits in a BooleanSupplier.
	 */
	private boolean isBold(int position) {
		try {
			return onEdt(() -> StyleConstants.isBold(((StyledDocument) pane.getDocument())
					.getCharacterElement(position).getAttributes()));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Wraps the checked exceptions of isEnabled so it can be used inside waitUntil.
	 */
	private boolean isEnabledQuietly(String toolTip) {
		try {
			return isEnabled(toolTip);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The assertion fails when the file system refuses the new modification time.
	 */
	private static void changeOutside(File file, String content, long ahead) throws Exception {
		Files.writeString(file.toPath(), content, StandardCharsets.ISO_8859_1);
		assertTrue(file.setLastModified(System.currentTimeMillis() + ahead));
	}

	/** Clicks into the field below the editor, then back into the text, as the user would. */
	private void focusElsewhereAndBack() throws Exception {
		// Without a window manager the focus comes back late after a dialog, so click until it stays.
		for (int tries = 0; !elsewhere.isFocusOwner(); tries++) {
			// Gives up after 20 clicks that did not move the focus.
			assertTrue(tries < 20);
			clickWithMouse(elsewhere);
			Thread.sleep(300);
		}
		// A click into the pane brings the focus back to the editor.
		clickWithMouse(pane);
	}

	private static void clickWithMouse(Component component) throws Exception {
		// Real mouse events through Robot, 5 pixels in from the component's top-left corner on
		// screen.
		Point point = onEdt(() -> component.getLocationOnScreen());
		Robot robot = new Robot();
		robot.mouseMove(point.x + 5, point.y + 5);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}

	private static void chooseFile(File file) throws Exception {
		// Any chooser matches; the file is selected and approved on the event thread.
		JFileChooser chooser = waitFor(JFileChooser.class, c -> true);
		onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	private static void answer(int option) throws Exception {
		// Setting the value of the option pane answers the question with that option.
		JOptionPane question = waitFor(JOptionPane.class, q -> true);
		onEdt(() -> question.setValue(option));
	}

	/**
	 * Public static so TabBarsTest can use it too. It checks the condition on the calling thread
	 * every 50 ms and fails after 8 s.
	 */
	public static void waitUntil(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 8000;
		while (!condition.getAsBoolean()) {
			assertTrue("Zustand nicht erreicht", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}
}
