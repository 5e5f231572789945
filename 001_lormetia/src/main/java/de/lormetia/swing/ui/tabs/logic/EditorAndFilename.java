package de.lormetia.swing.ui.tabs.logic;

import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;

/**
 * An editor with its bare name and the file it loads; the file name starts empty, since the
 * editor can open an empty name but not null.
 */
public class EditorAndFilename {

	private final HighlightingEditor editor;
	private final String barename;
	/**
	 * The only field that can change; it is empty until setFilename, and null only if a caller
	 * passes null.
	 */
	private String filename;

	public EditorAndFilename(HighlightingEditor editor, String barename) {
		this.editor = editor;
		this.barename = barename;
		this.filename = "";
	}

	public HighlightingEditor getEditor() {
		return editor;
	}

	public String getBarename() {
		return barename;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

}
