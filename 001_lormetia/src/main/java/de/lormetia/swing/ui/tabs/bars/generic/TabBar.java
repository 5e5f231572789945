/*
 * Keeps a list of TabElements in step with a JTabbedPane. addTab rejects duplicate titles, appends
 * to the list, adds the shown component to the pane and installs the Tabulator as its tab header,
 * while removeTab drops both by title. Titles are the key for lookup, selection and closing, so
 * they must stay unique; generateNotUsedTitle finds free ones. Subclasses may pass their own pane
 * through the protected constructors.
 */
package de.lormetia.swing.ui.tabs.bars.generic;

import de.lormetia.swing.ui.tabs.Tabulator;
import de.lormetia.swing.ui.tabs.close.CloseButtonReaktor;
import de.lormetia.swing.ui.tabs.elements.TabElements;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

/**
 * Gruppe von TabElements mit zugehoerigem JTabbedPane.
 *
 * @param <T> Der Typ der Komponenten im zugrunde liegenden JTabbedPane.
 */
public class TabBar<T extends Component> {
	private final boolean showCloseButton;
	protected final JTabbedPane tabs;
	/**
	 * getSelectedTabElements reads index i of this list as tab i of the pane, so both must keep
	 * the same order.
	 */
	private final List<TabElements<T>> tabElementsList;

	public TabBar() {
		this(true);
	}

	protected TabBar(JTabbedPane tabs) {
		this(true, tabs);
	}

	public TabBar(boolean showCloseButton) {
		this(showCloseButton, createTabs());
	}

	/**
	 * Every constructor ends here; the list starts empty even if the given pane already has tabs.
	 */
	protected TabBar(boolean showCloseButton, JTabbedPane tabs) {
		this.showCloseButton = showCloseButton;
		this.tabs = tabs;
		tabElementsList = new ArrayList<>();
	}

	private static JTabbedPane createTabs() {
		return new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
	}

	public TabElements<T> addTab(String title, T shownComponent) {
		TabElements<T> tabElements = createNewTabElements(title, shownComponent);
		addTab(tabElements);
		return tabElements;
	}

	private TabElements<T> createNewTabElements(String title, T shownComponent) {
		Tabulator tabulator = createTabulator(title);
		return new TabElements<T>(title, tabulator, shownComponent);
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
				removeTab(title);
			}
		};
	}

	public void addTab(TabElements<T> tabElements) {
		// The check runs before anything changes, so a duplicate title leaves list and pane
		// untouched.
		checkForAlreadyUsedTitles(tabElements.getTitle());
		tabElementsList.add(tabElements);
		populateOneTab(tabElements);
	}

	private void checkForAlreadyUsedTitles(String newTitle) {
		if (isTitleAlreadyInUse(newTitle)) {
			throw new IllegalArgumentException("Der Titel '" + newTitle + "' wird bereites verwendet!");
		}
	}

	public boolean isTitleAlreadyInUse(String title) {
		for (TabElements<T> elements : tabElementsList) {
			if (title.equals(elements.getTitle())) {
				return true;
			}
		}
		return false;
	}

	private void populateOneTab(TabElements<T> oneTabulator) {
		String title = oneTabulator.getTitle();
		tabs.add(title, oneTabulator.getShownComponent());
		// indexOfTab returns the first tab with this title; unique titles make that the tab just
		// added.
		int numberOfTab = tabs.indexOfTab(title);
		Tabulator tab = oneTabulator.getTabulator();
		tabs.setTabComponentAt(numberOfTab, tab);
	}

	public void removeTab(String tabTitle) {
		for (TabElements<T> tabElements : tabElementsList) {
			if (tabTitle.equals(tabElements.getTitle())) {
				// The loop returns right after this removal, so iteration never continues over the
				// changed list.
				tabElementsList.remove(tabElements);
				// JTabbedPane.remove(Component) drops the tab showing this component.
				tabs.remove(tabElements.getShownComponent());
				return;
			}
		}
	}

	public Component getComponent() {
		return tabs;
	}

	public void validate() {
		tabs.validate();
	}

	public List<TabElements<T>> getTabElementsList() {
		// Returns the list itself; changing it directly would put list and pane out of step.
		return tabElementsList;
	}

	private TabElements<T> getTabElementsListByTitle(String title) {
		for (TabElements<T> tabElements : tabElementsList) {
			if (title.equals(tabElements.getTitle())) {
				return tabElements;
			}
		}
		// Unknown titles throw here, so select(String) and getTabulatorByTitle throw as well.
		throw new IllegalArgumentException("Zum Titel '" + title + "' wurden keine Tabulator-Elemente gefunden!");
	}

	public Tabulator getTabulatorByTitle(String title) {
		return getTabElementsListByTitle(title).getTabulator();
	}

	public void addChangeListener(ChangeListener changeListener) {
		tabs.addChangeListener(changeListener);
	}

	public TabElements<T> getSelectedTabElements() {
		int indexOfSelectedTab = tabs.getSelectedIndex();
		// The pane reports -1 when no tab is selected, for example when it has no tabs.
		if (-1 != indexOfSelectedTab) {
			return tabElementsList.get(indexOfSelectedTab);
		} else {
			return null;
		}
	}

	public void select(TabElements<Component> tabElements) {
		// JTabbedPane.setSelectedComponent throws IllegalArgumentException when the component is
		// not in the pane.
		tabs.setSelectedComponent(tabElements.getShownComponent());
	}

	public void select(String title) {
		TabElements<T> tabElements = getTabElementsListByTitle(title);
		tabs.setSelectedComponent(tabElements.getShownComponent());
	}

	public String generateNotUsedTitle(String wishTitle) {
		String generatedTitle = wishTitle;
		// Example: with "a" and "a_" in use, "a" becomes "a__".
		while (isTitleAlreadyInUse(generatedTitle)) {
			generatedTitle += "_";
		}
		return generatedTitle;
	}

}
