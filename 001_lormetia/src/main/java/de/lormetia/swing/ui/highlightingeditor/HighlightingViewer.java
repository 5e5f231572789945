/*
 * Read-only variant of the editor: a not-editable pane with a grey background, no highlighting
 * timer, a reactor holding only the pane, and a popup menu with insert deactivated. Methods for
 * editing, file handling, change signals and text access throw a RuntimeException, while change
 * displayers and unchanged signals are ignored. Text comes in through the inherited openFile and
 * reload, whose display path calls highlightTextInEdt directly and so avoids this class's throwing
 * highlightText. Watching the file on disk is switched off once the base constructor has run.
 */
package de.lormetia.swing.ui.highlightingeditor;

import de.lormetia.swing.ui.highlightingeditor.contextmenu.EditorPopupMenu;
import de.lormetia.swing.ui.highlightingeditor.multiplereactor.MultipleChangeReactor;
import de.lormetia.swing.ui.highlightingeditor.syntax.SyntaxHighlighting;
import de.lormetia.swing.ui.highlightingeditor.textcomponent.NotEditableScrollingSuppressingTextPane;
import de.lormetia.swing.ui.highlightingeditor.textcomponent.ScrollingSuppressingTextPane;
import de.lormetia.swing.ui.highlightingeditor.userinput.ReactAfterUserInput;
import de.lormetia.swing.ui.tabs.ChangeStateDisplayer;

import java.awt.Color;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;

/**
 * Für das Anzeigen von Code (nicht-editierbar).
 */
public class HighlightingViewer extends HighlightingEditorWithoutButtonBar {

	/**
	 * Background of the read-only pane.
	 */
	public static final Color INACTIVE_TEXT_PANE_BACKGROUND = new Color(230, 230, 230);

	public HighlightingViewer() {
		super();
		// Runs after the whole base constructor, including its queued blank load.
		disableWatchFileOnDiskChange();
	}

	@Override
	protected ScrollingSuppressingTextPane createEditor() {
		// The base method turns editing on and applies the font and focus listener; editing is
		// switched off afterwards.
		ScrollingSuppressingTextPane editor = super.createEditor();
		editor.setEditable(false);
		editor.setBackground(INACTIVE_TEXT_PANE_BACKGROUND);
		return editor;
	}
	
	@Override
	protected ScrollingSuppressingTextPane createScrollingSuppressingTextPane() {
		return new NotEditableScrollingSuppressingTextPane();
	}
	
	@Override
	protected ReactAfterUserInput createHighlightAfterUserInput() {
		return null;
	}
	
	@Override
	protected MultipleChangeReactor createMultipleChangeReactor() {
		MultipleChangeReactor reactor = new MultipleChangeReactor();
		reactor.addChangeReactor(editor);
		return reactor;
	}
	
	@Override
	protected void createPopupMenu() {
		EditorPopupMenu popupMenu = new EditorPopupMenu(this);
		popupMenu.deactivateInsertMenuItem();
		editor.setComponentPopupMenu(popupMenu);
	}
	
	/**
	 * The text can't be changed, so cutting from the context menu only copies.
	 */
	@Override
	public void cutSelection() {
		copySelection();
	}

	@Override
	public boolean isContentChanged() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	@Override
	public void addDocumentListener(DocumentListener documentListener) {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}
	
	@Override
	public void useSyntaxHighlighting(SyntaxHighlighting syntaxHighlighting) {
		say("VIEWER - useSyntaxHighlighting" + syntaxHighlighting);
		super.initSyntaxHighlighting(syntaxHighlighting);
		SwingUtilities.invokeLater(() -> super.highlightTextInEdt());
	}

	@Override
	public void highlightText() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	@Override
	public void signChangedState() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	/**
	 * Called on every load through showAfterOpenFile, so it must not throw.
	 */
	@Override
	protected void signUnchangedState() {
		// Nichts tun.
	}
	
	@Override
	public void addChangeStateDisplayer(ChangeStateDisplayer changeStateDisplayer) {
		// Keine Aktion.
	}
	
	@Override
	public void insertSelection() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	@Override
	public void newFile() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	@Override
	public void openFile() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	@Override
	public void saveFile() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	@Override
	public void saveFileAs() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	@Override
	public void cancelTimer() {
		// Keine Aktion.
	}
	
	@Override
	public String getText() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}
	
	@Override
	public void setText(String content) {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}
	
	@Override
	public void showEnd() {
		throw new RuntimeException("Nicht bei Viewer verwenden!");
	}

	@Override
	public String toString() {
		return "HighlightingViewer [filename=" + super.getFilename() + "]";
	}

}
