/*
 * A tabbed pane whose last tab always holds a plus button instead of content. Clicking the button
 * passes a generated title to the TabCreator; this class adds no tab itself. Tabs added through
 * the overridden addTab are inserted just before the plus tab and selected, so the plus tab stays
 * last.
 */
package de.lormetia.swing.ui.tabs.bars.growing;

import de.lormetia.basics.debug.Assure;
import de.lormetia.swing.ui.buttons.painted.PlusButton;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class GrowingTabbedPane extends JTabbedPane {
	
	private static final long serialVersionUID = 1L;

	private final TabCreator tabCreator;
	
	public GrowingTabbedPane(TabCreator tabCreator) {
		this(tabCreator, SwingConstants.TOP, JTabbedPane.WRAP_TAB_LAYOUT);
	}
	
	public GrowingTabbedPane(TabCreator tabCreator, int tabPlacement, int tabLayoutPolicy) {
		super(tabPlacement, tabLayoutPolicy);
		Assure.notNull("Der Tab-Erzeuger", tabCreator);
		this.tabCreator = tabCreator;
		addPlusButton();
	}

	protected void addPlusButton() {
		addTabWithoutContentForPlusButton();
		JPanel panel = createOpaquePanelForAddButtonPanel();
		// The tab component replaces the normal title rendering for the tab just appended, which
		// is the plus tab.
		setTabComponentAt(getTabCount() - 1, panel);
	}
	
	private void addTabWithoutContentForPlusButton() {
		// Calls the superclass directly because the overridden addTab would insert at index
		// getTabCount() - 1, which is -1 while the pane is still empty.
		super.addTab("test", null);
	}
	
	private JPanel createOpaquePanelForAddButtonPanel() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setOpaque(false);
		panel.add(createAddTabButton(), BorderLayout.CENTER);
		return panel;
	}
	
	private JButton createAddTabButton() {
		JButton addTabButton = new PlusButton();
		addTabButton.setFocusPainted(false);
		addTabButton.setFocusable(false);
		addTabButton.addActionListener(e -> addTabButtonAction());
		return addTabButton;
	}

	private void addTabButtonAction() {
		// The count includes the plus tab, so with only the plus tab present the title is "new 1",
		// and with two other tabs it is "new 3".
		createNewTab("new " + getTabCount());
	}
	
	private void createNewTab(String tabName) {
		tabCreator.createTab(tabName);
	}
	
	/** Fügt den neuen Tab vor dem Tab mit dem Plus-Button ein und wählt ihn aus. */
	@Override
	public void addTab(String title, Component component) {
		// Inserting at the plus tab's index pushes it one place right; with three tabs the new one
		// goes to index 2 and the plus tab moves to 3.
		int indexForPlus = getTabCount() - 1;
		insertTab(title, null, component, null, indexForPlus);
		setSelectedIndex(indexForPlus);
	}

}
