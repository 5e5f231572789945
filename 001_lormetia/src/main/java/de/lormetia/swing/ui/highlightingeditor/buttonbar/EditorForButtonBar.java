package de.lormetia.swing.ui.highlightingeditor.buttonbar;

import de.lormetia.basics.history.HistoryUser;
import de.lormetia.swing.ui.elements.fontsize.FontSizeInteraction;

/**
 * What the button bar needs of the editor: the file operations, undo and redo and the font size.
 */
public interface EditorForButtonBar extends HistoryUser, FontSizeInteraction {

	/**
	 * The button bar calls these from its buttons' action listeners.
	 */
	void newFile();

	void openFile();

	void saveFile();

	void saveFileAs();

}
