/*
 * Contract for an object that builds one complete menu on request.
 */
package de.lormetia.swing.ui.menu;

import javax.swing.JMenu;

public interface SingleMenuCreation {
	JMenu createTheMenu();
}
