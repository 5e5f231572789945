/*
 * Callback contract for refreshing a window through one no-argument method.
 */
package de.lormetia.swing.ui.dialogs.base.additional;

public interface WindowRefresher {
	void refresh();
}
