/*
 * Modal dialog that shows a text in a word-wrapped text area inside a scroll pane and works either
 * as a read-only viewer or as an editor. The reaktor chooses the mode: constructors without one
 * pass the shared ignoring reaktor, which makes the area read-only, hides the cancel button and
 * starts scrolled to the end. With a real reaktor, OK hands the area's current text to it and then
 * closes, while cancel and Escape close without calling it. Home, End, Page Up and Page Down move
 * the scroll pane.
 */
package de.lormetia.swing.ui.dialogs.editor;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class EditorDialog extends ModalDialogBase {
	private static final Dimension DIALOG_DIMENSION = new Dimension(850, 650);
	/**
	 * One shared instance, so the identity check in the private constructor can tell the viewer
	 * case from a caller's own reaktor.
	 */
	private static final EditorOkReaktor IGNORING_REAKTOR = createIgnoringReaktor();

	private final String contents;
	private final EditorOkReaktor reaktor;
	private final JTextArea area;
	private final JScrollPane scroll;
	private final boolean viewer;

	public EditorDialog(String title, String contents) {
		this(title, new Point(0, 0), null, null, contents, IGNORING_REAKTOR);
	}

	public EditorDialog(String title, Point position, String contents) {
		this(title, position, null, null, contents, IGNORING_REAKTOR);
	}

	public EditorDialog(String title, Point position, Colorizer colorizer, Image programImage,
			String contents) {
		this(title, position, colorizer, programImage, contents, IGNORING_REAKTOR);
	}

	/**
	 * The only public constructor taking a reaktor; passing anything other than the shared
	 * ignoring instance gives an editable dialog.
	 */
	public EditorDialog(String title, Point position, Image programImage, String contents,
			EditorOkReaktor reaktor) {
		this(title, position, null, programImage, contents, reaktor);
	}

	private static EditorOkReaktor createIgnoringReaktor() {
		return new EditorOkReaktor() {
			@Override
			public void editOk(String newContent) {
				// Ignored!
			}
		};
	}

	private EditorDialog(String title, Point position, Colorizer colorizer, Image programImage,
			String contents, EditorOkReaktor reaktor) {
		super(position, programImage, title, DIALOG_DIMENSION, colorizer);
		this.reaktor = reaktor;
		this.contents = contents;
		// Without a real reaktor the dialog only shows the text.
		viewer = reaktor == IGNORING_REAKTOR;
		// Area and scroll are created before fillDialog() and setKeyBindings(), because
		// createCenterPart, createTextArea and the key bindings all use them.
		area = new JTextArea();
		scroll = new JScrollPane();
		fillDialog();
		setKeyBindings();
		// A viewer starts at the end of the text, an editor at its beginning.
		if (viewer) {
			scrollToEnd();
		} else {
			scrollToBeginning();
		}
	}

	/**
	 * Call after construction; replaces the area's font with a plain 14-point monospaced one.
	 */
	public void useMonospacedText() {
		area.setFont(new Font("Monospaced", Font.PLAIN, 14));
	}

	/**
	 * Wrapping is switched on in createTextArea, so calling this after construction is the way to
	 * turn it off.
	 */
	public void useNoWordWrap() {
		area.setLineWrap(false);
	}

	public void scrollToEnd() {
		GuiTools.scrollScrollbarToMaximum(scroll);
	}

	public void scrollToBeginning() {
		GuiTools.scrollScrollbarToMinimum(scroll);
	}

	@Override
	protected void populateDialog() {
		add(createCenterPart(), BorderLayout.CENTER);
		add(createLowerPart(), BorderLayout.SOUTH);
	}

	private Component createCenterPart() {
		final JPanel panel = new JPanel();
		setColors(panel);
		panel.setLayout(new BorderLayout());
		// The 10-pixel empty border keeps the text away from the scroll pane's edge; the panel,
		// not the area itself, is the viewport view.
		panel.setBorder(new EmptyBorder(10, 10, 10, 10));
		panel.add(createTextArea(), BorderLayout.CENTER);

		scroll.setViewportView(panel);
		setColors(scroll);
		return scroll;
	}

	private Component createTextArea() {
		setColors(area);
		area.setEditable(true);
		area.setWrapStyleWord(true);
		area.setLineWrap(true);
		area.setText(contents);
		area.setCaretPosition(0);
		// This last setting wins over the setEditable(true) above, so a viewer ends up read-only.
		area.setEditable(!viewer);
		return area;
	}

	private Component createLowerPart() {
		final JPanel panel = new JPanel();
		setColors(panel);
		panel.setLayout(new BorderLayout());
		panel.add(createOkButton(), BorderLayout.EAST);
		// Cancel exists only in editor mode; in a viewer OK just closes, since the ignoring
		// reaktor drops the text.
		if (!viewer) {
			panel.add(createQuitButton(), BorderLayout.WEST);
		}
		return panel;
	}

	private Component createOkButton() {
		final JButton button = new JButton("OK");
		setColors(button);
		button.addActionListener(event -> ok());
		return button;
	}

	/**
	 * The reaktor gets the text before the dialog closes.
	 */
	private void ok() {
		reaktor.editOk(area.getText());
		quit();
	}

	private Component createQuitButton() {
		final JButton button = new JButton("Abbruch");
		setColors(button);
		button.addActionListener(event -> quit());
		return button;
	}

	private void quit() {
		closeDialog();
	}

	private void setKeyBindings() {
		// Escape closes like cancel, without reporting the text; Home and Ctrl+Home both go to the
		// top, End and Ctrl+End to the bottom.
		setKeyBindingEscape(() -> closeDialog());
		setKeyBindingHome(() -> GuiTools.setScrollPaneToMinimum(scroll));
		setKeyBindingEnd(() -> GuiTools.setScrollPaneToMaximum(scroll));
		setKeyBindingCtrlHome(() -> GuiTools.setScrollPaneToMinimum(scroll));
		setKeyBindingCtrlEnd(() -> GuiTools.setScrollPaneToMaximum(scroll));
		setKeyBindingPageUp(() -> GuiTools.setScrollPaneToPreviousSection(scroll));
		setKeyBindingPageDown(() -> GuiTools.setScrollPaneToNextSection(scroll));
	}
}
