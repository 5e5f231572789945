package de.lormetia.swing.ui.tabs.elements;

import de.lormetia.swing.ui.tabs.Tabulator;

import java.awt.Component;

/**
 * What belongs to one tab: its title, the Tabulator shown as its header and the component shown
 * in it.
 *
 * @param <T> Der Typ der im Tab angezeigten Komponente.
 */
public class TabElements<T extends Component> {

	private final String title;
	private final Tabulator tabulator;
	private final T shownComponent;

	/**
	 * All three parts are fixed here; T gives the shown component back with its own type, without
	 * a cast.
	 */
	public TabElements(String title, Tabulator tabulator, T shownComponent) {
		this.title = title;
		this.tabulator = tabulator;
		this.shownComponent = shownComponent;
	}

	public String getTitle() {
		return title;
	}

	public Tabulator getTabulator() {
		return tabulator;
	}

	public T getShownComponent() {
		return shownComponent;
	}

}
