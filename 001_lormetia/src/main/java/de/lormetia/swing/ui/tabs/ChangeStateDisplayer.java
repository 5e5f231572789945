/*
 * Callbacks that mark a display as changed or unchanged and update the name it shows.
 */
package de.lormetia.swing.ui.tabs;

public interface ChangeStateDisplayer {
	void signChangedState();
	void signUnchangedState();
	void updateName(String newName);
}
