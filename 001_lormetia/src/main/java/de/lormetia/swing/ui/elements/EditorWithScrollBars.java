/*
 * Pairs a read-only JEditorPane with the JScrollPane that wraps it, built only through the HTML
 * and plain-text factories. Most methods pass straight through to the editor. The scrolling
 * methods hand the scroll pane to GuiTools, and the scroll pane is also what gets added to a panel
 * and given a size.
 */
package de.lormetia.swing.ui.elements;

import de.lormetia.swing.ui.GuiTools;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class EditorWithScrollBars {

	private final JEditorPane editor;
	private final JScrollPane scroll;

	private EditorWithScrollBars(JEditorPane editor, JScrollPane scroll) {
		this.editor = editor;
		this.scroll = scroll;
	}

	public JEditorPane getEditor() {
		return editor;
	}

	public JScrollPane getScroll() {
		return scroll;
	}

	/**
	 * Adds the scroll pane and not the editor, so the text keeps its scroll bars.
	 */
	public void bindOnPanel(JPanel panel) {
		panel.add(scroll);
	}

	public void bindOnPanel(JPanel panel, String position) {
		panel.add(scroll, position);
	}

	public void scrollScrollbarToMinimum() {
		GuiTools.scrollScrollbarToMinimum(scroll);
	}

	public void scrollScrollbarToMaximum() {
		GuiTools.scrollScrollbarToMaximum(scroll);
	}

	public void setScrollPaneToPreviousSection() {
		GuiTools.setScrollPaneToPreviousSection(scroll);
	}

	public void setScrollPaneToNextSection() {
		GuiTools.setScrollPaneToNextSection(scroll);
	}

	public void setText(String text) {
		editor.setText(text);
	}

	public String getText() {
		return editor.getText();
	}

	public void setTextAndScrollToTop(String text) {
		setText(text);
		// Scrolling is queued with invokeLater so it runs after the events that setting the text
		// has already queued, and not before them.
		SwingUtilities.invokeLater(() -> scrollScrollbarToMinimum());
	}

	public void setCaretPosition(int value) {
		editor.setCaretPosition(value);
	}

	/**
	 * Repaints the editor and revalidates both the editor and the scroll pane, so a change in
	 * content size also reaches the scroll bars.
	 */
	public void repaint() {
		editor.repaint();
		editor.validate();
		scroll.validate();
	}

	/**
	 * Sizes the scroll pane, since that is the component the layout places.
	 */
	public void setPreferredSize(int width, int height) {
		scroll.setPreferredSize(new Dimension(width, height));
	}

	public static EditorWithScrollBars createForHtml() {
		return create("text/html");
	}

	public static EditorWithScrollBars createForPlainText() {
		return create("text/plain");
	}

	private static EditorWithScrollBars create(String contentType) {
		JEditorPane editorPane = new JEditorPane();
		editorPane.setContentType(contentType);
		// Every editor starts read-only, and setEditable can turn editing on.
		editorPane.setEditable(false);
		JScrollPane scrollPane = new JScrollPane(editorPane);
		return new EditorWithScrollBars(editorPane, scrollPane);
	}

	public void setDragEnabled(boolean dragEnabled) {
		editor.setDragEnabled(dragEnabled);
	}

	public int getCaretPosition() {
		return editor.getCaretPosition();
	}

	public Rectangle getVisibleRect() {
		return editor.getVisibleRect();
	}

	public void scrollRectToVisible(Rectangle rect) {
		editor.scrollRectToVisible(rect);
	}

	public int getSelectionStart() {
		return editor.getSelectionStart();
	}

	public int getSelectionEnd() {
		return editor.getSelectionEnd();
	}

	public void setSelectionStart(int value) {
		editor.setSelectionStart(value);
	}

	public void setSelectionEnd(int value) {
		editor.setSelectionEnd(value);
	}

	public String getSelectedText() {
		return editor.getSelectedText();
	}

	public void setEditable(boolean value) {
		editor.setEditable(value);
	}

}
