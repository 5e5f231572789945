/*
 * Checks the editor's main window: the menus and parts shown at start, the ways to clear the graph
 * and to ask about quitting, canvas sizes, the text and help dialogs, cancelling a half-drawn edge
 * and the error report dialogs. Each test starts from an empty graph in ADD_VERTEX mode, so a
 * click on free space adds a vertex. Dialogs are handled inside answer; option picks a JOptionPane
 * answer and yields the dialog's message text, as the checks on its result show.
 */
package de.lormetia.math.graph.ged.ui;

import static de.lormetia.math.graph.ged.ui.GedDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.math.graph.ged.start.Ged;
import de.lormetia.math.graph.ged.ui.graphpanel.EditModus;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * The window, new graph, canvas size, text view, help pages, interrupting, the quit question and
 * the error reports.
 */
public class GedWindowTest {

	@Rule
	public Timeout timeout = Timeout.seconds(60);

	@Before
	public void newGraph() {
		menu("Neuer, leerer Graph");
		mode(EditModus.ADD_VERTEX);
	}

	@Test
	public void startShowsMenusButtonsPanelAndStatusAndLogs() {
		// Fetches the main window once for the checks below.
		JFrame frame = frame();
		assertTrue(frame.isShowing());
		List<String> menus = new ArrayList<>();
		// Collects the menu titles in bar order, so the check covers their order as well as their
		// names.
		for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
			menus.add(frame.getJMenuBar().getMenu(i).getText());
		}
		assertEquals(List.of("Datei", "Bearbeiten", "Ansicht", "Extra", "Hilfe"), menus);
		assertTrue(panel().isShowing());
		assertTrue(EditModus.INSPECT.getToggleButton().isShowing());
		assertTrue(iconButton(13).isShowing());
		// A label reading "Ecke einfügen" is showing after ADD_VERTEX was chosen.
		assertTrue(find(frame, JLabel.class, "Ecke einfügen").isShowing());
		// Exactly one log file exists under home/.ged/logs, and it records that the GUI was
		// created.
		File[] logs = new File(home, ".ged/logs").listFiles();
		assertEquals(1, logs.length);
		assertTrue(FileHelper.readFileToString(logs[0].getPath()).contains("Gui created"));
	}

	@Test
	public void newGraphByMenuKeyButtonAndDelete() {
		// Four ways to clear the graph: the menu, Ctrl+N, icon button 0 and the frame's "Löschen"
		// button; each one is checked going from one vertex to none.
		List<Runnable> ways = List.of(() -> menu("Neuer, leerer Graph"), () -> key(KeyEvent.VK_N,
				InputEvent.CTRL_DOWN_MASK), () -> edt(iconButton(0)::doClick),
				() -> edt(() -> press(frame(), "Löschen")));
		for (Runnable way : ways) {
			click(100, 100);
			assertEquals(1, graph().getNumberOfVertices());
			way.run();
			assertEquals(0, graph().getNumberOfVertices());
		}
	}

	@Test
	public void canvasSize() {
		// Each menu item sets the panel to exactly its size.
		menu("Canvasgröße auf 800x600 setzen");
		assertEquals(800, panel().getWidth());
		assertEquals(600, panel().getHeight());
		menu("Canvasgröße auf 600x450 setzen");
		assertEquals(600, panel().getWidth());
	}

	@Test
	public void graphAsText() {
		click(100, 100);
		// The text view reports the vertex count, here 1.
		answer(() -> menu("Graphen als Textausgabe ansehen"), dialog -> {
			String text = find(dialog, JTextComponent.class, "").getText();
			assertTrue(text, text.contains("Anzahl Ecken : 1"));
			press(dialog, "OK");
		});
	}

	@Test
	public void helpPagesAndAbout() {
		// Each row pairs a help menu item with a text its HTML page must contain; "Beenden" closes
		// the page.
		String[][] pages = { { "Hilfe ...", "Ecke verschmelzen" }, { "Todo ...", ".ged2" },
				{ "Historie ...", "ged4" } };
		for (String[] page : pages) {
			answer(() -> menu(page[0]), dialog -> {
				String html = find(dialog, JEditorPane.class, "").getText();
				assertTrue(page[0], html.contains(page[1]));
				press(dialog, "Beenden");
			});
		}
		// The about box is a message dialog whose text contains a version line.
		answer(() -> menu("Über GED ..."), dialog -> assertTrue(option(dialog, JOptionPane.OK_OPTION)
				.contains("Version: ")));
	}

	@Test
	public void interruptDropsTheHalfDrawnEdge() {
		click(100, 100);
		click(300, 100);
		mode(EditModus.ADD_EDGE_TO_VERTEX);
		// This click picks vertex 0 as the start of an edge, and the interrupt must drop that
		// start.
		click(100, 100);
		menu("Bearbeitung abbrechen");
		click(300, 100);
		click(100, 100);
		// Had the start stayed, the click on (300,100) would have finished 0→1; instead the next
		// two clicks draw 1→0.
		assertEquals(1, graph().getNumberOfEdges());
		assertTrue(graph().existsEdge(1, 0));
		assertFalse(graph().existsEdge(0, 1));
	}

	@Test
	public void quitAsksByMenuAltF4AndCloseButton() {
		// The menu, Alt+F4 and a WINDOW_CLOSING event each ask the same question; answering no
		// keeps the window open.
		List<Runnable> ways = List.of(() -> menu("Programm beenden"), () -> key(KeyEvent.VK_F4,
				InputEvent.ALT_DOWN_MASK), () -> edt(() -> frame().dispatchEvent(new WindowEvent(frame(),
						WindowEvent.WINDOW_CLOSING))));
		for (Runnable way : ways) {
			answer(way, dialog -> assertEquals("Wollen Sie das Programm wirklich beenden?",
					option(dialog, JOptionPane.NO_OPTION)));
			assertTrue(frame().isShowing());
		}
	}

	@Test
	public void errorInThePanelReportsTheGraph() {
		click(100, 100);
		click(300, 100);
		mode(EditModus.ADD_EDGE_TO_VERTEX);
		// Draws 0→1, then starts the same edge again at vertex 0.
		click(100, 100);
		click(300, 100);
		click(100, 100);
		// The same edge a second time is refused by the graph.
		answer(() -> click(300, 100), dialog -> {
			// The report holds the graph's message and the graph as text, including the line of
			// the existing edge 0→1.
			String report = find(dialog, JTextArea.class, "").getText();
			assertTrue(report, report.contains("Es ist bereits eine Kante"));
			assertTrue(report, report.contains("e;startVertex=0;endVertex=1"));
			press(dialog, "Schließen");
		});
		// The refused edge is not added.
		assertEquals(1, graph().getNumberOfEdges());
	}

	@Test
	public void errorAtStartIsReportedWithoutGraph() throws Exception {
		// Opens the window before user.home is changed.
		frame();
		// This local home hides the driver's home field inside the method.
		String home = System.getProperty("user.home");
		File notAFolder = File.createTempFile("ged", ".txt");
		// user.home now names a plain file, so the program's folder below it cannot be created,
		// and the report has no graph to include.
		System.setProperty("user.home", notAFolder.getPath());
		try {
			answer(() -> Ged.main(new String[0]), dialog -> {
				String report = find(dialog, JTextArea.class, "").getText();
				assertTrue(report, report.contains("nicht angelegt werden"));
				assertTrue(report, report.contains("no graph"));
				press(dialog, "Schließen");
			});
		} finally {
			// Restoring the property and deleting the file give later tests the real home again.
			System.setProperty("user.home", home);
			notAFolder.delete();
		}
	}
}
