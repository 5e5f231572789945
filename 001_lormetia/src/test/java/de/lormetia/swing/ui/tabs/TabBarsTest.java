/*
 * Shows editor tab bars in a frame and checks a tab's title colour against the state of its
 * editor. EditorBarAndEditors adds an editor and a viewer to a TabBarWithEditors and loads their
 * files, and GrowingTabBarWithEditors adds an editor from its plus button. A tab counts as red
 * when the first label in its tab component has a red foreground. Edits and clicks run on the
 * event thread, and waits reuse HighlightingEditorTest.waitUntil.
 */
package de.lormetia.swing.ui.tabs;

import static de.lormetia.swing.GuiTestSupport.disposeAllWindows;
import static de.lormetia.swing.GuiTestSupport.find;
import static de.lormetia.swing.GuiTestSupport.onEdt;
import static de.lormetia.swing.ui.highlightingeditor.HighlightingEditorTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lormetia.swing.ui.buttons.painted.PlusButton;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;
import de.lormetia.swing.ui.tabs.bars.editors.GrowingTabBarWithEditors;
import de.lormetia.swing.ui.tabs.bars.editors.TabBarWithEditors;
import de.lormetia.swing.ui.tabs.close.CloseTabButton;
import de.lormetia.swing.ui.tabs.logic.EditorBarAndEditors;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;

import org.junit.After;
import org.junit.Test;

/**
 * Tab bars with editors; a tab turns red while its editor holds unsaved changes.
 */
public class TabBarsTest {

	@After
	public void disposeWindows() throws Exception {
		disposeAllWindows();
	}

	/**
	 * Called from within onEdt, so the frame is built on the event thread.
	 */
	private static void show(Component component) {
		JFrame frame = new JFrame("TabBars");
		frame.add(component);
		frame.setSize(600, 400);
		frame.setVisible(true);
	}

	/**
	 * Reads the foreground of the first label in the tab's component on the event thread.
	 */
	private static boolean isRed(JTabbedPane tabs, int index) throws Exception {
		return onEdt(() -> Color.RED.equals(
				find(tabs.getTabComponentAt(index), JLabel.class, l -> true).getForeground()));
	}

	/**
	 * Inserts at the caret of the first text pane in the component; the empty call that follows
	 * lets the work the edit queued run before the colour is checked.
	 */
	private static void type(Component shown, String text) throws Exception {
		onEdt(() -> find(shown, JTextPane.class, p -> true).replaceSelection(text));
		onEdt(() -> null);
	}

	@Test(timeout = 30000)
	public void editorTabsLoadTheirFilesAndTurnRedWhileUnsaved() throws Exception {
		File one = File.createTempFile("one", ".txt");
		File two = File.createTempFile("two", ".txt");
		one.deleteOnExit();
		two.deleteOnExit();
		Files.writeString(one.toPath(), "eins\n", StandardCharsets.ISO_8859_1);
		Files.writeString(two.toPath(), "zwei\n", StandardCharsets.ISO_8859_1);
		TabBarWithEditors bar = onEdt(() -> new TabBarWithEditors());
		EditorBarAndEditors editors = new EditorBarAndEditors(bar);
		HighlightingEditor editor = onEdt(() -> {
			// The editor is added under the file's bare name, and its full path is then attached
			// by that name. The viewer is added by path, and loading happens only after both are
			// in the bar.
			HighlightingEditor added = editors.addEditor(one.getName());
			editors.updateFilenameForBarename(one.getName(), one.getPath());
			editors.addViewer(two.getPath());
			editors.loadAllEditorFiles();
			show(bar.getComponent());
			return added;
		});
		JTabbedPane tabs = (JTabbedPane) bar.getComponent();
		// The viewer is found by the second file's bare name.
		HighlightingEditor viewer = editors.getEditorByBarename(two.getName());
		JTextPane viewerPane = find(viewer.getComponent(), JTextPane.class, p -> true);
		// The files load later, so the test waits until both texts are there.
		waitUntil(() -> editor.getText().startsWith("eins") && viewerPane.getText().startsWith("zwei"));
		// Loading is no change.
		assertFalse(editor.isContentChanged());
		assertFalse(isRed(tabs, 0));

		// The caret is at the start after loading, which is why the saved file begins with "neu
		// eins".
		type(editor.getComponent(), "neu ");
		assertTrue(isRed(tabs, 0));
		// The editor's own Save button, found by its text.
		onEdt(() -> find(editor.getComponent(), AbstractButton.class, b -> "Speichern".equals(b.getText())).doClick());
		assertFalse(isRed(tabs, 0));
		assertTrue(Files.readString(one.toPath(), StandardCharsets.ISO_8859_1).startsWith("neu eins"));

		// Closing the viewer's tab at index 1 leaves one tab.
		onEdt(() -> find(tabs.getTabComponentAt(1), CloseTabButton.class, b -> true).doClick());
		assertEquals(1, onEdt(() -> tabs.getTabCount()).intValue());
	}

	@Test(timeout = 30000)
	public void plusTabOfTheGrowingBarAddsAnEditorWhoseTabTurnsRed() throws Exception {
		GrowingTabBarWithEditors bar = onEdt(() -> {
			GrowingTabBarWithEditors growing = new GrowingTabBarWithEditors();
			show(growing.getComponent());
			return growing;
		});
		JTabbedPane tabs = (JTabbedPane) bar.getComponent();
		// Any plus button inside the tabs matches.
		onEdt(() -> find(tabs, PlusButton.class, b -> true).doClick());
		onEdt(() -> null);
		assertEquals(2, onEdt(() -> tabs.getTabCount()).intValue());
		// The new editor takes index 0, is titled "new 1" and is selected.
		assertEquals("new 1", onEdt(() -> tabs.getTitleAt(0)));
		assertEquals(0, onEdt(() -> tabs.getSelectedIndex()).intValue());
		assertFalse(isRed(tabs, 0));

		// Types into the component of tab 0, the new editor.
		type(onEdt(() -> tabs.getComponentAt(0)), "x");
		assertTrue(isRed(tabs, 0));
	}
}
