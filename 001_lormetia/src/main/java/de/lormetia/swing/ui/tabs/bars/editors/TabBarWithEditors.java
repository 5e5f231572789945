/*
 * Editor tabs on a plain TabBar, with no placeholder tab for creating new ones.
 */
package de.lormetia.swing.ui.tabs.bars.editors;

import de.lormetia.swing.ui.tabs.bars.generic.TabBar;

import java.awt.Component;

/**
 * Tabs mit Editoren als Pendant zu TabBar<Component>.
 */
public class TabBarWithEditors extends TabBarWithEditorsBase {

	public TabBarWithEditors() {
		this(true);
	}

	public TabBarWithEditors(boolean showCloseButton) {
		setShowCloseButton(showCloseButton);
		setTabBar(createTabBar(showCloseButton));
		// Must come after setTabBar, because the listener is registered on the stored bar.
		createAndAddChangeListener();
	}

	private TabBar<Component> createTabBar(boolean showCloseButton) {
		return new TabBar<Component>(showCloseButton);
	}
}
