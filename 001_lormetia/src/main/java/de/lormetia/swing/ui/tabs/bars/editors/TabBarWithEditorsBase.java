/*
 * Shared logic for tab bars whose tabs each hold a HighlightingEditor. Subclass constructors call
 * setShowCloseButton, then setTabBar, then createAndAddChangeListener, because tabulators read the
 * flag and the listener needs the bar. addTab names each tab after the editor's bare file name.
 * Each selection change moves keyboard focus to the selected editor, and the close buttons remove
 * tabs by that name.
 */
package de.lormetia.swing.ui.tabs.bars.editors;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;
import de.lormetia.swing.ui.tabs.Tabulator;
import de.lormetia.swing.ui.tabs.bars.generic.TabBar;
import de.lormetia.swing.ui.tabs.close.CloseButtonReaktor;
import de.lormetia.swing.ui.tabs.elements.TabElements;
import de.lormetia.swing.ui.tabs.elements.TabElementsWithEditor;

import java.awt.Component;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class TabBarWithEditorsBase {
	private boolean showCloseButton;
	private TabBar<Component> tabBar;

	protected void setShowCloseButton(boolean showCloseButton) {
		this.showCloseButton = showCloseButton;
	}

	protected boolean isShowCloseButton() {
		return showCloseButton;
	}

	protected TabBar<Component> getTabBar() {
		return tabBar;
	}

	protected void setTabBar(TabBar<Component> tabBar) {
		this.tabBar = tabBar;
	}

	protected void createAndAddChangeListener() {
		tabBar.addChangeListener(createChangeListener());
	}

	private ChangeListener createChangeListener() {
		return new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent arg0) {
				reactOnTabChange();
			}

		};
	}

	private void reactOnTabChange() {
		TabElements selectedTabElements = tabBar.getSelectedTabElements();
		// A null result, which GrowingTabBar returns while its placeholder tab is selected, fails
		// the instanceof test, so no focus is requested then.
		if (null != selectedTabElements && selectedTabElements instanceof TabElementsWithEditor) {
			// Fokus wird spaeter im GUI-Thread angefordert.
			HighlightingEditor editor = ((TabElementsWithEditor) selectedTabElements).getEditor();
			SwingUtilities.invokeLater(() -> editor.requestFocusInWindow());
		}
	}

	/**
	 * TabBar.addTab throws IllegalArgumentException when another tab already uses the editor's
	 * bare file name; the returned elements give callers the tab's Tabulator.
	 */
	public TabElementsWithEditor addTab(HighlightingEditor editor) {
		TabElementsWithEditor tabElements = createNewTabElements(editor);
		tabBar.addTab(tabElements);
		return tabElements;
	}

	private TabElementsWithEditor createNewTabElements(HighlightingEditor editor) {
		String bareName = FileHelper.getBareName(editor.getFilename());
		Tabulator tabulator = createTabulator(bareName);
		return new TabElementsWithEditor(bareName, tabulator, editor);
	}

	private Tabulator createTabulator(String title) {
		String identifier = "Title: " + title;
		if (showCloseButton) {
			return new Tabulator(identifier, title, createCloseReaktor(title), showCloseButton);
		} else {
			return new Tabulator(identifier, title, showCloseButton);
		}
	}

	private CloseButtonReaktor createCloseReaktor(String title) {
		return new CloseButtonReaktor() {

			@Override
			public void closeButtonPressed(String tabTitle) {
				// Removes by the title captured when the tab was created and ignores tabTitle.
				removeTab(title);
			}
		};
	}

	/**
	 * Does nothing when no tab has this title.
	 */
	public void removeTab(String title) {
		tabBar.removeTab(title);
	}

	public Component getComponent() {
		return tabBar.getComponent();
	}

	public void validate() {
		tabBar.validate();
	}

	public void cancelTimer() {
		for (TabElements tab : tabBar.getTabElementsList()) {
			// Every tab is expected to hold an editor; a tab of another kind would make this cast
			// throw ClassCastException.
			TabElementsWithEditor tabWithEditor = (TabElementsWithEditor) tab;
			HighlightingEditor editor = tabWithEditor.getEditor();
			editor.cancelTimer();
		}
	}

	public void focusSelectedEditor() {
		reactOnTabChange();
	}

	public void select(HighlightingEditor editor) {
		for (TabElements tab : tabBar.getTabElementsList()) {
			TabElementsWithEditor withEditor = (TabElementsWithEditor) tab;
			// Compares with equals and selects each matching tab; when none matches, the selection
			// stays unchanged.
			if (editor.equals(withEditor.getEditor())) {
				tabBar.select(tab);
			}
		}
	}
}
