package de.lormetia.swing.ui.tabs.bars.generic;

import de.lormetia.basics.text.NumberString;
import de.lormetia.swing.ui.tabs.bars.growing.GrowingTabbedPane;
import de.lormetia.swing.ui.tabs.bars.growing.TabCreator;
import de.lormetia.swing.ui.tabs.elements.TabElements;

import java.awt.Component;

import javax.swing.JTabbedPane;

/**
 * TabBar, deren letzter Tab als Platzhalter zum Erzeugen neuer Tabs dient. Was
 * dabei genau erzeugt wird, bestimmt der uebergebene TabCreator.
 *
 * @param <T> Der Typ der Komponenten im zugrunde liegenden JTabbedPane.
 */
public class GrowingTabBar<T extends Component> extends TabBar<T> {

	public GrowingTabBar(TabCreator createAction) {
		super(createTabs(createAction));
	}

	/**
	 * The placeholder tab lives in the GrowingTabbedPane, not in tabElementsList, so the list
	 * holds one entry fewer than the pane has tabs.
	 */
	public GrowingTabBar(boolean showCloseButton, TabCreator createAction) {
		super(showCloseButton, createTabs(createAction));
	}

	/**
	 * Erzeugt das wachsende JTabbedPane mit dem uebergebenen TabCreator.
	 */
	private static JTabbedPane createTabs(TabCreator createAction) {
		return new GrowingTabbedPane(createAction, JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
	}

	@Override
	public String generateNotUsedTitle(String wishTitle) {
		// Titles of the form "new <digits>" get their number raised; others fall back to appending
		// underscores.
		if (wishTitle.matches("new \\d+")) {
			return generateNotUsedTitleForNewTabs(wishTitle);
		} else {
			return super.generateNotUsedTitle(wishTitle);
		}
	}

	private String generateNotUsedTitleForNewTabs(String wishTitle) {
		// "new " is four characters, so the rest is the number; e.g. "new 3" with "new 3" and "new
		// 4" in use gives "new 5".
		String prefix = wishTitle.substring(0, 4);
		int number = NumberString.parseIntIgnore(wishTitle.substring(4), 0);
		String generatedTitle = prefix + Integer.toString(number);
		while (isTitleAlreadyInUse(generatedTitle)) {
			++number;
			generatedTitle = prefix + Integer.toString(number);
		}
		return generatedTitle;
	}

	/**
	 * Ist der hinterste Platzhalter-Tab ausgewaehlt, wird null zurueckgeliefert,
	 * sonst das Ergebnis der Mutterklasse.
	 */
	@Override
	public TabElements<T> getSelectedTabElements() {
		// The placeholder is always the last index, so it has no entry in the list to return.
		if (isPlusButtonTabulatorSelected()) {
			return null;
		} else {
			return super.getSelectedTabElements();
		}
	}

	private boolean isPlusButtonTabulatorSelected() {
		return isIndexOfPlusButtonTabulator(tabs.getSelectedIndex());
	}

	private boolean isIndexOfPlusButtonTabulator(int tabIndex) {
		// With an empty pane the count minus one is -1, which matches an unselected pane's index,
		// so null is returned then too.
		return tabIndex == tabs.getTabCount() - 1;
	}
}
