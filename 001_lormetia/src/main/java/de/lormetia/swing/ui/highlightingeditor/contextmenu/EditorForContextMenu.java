package de.lormetia.swing.ui.highlightingeditor.contextmenu;

import java.awt.event.MouseAdapter;

/**
 * What the context menu needs of the editor.
 */
public interface EditorForContextMenu {

	void selectAll();

	/**
	 * The selected text, null when nothing is selected.
	 */
	String getSelectedText();

	void cutSelection();

	void copySelection();

	void insertSelection();

	/**
	 * The popup menu uses this to update its items on each mouse press and release.
	 */
	void addMouseListener(MouseAdapter mouseAdapter);

}
