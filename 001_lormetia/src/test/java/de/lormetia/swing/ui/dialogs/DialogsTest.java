/*
 * Opens the swing library's dialogs and windows and drives them through their buttons, text areas
 * and key bindings. A thread started by user(...) waits for a modal dialog's content, acts on the
 * event thread and closes the dialog. finish is called once setVisible(true) has returned on the
 * test thread. Windows that do not block are driven from the test thread itself. Every window is
 * disposed after each test, so a later waitFor or click cannot hit one that was left over.
 */
package de.lormetia.swing.ui.dialogs;

import static de.lormetia.swing.GuiTestSupport.click;
import static de.lormetia.swing.GuiTestSupport.onEdt;
import static de.lormetia.swing.GuiTestSupport.user;
import static de.lormetia.swing.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lormetia.basics.logging.Logger;
import de.lormetia.swing.GuiTestSupport;
import de.lormetia.swing.GuiTestSupport.User;
import de.lormetia.swing.ui.dialogs.editor.EditorDialog;
import de.lormetia.swing.ui.dialogs.html.ShowHTMLDialog;
import de.lormetia.swing.ui.handler.error.GlassPaneDeactivatingErrorHandler;
import de.lormetia.swing.ui.key.KeybingingDefinitions;
import de.lormetia.swing.ui.selector.Selector;
import de.lormetia.swing.ui.selector.StartPoint;
import de.lormetia.swing.ui.text.WorkOnTextGui;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Test;

/**
 * The dialogs and windows of the swing library, driven as a user would: a modal dialog is
 * answered from another thread while the test thread waits in setVisible(true).
 */
public class DialogsTest {

	@After
	public void closeWindows() throws Exception {
		GuiTestSupport.disposeAllWindows();
	}

	/** The panel is shown, and setVisible(true) of a modal dialog returns only once it is closed. */
	@Test(timeout = 30000)
	public void panelDialogShowsThePanelAndBlocksUntilClosed() throws Throwable {
		JPanel panel = new JPanel();
		panel.add(new JLabel("Inhalt"));
		// Built on the event thread; setVisible is then called from the test thread so that it
		// blocks there.
		PanelDialog dialog = onEdt(() -> new PanelDialog(panel, null, new Point(40, 40), null, "Panel"));
		AtomicBoolean returned = new AtomicBoolean();
		User user = user(() -> {
			waitFor(JLabel.class, label -> "Inhalt".equals(label.getText()));
			// The pause gives setVisible time to return too early before the flag is read; only
			// after that is the dialog closed.
			Thread.sleep(200);
			assertFalse("setVisible kehrte zurück, während der Dialog offen war", returned.get());
			click("Schließen");
		});
		dialog.setVisible(true);
		returned.set(true);
		user.finish();
		// Closing disposes the dialog rather than only hiding it.
		assertFalse(dialog.getWindowAsComponent().isDisplayable());
	}

	/** The same with a frame, which does not block. */
	@Test(timeout = 30000)
	public void panelFrameShowsThePanelAndClosesWithItsButton() throws Exception {
		JPanel panel = new JPanel();
		panel.add(new JLabel("Im Rahmen"));
		PanelFrame frame = onEdt(() -> new PanelFrame(panel, new Point(40, 40), "Rahmen"));
		// A frame's setVisible returns at once, so the test thread looks for the label and clicks
		// the button itself.
		onEdt(() -> frame.setVisible(true));
		waitFor(JLabel.class, label -> "Im Rahmen".equals(label.getText()));
		click("Schließen");
		assertFalse(onEdt(() -> frame.getWindowAsComponent().isDisplayable()));
	}

	/**
	 * The handler lifts the glass pane and shows the report with message, stack trace, the
	 * subclass's addition and the log file; the special reaction runs after the dialog is closed.
	 */
	@Test(timeout = 30000)
	public void errorHandlerShowsTheReportOverADeactivatedGlassPane() throws Exception {
		PanelFrame frame = onEdt(() -> new PanelFrame(new JPanel(), new Point(0, 0), "Rahmen"));
		onEdt(() -> frame.setVisible(true));
		List<String> logged = new ArrayList<>();
		CountDownLatch reacted = new CountDownLatch(1);
		// The anonymous subclass supplies its own ErrorDialog so the report gets an extra line.
		// The reaction counts the latch down, which shows when it ran.
		GlassPaneDeactivatingErrorHandler handler = new GlassPaneDeactivatingErrorHandler(null,
				frame.getWindowAsComponent(), frame.getGlassPane(), createLogger(logged)) {
			@Override
			protected ErrorDialog createErrorDialog(String message, Exception e) {
				return new ErrorDialog(message, e, null, calculateLocation()) {
					// Set only after ErrorDialog's constructor, so the report must be built later.
					private final String addition = "Zusatz der Unterklasse";

					@Override
					protected void addToReport(StringBuilder report) {
						report.append(addition);
					}
				};
			}
		}.setReactOnError(reacted::countDown);
		// Shows the glass pane that the handler has to lift again.
		onEdt(() -> frame.startLongTimeProcess("Bitte warten"));
		assertTrue(onEdt(() -> frame.getGlassPane().isVisible()));

		// Called from the test thread, and it does not block here, since the test goes on to find
		// the report while it is open.
		handler.error("Es ging schief", new IllegalStateException("die Ursache"));

		JTextArea reportArea = waitFor(JTextArea.class, area -> area.getText().contains("Es ging schief"));
		String report = reportArea.getText();
		// The log file name in the report comes from the logger's getLogFileName.
		assertTrue(report, report.contains("IllegalStateException") && report.contains("die Ursache")
				&& report.contains("Zusatz der Unterklasse") && report.contains("/tmp/test.log"));
		assertFalse(onEdt(() -> frame.getGlassPane().isVisible()));
		// The reaction has not run while the report is still open.
		assertEquals(1, reacted.getCount());
		// The button is searched from the report area, so the frame's own close button, which has
		// the same label, is not the one clicked.
		click(reportArea, "Schließen");
		assertTrue(reacted.await(10, TimeUnit.SECONDS));
		// The handler logs a line made of "Fehler: ", the message and a separator.
		assertTrue(logged.toString(), logged.get(0).startsWith("Fehler: Es ging schief - "));
	}

	/**
	 * Collects every logged text in the list whatever its level, and reports a fixed log file name
	 * for the report check.
	 */
	private static Logger createLogger(List<String> logged) {
		return new Logger() {
			@Override
			public void log(String text) {
				logged.add(text);
			}

			@Override
			public void log(String text, int level) {
				logged.add(text);
			}

			@Override
			public String getLogFileName() {
				return "/tmp/test.log";
			}
		};
	}

	/** The editor dialog hands the edited text to its reaktor on OK. */
	@Test(timeout = 30000)
	public void editorDialogPassesTheEditedTextOnOk() throws Throwable {
		AtomicReference<String> edited = new AtomicReference<>();
		// The reaktor edited::set receives the text when OK is pressed.
		EditorDialog dialog = onEdt(() -> new EditorDialog("Bearbeiten", new Point(0, 0), null, "alter Text",
				edited::set));
		User user = user(() -> {
			// The area is found by its start text, changed on the event thread, and then OK closes
			// the dialog.
			JTextArea area = waitFor(JTextArea.class, a -> "alter Text".equals(a.getText()));
			onEdt(() -> area.setText("neuer Text"));
			click("OK");
		});
		dialog.setVisible(true);
		user.finish();
		assertEquals("neuer Text", edited.get());
	}

	/** WorkOnTextGui runs its worker off the event thread and shows the result. */
	@Test(timeout = 30000)
	public void workOnTextGuiReplacesTheTextWithTheWorkersResult() throws Exception {
		// The worker turns the text into upper case.
		WorkOnTextGui gui = onEdt(() -> new WorkOnTextGui(text -> text.toUpperCase()));
		onEdt(() -> {
			gui.setTitle("Großschreibung");
			gui.setButtonText("Umwandeln");
			gui.setVisible(true);
		});
		// Any editor pane matches, so the window must hold only one.
		JEditorPane editor = waitFor(JEditorPane.class, pane -> true);
		onEdt(() -> editor.setText("klein"));
		click("Umwandeln");
		// The result arrives later from the worker, so the test waits for it.
		waitFor(JEditorPane.class, pane -> "KLEIN".equals(pane.getText()));
		// The glass pane is hidden again once the work is done.
		assertFalse(onEdt(() -> gui.getGlassPane().isVisible()));
	}

	/** A failing worker is reported, and the window can be used again. */
	@Test(timeout = 30000)
	public void workOnTextGuiReportsAFailingWorker() throws Exception {
		// parseInt throws NumberFormatException for text that is not a number, so this worker
		// fails on the input typed below.
		WorkOnTextGui gui = onEdt(() -> new WorkOnTextGui(text -> Integer.toString(Integer.parseInt(text))));
		onEdt(() -> {
			gui.setButtonText("Umwandeln");
			gui.setVisible(true);
		});
		JEditorPane editor = waitFor(JEditorPane.class, pane -> true);
		onEdt(() -> editor.setText("keine Zahl"));
		click("Umwandeln");
		// The report shows the exception's class name.
		JTextArea report = waitFor(JTextArea.class, area -> area.getText().contains("NumberFormatException"));
		assertFalse(onEdt(() -> gui.getGlassPane().isVisible()));
		// Searched from the report area, so the button is looked for in the report's window.
		click(report, "Schließen");
	}

	/** 100 entries need two pages; deselecting page 1 leaves the entries of page 2. */
	@Test(timeout = 30000)
	public void selectionVerificationDialogReturnsTheCheckedEntries() throws Throwable {
		List<String> entries = new ArrayList<>();
		// 100 entries are more than one page holds, so the dialog opens with two pages.
		for (int i = 1; i <= 100; i++) {
			entries.add("Eintrag " + i);
		}
		SelectionVerificationDialog dialog = onEdt(() -> new SelectionVerificationDialog(entries, "Auswahl"));
		User user = user(() -> {
			// The title carries the page number and the page count.
			waitFor(JDialog.class, d -> "Auswahl Seite 1 / 2".equals(d.getTitle()));
			// The button is matched by its full HTML text.
			click("<html>Auf dieser Seite alles <b>ab</b>wählen</html>");
			click("OK");
		});
		dialog.setVisible(true);
		user.finish();
		assertTrue(dialog.userPressedOk());
		// Page 1 holds the first 68 entries (indices 0 to 67). Deselecting it leaves the 32
		// entries 69 to 100, which is subList(68, 100).
		assertEquals(entries.subList(68, 100), dialog.getSelectedThings());
	}

	/** The HTML dialog shows the page and, after the toggle, its source; a missing page is caught. */
	@Test(timeout = 30000)
	public void showHtmlDialogShowsPageAndSource() throws Exception {
		ShowHTMLDialog dialog = onEdt(() -> new ShowHTMLDialog("Hilfe", null, new Point(0, 0)));
		// A file URL for a page that does not exist; showHtml must cope with it, and the HTML
		// string shown next replaces it.
		URL missingPage = new File("fehlt.html").toURI().toURL();
		onEdt(() -> dialog.showHtml(missingPage));
		onEdt(() -> dialog.showHtml("<html><body><h1>Hallo Welt</h1></body></html>"));
		dialog.setVisible(true);
		waitFor(JEditorPane.class, pane -> pane.getText().contains("Hallo Welt"));
		// The toggle swaps the rendered page for a text area holding its source.
		click("HTML / Sourcecode");
		waitFor(JTextArea.class, area -> area.isShowing() && area.getText().contains("<h1>Hallo Welt</h1>"));
		click("Beenden");
	}

	/** A click on a start point closes the selector and runs the start point. */
	@Test(timeout = 30000)
	public void selectorStartsTheChosenStartPoint() throws Exception {
		CountDownLatch started = new CountDownLatch(1);
		Selector selector = new Selector(2);
		// The first start point does nothing; the second counts the latch down, so only the chosen
		// one is seen to run.
		selector.createGui(Arrays.asList(new StartPoint("Erstes Programm", () -> {
		}), new StartPoint("Zweites Programm", started::countDown)));
		selector.setVisible(true);
		AbstractButton button = waitFor(AbstractButton.class, b -> b.getText().contains("Zweites Programm"));
		// Clicking runs the chosen start point, which is then waited for through the latch.
		onEdt(() -> button.doClick());
		assertTrue(started.await(10, TimeUnit.SECONDS));
		// The button no longer shows once the selector has closed.
		assertFalse(onEdt(() -> button.isShowing()));
	}

	/** Escape, bound on the root pane by addEscapeBehaviour, closes a modal dialog. */
	@Test(timeout = 30000)
	public void escapeClosesAModalDialog() throws Throwable {
		PanelDialog dialog = onEdt(() -> new PanelDialog(new JPanel(), null, new Point(0, 0), null, "Escape"));
		User user = user(() -> {
			JRootPane rootPane = waitFor(JRootPane.class, pane -> true);
			onEdt(() -> {
				// Looks up the action bound to Escape in the root pane's window-wide input map and
				// calls it directly, with no real key event.
				Object key = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
						.get(KeybingingDefinitions.KEYSTROKE_ESCAPE);
				rootPane.getActionMap().get(key).actionPerformed(new ActionEvent(rootPane, 0, "escape"));
			});
		});
		// Returns only once the Escape action has closed the dialog.
		dialog.setVisible(true);
		user.finish();
		assertFalse(dialog.getWindowAsComponent().isDisplayable());
	}
}
