/*
 * Tab elements whose component is the editor's Swing component, keeping the editor itself so
 * callers can reach it again through getEditor.
 */
package de.lormetia.swing.ui.tabs.elements;

import de.lormetia.swing.ui.highlightingeditor.HighlightingEditor;
import de.lormetia.swing.ui.tabs.Tabulator;

import java.awt.Component;

public class TabElementsWithEditor extends TabElements<Component> {
	
	private final HighlightingEditor editor;

	public TabElementsWithEditor(String tabName, Tabulator tabulator, HighlightingEditor editor) {
		super(tabName, tabulator, editor.getComponent());
		this.editor = editor;
	}

	public HighlightingEditor getEditor() {
		return editor;
	}
	
}
