/*
 * Builds the toolbar panel of the highlighting editor and forwards each button press to the
 * EditorForButtonBar it was given. The file buttons sit in their own nested panel, so
 * removeFileOperationsPanel can take them out as one piece. The editor's history switches the undo
 * and redo buttons through the enable and disable methods. The font buttons change the editor's
 * font size and then reread it into the label that sits between them.
 */
package de.lormetia.swing.ui.highlightingeditor.buttonbar;

import de.lormetia.basics.history.HistoryStateDisplayer;
import de.lormetia.swing.ui.buttons.painted.IconButton;
import de.lormetia.swing.ui.buttons.painted.MinusButton;
import de.lormetia.swing.ui.buttons.painted.PlusButton;
import de.lormetia.swing.ui.resources.IconLoader;
import de.lormetia.swing.ui.undoredo.resources.IconDefinitions;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Die Knopfleiste über dem Editor: Dateioperationen, Rückgängig und Wiederholen sowie die
 * Schriftgröße. It is built inside the editor's constructor, so it only keeps the editor and asks
 * it for nothing but the font size until a button is pressed.
 */
public class ButtonBar implements HistoryStateDisplayer {

	private final EditorForButtonBar editor;
	private final JPanel panel;
	private final JPanel fileOperationsPanel;
	/**
	 * Kept as fields because the HistoryStateDisplayer methods switch them on and off after
	 * construction.
	 */
	private final JButton undoButton;
	private final JButton redoButton;
	private final JLabel fontSizeLabel;

	public ButtonBar(EditorForButtonBar editor) {
		this.editor = editor;
		IconLoader iconLoader = new IconDefinitions().createIconLoader();
		undoButton = new IconButton(iconLoader.loadIcon(IconDefinitions.HISTORY_PREVIOUS));
		redoButton = new IconButton(iconLoader.loadIcon(IconDefinitions.HISTORY_NEXT));
		fontSizeLabel = new JLabel();
		// The label needs the current size at once. getFontSize is the only editor call made
		// during construction, since the button lambdas run only when pressed.
		refreshFontSize();

		fileOperationsPanel = createPanel();
		addButton(fileOperationsPanel, new JButton("Neu"), "Neue, leere Datei", () -> editor.newFile());
		addButton(fileOperationsPanel, new JButton("Öffnen"), "Datei öffnen", () -> editor.openFile());
		addButton(fileOperationsPanel, new JButton("Speichern"), "Datei speichern", () -> editor.saveFile());
		addButton(fileOperationsPanel, new JButton("Speichern unter"), "Datei unter einem neuen Namen speichern",
				() -> editor.saveFileAs());

		panel = createPanel();
		panel.add(fileOperationsPanel);
		addButton(panel, undoButton, "Rückgängig", () -> editor.undo());
		addButton(panel, redoButton, "Wiederholen", () -> editor.redo());
		// The FlowLayout shows components in the order they are added, so this gives minus, size
		// label, plus from left to right.
		addButton(panel, new MinusButton(), "Schrift verkleinern", () -> changeFontSize(false));
		panel.add(fontSizeLabel);
		addButton(panel, new PlusButton(), "Schrift vergrößern", () -> changeFontSize(true));
	}

	private static JPanel createPanel() {
		// Left-aligned, with 3 pixels between components and no vertical gap; both the outer panel
		// and the nested file panel use it.
		return new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
	}

	/**
	 * The buttons take no focus, so the text keeps it.
	 */
	private static void addButton(JPanel buttonPanel, JButton button, String toolTip, Runnable action) {
		button.setToolTipText(toolTip);
		// Without this, a click would move the keyboard focus from the text area to the button.
		button.setFocusable(false);
		button.addActionListener(e -> action.run());
		buttonPanel.add(button);
	}

	private void changeFontSize(boolean bigger) {
		if (bigger) {
			editor.incrementFontSize();
		} else {
			editor.decrementFontSize();
		}
		// The label is reread from the editor instead of being counted here, so it always shows
		// the size the editor ended up with after the change.
		refreshFontSize();
	}

	public Component getComponent() {
		return panel;
	}

	/**
	 * For editors whose file is handled by their caller.
	 */
	public void removeFileOperationsPanel() {
		panel.remove(fileOperationsPanel);
	}

	public void refreshFontSize() {
		fontSizeLabel.setText(Integer.toString(editor.getFontSize()));
	}

	@Override
	public void enableUndo() {
		undoButton.setEnabled(true);
	}

	@Override
	public void disableUndo() {
		undoButton.setEnabled(false);
	}

	@Override
	public void enableRedo() {
		redoButton.setEnabled(true);
	}

	@Override
	public void disableRedo() {
		redoButton.setEnabled(false);
	}

}
