/*
 * Keeps a registry of editors and viewers, keyed by bare file name, in step with a tab bar. Each
 * add method rejects a known bare name, builds the editor with a monospace font of size 20, adds
 * it as a tab and then records it. Full file names are stored per bare name and used by the load
 * methods, which open each editor's file either in turn or on one new thread per editor. Removal
 * drops an entry from both the list and the tab bar by bare name.
 */
package de.lormetia.swing.ui.tabs.logic;

import de.lormetia.basics.debug.DebugHelper;
import de.lormetia.basics.io.FileHelper;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditorWithoutButtonBar;
import de.lormetia.swing.ui.highlightingeditor.HighlightingViewer;
import de.lormetia.swing.ui.highlightingeditor.syntax.SyntaxHighlighting;
import de.lormetia.swing.ui.highlightingeditor.syntax.highlighting.HighlightingFactory;
import de.lormetia.swing.ui.tabs.bars.editors.TabBarWithEditors;

import java.util.ArrayList;
import java.util.List;

public class EditorBarAndEditors {

	private static final int DEFAULT_FONT_SIZE = 20;

	private static final boolean DEBUG = true;
	
	/**
	 * Kept in insertion order; the bare names in it are unique because every add method checks
	 * first.
	 */
	private final List<EditorAndFilename> editors;
	private final TabBarWithEditors tabBar;

	public EditorBarAndEditors(TabBarWithEditors tabBar) {
		this.tabBar = tabBar;
		editors = new ArrayList<>();
	}

	public HighlightingEditor addEditor(String barename) {
		checkForKnownBarename(barename);
		HighlightingEditor editor = createEditor(barename);
		addToTabBar(editor);
		addToEditors(barename, editor);
		return editor;
	}

	private HighlightingEditor createEditor(String barename) {
		HighlightingEditor editor = new HighlightingEditor();
		initEditorFont(editor);
		editor.useSyntaxHighlighting(generateSyntaxHighlighting());
		editor.setFilenameButDoNotDoAnythingElse(barename);
		return editor;
	}
	
	public HighlightingEditor addEditorWithoutButtonBar(String barename) {
		checkForKnownBarename(barename);
		HighlightingEditor editor = createEditorWithoutButtonBar(barename);
		addToTabBar(editor);
		addToEditors(barename, editor);
		return editor;
	}

	private HighlightingEditor createEditorWithoutButtonBar(String barename) {
		HighlightingEditor editor = new HighlightingEditorWithoutButtonBar();
		initEditorFont(editor);
		editor.useSyntaxHighlighting(generateSyntaxHighlighting());
		editor.setFilenameButDoNotDoAnythingElse(barename);
		return editor;
	}

	/**
	 * Takes a full file name: the bare name names the tab, the file name is kept for
	 * loadAllEditorFiles. Unlike the editor variants it sets no syntax highlighting.
	 */
	public HighlightingEditor addViewer(String filename) {
		String barename = FileHelper.getBareName(filename);
		checkForKnownBarename(barename);
		HighlightingViewer viewer = createViewer(barename);
		addToTabBar(viewer);
		addToEditors(barename, viewer);
		// Must follow addToEditors, because the lookup searches the list and throws for a bare
		// name not yet recorded.
		updateFilenameForBarename(barename, filename);
		return viewer;
	}
	
	private HighlightingViewer createViewer(String barename) {
		HighlightingViewer viewer = new HighlightingViewer();
		initEditorFont(viewer);
		viewer.setFilenameButDoNotDoAnythingElse(barename);
		return viewer;
	}
	
	private void checkForKnownBarename(String barename) {
		for (EditorAndFilename eaf : editors) {
			if (eaf.getBarename().equals(barename)) {
				// Thrown before anything is created, so the tab bar and the list stay unchanged on
				// a duplicate.
				throw new IllegalArgumentException("Der Dateiname ohne Pfad '" + barename + "' ist bereits in verwendung, daher wird die Aufnahme von '" + barename + "' abgelent.");
			}
		}
	}

	private void initEditorFont(HighlightingEditor editor) {
		editor.useMonospaceFont();
		editor.setFontSize(DEFAULT_FONT_SIZE);
	}

	private SyntaxHighlighting generateSyntaxHighlighting() {
		return new HighlightingFactory().create(HighlightingFactory.WZ_PREPARATION);
	}
	
	private HighlightingEditor addToTabBar(HighlightingEditor editor) {
		// The tabulator from the object returned by the tab bar is registered with the editor as
		// its change-state displayer.
		editor.addChangeStateDisplayer(tabBar.addTab(editor).getTabulator());
		return editor;
	}
	
	private void addToEditors(String barename, HighlightingEditor editor) {
		EditorAndFilename eaf = new EditorAndFilename(editor, barename);
		editors.add(eaf);
	}

	public void updateFilenameForBarename(String barename, String filename) {
		say("update filename " + barename + " -> " + filename);
		getByBarename(barename).setFilename(filename);
	}

	private EditorAndFilename getByBarename(String barename) {
		for (EditorAndFilename eaf : editors) {
			// A null bare name throws a NullPointerException here rather than the
			// IllegalArgumentException below.
			if (barename.equals(eaf.getBarename())) {
				return eaf;
			}
		}
		throw new IllegalArgumentException("Der Dateiname ohne Pfad '" + barename + "' ist nicht bekannt.");
	}

	public void loadAllEditorFiles() {
		for (EditorAndFilename eaf : editors) {
			loadEditorFile(eaf);
		}
	}

	public void loadAllEditorFilesInThreads() {
		for (EditorAndFilename eaf : editors) {
			loadEditorFileInThread(eaf);
		}
	}
	
	private void loadEditorFileInThread(EditorAndFilename eaf) {
		// Returns without waiting, so files may finish loading in any order and after this call
		// has returned.
		new Thread(() -> loadEditorFile(eaf)).start();
	}

	private void loadEditorFile(EditorAndFilename eaf) {
		HighlightingEditor editor = eaf.getEditor();
		String filename = eaf.getFilename();
		say("lese Datei " + filename);
		// Uses whatever file name was stored for this bare name; it must be set through
		// updateFilenameForBarename before this runs.
		editor.openFile(filename);
	}

	public void removeEditorByBarename(String barename) {
		removeEditorByBarenameFromEditorList(barename);
		// The tab bar is told to remove the tab even when no list entry matched the name.
		tabBar.removeTab(barename);
	}

	private void removeEditorByBarenameFromEditorList(String barename) {
		for (EditorAndFilename eaf : editors) {
			if (barename.equals(eaf.getBarename())) {
				// Returning at once stops the loop after the list changes, which would otherwise
				// fail on the next iteration; only the first match is removed.
				editors.remove(eaf);
				return;
			}
		}
	}

	public List<String> getBarenames() {
		List<String> barenames = new ArrayList<>();
		for (EditorAndFilename eaf : editors) {
			barenames.add(eaf.getBarename());
		}
		return barenames;
	}

	public List<HighlightingEditor> getEditors() {
		// A new list on each call, so changing it does not touch the registry.
		List<HighlightingEditor> allEditors = new ArrayList<>();
		for (EditorAndFilename eaf : editors) {
			allEditors.add(eaf.getEditor());
		}
		return allEditors;
	}

	public boolean contains(HighlightingEditor editor) {
		return getEditors().contains(editor);
	}

	public void focusSelectedEditor() {
		tabBar.focusSelectedEditor();
	}

	public boolean containsBarename(String barename) {
		for (EditorAndFilename eaf : editors) {
			if (barename.equals(eaf.getBarename())) {
				return true;
			}
		}
		return false;
	}

	public HighlightingEditor getEditorByBarename(String barename) {
		for (EditorAndFilename eaf : editors) {
			if (barename.equals(eaf.getBarename())) {
				return eaf.getEditor();
			}
		}
		// Unknown names throw instead of returning null.
		throw new IllegalArgumentException("Der Barename '" + barename + "' ist unbekannt.");
	}

	private void say(String text) {
		// DEBUG is true, so every call prints its text with class, method and time.
		if (DEBUG) {
			DebugHelper.sayWithClassAndMethodAndTime(text);
		}
	}

}
