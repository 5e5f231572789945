/*
 * Editor tabs behind a bar whose last tab is a placeholder: GrowingTabBar calls createNewTab with
 * a title, which is made unique, placed under basePath as a file name for a new
 * HighlightingEditor, and added as a tab. Every created editor is also kept in editors, so
 * setBasePath can move all their file names to another directory.
 */
package de.lormetia.swing.ui.tabs.bars.editors;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;
import de.lormetia.swing.ui.tabs.bars.generic.GrowingTabBar;
import de.lormetia.swing.ui.tabs.bars.generic.TabBar;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class GrowingTabBarWithEditors extends TabBarWithEditorsBase {
	private static final int DEFAULT_FONT_SIZE = 20;
	private String basePath;
	private final List<HighlightingEditor> editors;

	public GrowingTabBarWithEditors() {
		this(true);
	}

	public GrowingTabBarWithEditors(boolean showCloseButton) {
		setShowCloseButton(showCloseButton);
		setTabBar(createTabBar(showCloseButton));
		createAndAddChangeListener();
		// Directory for new editors until setBasePath replaces it.
		basePath = "c:";
		editors = new ArrayList<>();
	}

	private TabBar<Component> createTabBar(boolean showCloseButton) {
		return new GrowingTabBar<Component>(showCloseButton, title -> createNewTab(title));
	}

	private void createNewTab(String title) {
		// GrowingTabBar turns a wish such as "new 1" into "new 3" when "new 1" and "new 2" are
		// taken; other titles get "_" appended.
		HighlightingEditor editor = createEditor(getTabBar().generateNotUsedTitle(title));
		// The tab's Tabulator is registered with the editor, so editor state can be shown in the
		// tab header.
		editor.addChangeStateDisplayer(addTab(editor).getTabulator());
		editors.add(editor);
	}

	private HighlightingEditor createEditor(String title) {
		HighlightingEditor editor = new HighlightingEditor();
		editor.useMonospaceFont();
		editor.setFontSize(DEFAULT_FONT_SIZE);
		editor.setFilenameButDoNotDoAnythingElse(FileHelper.concatPathes(basePath, title));
		return editor;
	}

	public void setBasePath(String basePath) {
		this.basePath = basePath;
		// Only the directory changes; each editor keeps its bare file name, and the tab titles are
		// left as they are.
		for (HighlightingEditor editor : editors) {
			editor.setFilenameButDoNotDoAnythingElse(FileHelper.concatPathes(basePath,
					FileHelper.getBareName(editor.getFilename())));
		}
	}
}
