package de.lormetia.swing.ui.tabs.bars.growing;

/**
 * Called by GrowingTabbedPane when its plus button is pressed.
 */
public interface TabCreator {

	/**
	 * Erzeugt einen neuen Tab.
	 *
	 * @param tabTitle Titel des Tabs.
	 */
	public void createTab(String tabTitle);
	
}
