/*
 * Callback that receives the identifier of the tab whose close button was pressed.
 */
package de.lormetia.swing.ui.tabs.close;

public interface CloseButtonReaktor {

	public void closeButtonPressed(String tabIdentifier);
	
}
