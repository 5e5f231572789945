package de.lormetia.swing.clipboard;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

/**
 * Puts text into the system clipboard and reads text from it.
 */
public class Clipboard {

	private Clipboard() {
	}

	public static void insert(String text) {
		StringSelection selection = new StringSelection(text);
		// The selection is also its own owner, so no separate owner object is needed.
		getSystemClipboard().setContents(selection, selection);
	}

	/**
	 * The text in the clipboard, "" when it holds none or cannot be read.
	 */
	public static String getContent() {
		try {
			// Any failure gives "", including non-text content and a clipboard that is currently
			// unavailable.
			return (String) getSystemClipboard().getData(DataFlavor.stringFlavor);
		} catch (Exception e) {
			return "";
		}
	}

	private static java.awt.datatransfer.Clipboard getSystemClipboard() {
		return Toolkit.getDefaultToolkit().getSystemClipboard();
	}

}
