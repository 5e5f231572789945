/*
 * Keeps the state of one editor buffer, with or without a file behind it: file name, charset,
 * text, caret position and a watcher for changes on disk. openFile sets name and charset, reads
 * the file through FileHelper and reports the load to the watcher, but only returns the text. The
 * stored text changes through setTextAndCaretPosition or saveUnderFilename. saveUnderFilename
 * stores the text, writes it without one trailing line break and reports the save to the watcher.
 * The copy constructor, equals and hashCode let states serve as history snapshots.
 */
package de.lormetia.swing.ui.highlightingeditor.state;

import de.lormetia.basics.debug.DebugHelper;
import de.lormetia.basics.io.Charset;
import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.text.Text;
import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;
import de.lormetia.swing.ui.highlightingeditor.io.WatchFileOnDiskChange;

/**
 * Speichert den Zustand einer geöffneten Datei, also auch ohne Datei
 * sinnvoll.
 */
public class EditorState {

	/**
	 * Gates say(); while true, every open logs before and after reading, prefixed with the file
	 * name.
	 */
	private static final boolean DEBUG = true;

	/**
	 * The empty string, not null, stands for "no file"; isFilenameEmpty, createNameForDisplay,
	 * determineStartDirectory and loadText test for it.
	 */
	private String filename;
	private Charset charset;
	private String text;
	private WatchFileOnDiskChange watchFileOnDiskChange;
	private int caretPosition;

	public EditorState() {
		filename = "";
		charset = HighlightingEditor.DEFAULT_CHARSET;
		text = "";
		watchFileOnDiskChange = new WatchFileOnDiskChange();
		caretPosition = 0;
	}

	/**
	 * Shares the immutable strings and the charset, but builds a separate watcher object from the
	 * original's, so watcher calls on the copy go to its own instance.
	 */
	public EditorState(EditorState original) {
		this.filename = original.filename;
		this.charset = original.charset;
		this.text = original.text;
		this.watchFileOnDiskChange = new WatchFileOnDiskChange(original.watchFileOnDiskChange);
		this.caretPosition = original.caretPosition;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public Charset getCharset() {
		return charset;
	}

	public String getText() {
		return text;
	}

	private void setText(String text) {
		this.text = text;
	}

	public int getCaretPosition() {
		return caretPosition;
	}

	/**
	 * Apart from saveUnderFilename, this is the only public way to change the stored text; text
	 * and caret are set together.
	 */
	public void setTextAndCaretPosition(String text, int caretPosition) {
		this.text = text;
		this.caretPosition = caretPosition;
	}

	public String createNameForDisplay() {
		if (isFilenameEmpty())
			return "-----";
		else
			return getBarename();
	}

	public boolean isFilenameEmpty() {
		return filename.isEmpty();
	}

	public String getBarename() {
		return FileHelper.getBareName(filename);
	}

	/**
	 * Falls back to the fixed root "C:" when no file is set; otherwise returns the directory part
	 * of the file name as FileHelper computes it.
	 */
	public String determineStartDirectory() {
		if (filename.isEmpty())
			return "C:";
		else
			return FileHelper.getDirName(filename);
	}

	/**
	 * Resets only name, charset and watcher; text and caret keep their values.
	 */
	public void newFile() {
		watchFileOnDiskChange.notLoaded();
		filename = "";
		charset = HighlightingEditor.DEFAULT_CHARSET;
	}

	/**
	 * Sets name and charset before loading, so loadText reads with charsetForOpen; an empty name
	 * yields "" and leaves the watcher untouched.
	 */
	public String openFile(String filename, Charset charsetForOpen) {
		this.filename = filename;
		this.charset = charsetForOpen;

		say("openFile  vor eigentlichem Laden");
		String loadText = loadText();
		say("openFile  nach eigentlichem Laden");

		return loadText;
	}

	private String loadText() {
		if (isFilenameEmpty()) {
			say("Dateiname ist leer.");
			return ""; // Ein leerer Dateiname wird nicht weiter betrachtet.
		}

		String returnText = "";

		say("Starte Laden von  " + filename);
		returnText = FileHelper.readFileToString(filename, charset);
		say("Fertig mit Laden von  " + filename);

		// Reached only when the read returned; if it throws, the watcher keeps its previous state.
		watchFileOnDiskChange.loadedSuccessfully(filename);

		return returnText;
	}

	/**
	 * The stored text keeps its trailing line break; only the written copy is trimmed by
	 * correctTextEndings.
	 */
	public void saveUnderFilename(String text) {
		setText(text);
		String correctedText = correctTextEndings(text);
		FileHelper.writeTextToFile(correctedText, filename, charset);
		watchFileOnDiskChange.savedSuccessfully(filename);
	}

	/**
	 * Removes at most one final line break: "a\r\n" becomes "a", "a\n\n" becomes "a\n", and "a"
	 * stays as it is.
	 */
	private static String correctTextEndings(String incorrectText) {
		String correctedText = incorrectText;
		if (correctedText.endsWith("\r\n"))
			correctedText = Text.removeLastCharacters(incorrectText, 2);
		else if (correctedText.endsWith("\n"))
			correctedText = Text.removeLastCharacters(incorrectText, 1);
		return correctedText;
	}

	public void disableWatchFileOnDiskChange() {
		watchFileOnDiskChange.setEnabled(false);
	}

	public boolean doesFileNotExistAnymore() {
		return watchFileOnDiskChange.doesFileNotExistAnymore();
	}

	public void notLoaded() {
		watchFileOnDiskChange.notLoaded();
	}

	public boolean hasFileChangedOnDisk() {
		return watchFileOnDiskChange.hasFileChangedOnDisk();
	}

	public int getLineBreakCorrectedTextLength() {
		return Text.lineBreaksToBackslashN(text).length();
	}

	private void say(String string) {
		if (DEBUG) {
			// setFilename accepts any value, so a null name is printed as "unknown".
			string = "(" + (null == filename ? "unknown" : filename) + ") - " + string;
			DebugHelper.sayWithClassAndMethodAndTime(string);
		}
	}

	@Override
	public String toString() {
		return "EditorState [filename=" + filename + ", charset=" + charset + ", text=" + text + ", caretPosition=" + caretPosition
				+ "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + caretPosition;
		result = prime * result + ((charset == null) ? 0 : charset.hashCode());
		result = prime * result + ((filename == null) ? 0 : filename.hashCode());
		result = prime * result + ((text == null) ? 0 : text.hashCode());
		result = prime * result + ((watchFileOnDiskChange == null) ? 0 : watchFileOnDiskChange.hashCode());
		return result;
	}

	/**
	 * Compares the same five fields that hashCode mixes, the watcher by its own equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		EditorState other = (EditorState) obj;
		if (caretPosition != other.caretPosition)
			return false;
		// Charset values are compared by reference here, not with equals.
		if (charset != other.charset)
			return false;
		if (filename == null) {
			if (other.filename != null)
				return false;
		} else if (!filename.equals(other.filename))
			return false;
		if (text == null) {
			if (other.text != null)
				return false;
		} else if (!text.equals(other.text))
			return false;
		if (watchFileOnDiskChange == null) {
			if (other.watchFileOnDiskChange != null)
				return false;
		} else if (!watchFileOnDiskChange.equals(other.watchFileOnDiskChange))
			return false;
		return true;
	}

}
