/*
 * Receives the edited text when the user confirms an editor dialog with OK.
 */
package de.lormetia.swing.ui.dialogs.editor;

public interface EditorOkReaktor {
	void editOk(String newContent);
}
