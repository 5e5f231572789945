/*
 * Places the shared HTML panel in a non-modal frame that is disposed on close, offset 50 pixels
 * from the given position; with the default position (100, 100) it appears at (150, 150). The
 * visibility change is queued on the event dispatch thread.
 */
package de.lormetia.swing.ui.dialogs.html;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public final class ShowHTMLFrame extends ShowHtml {
	/**
	 * Not final because it is assigned in buildTheGui, not in the constructor.
	 */
	private JFrame frame;

	public ShowHTMLFrame(String title) {
		this(title, new Point(100, 100));
	}

	public ShowHTMLFrame(String title, Point position) {
		this(title, null, position);
	}

	public ShowHTMLFrame(String title, Image appIcon, Point position) {
		buildTheGui(title, appIcon, position);
	}

	private void buildTheGui(String title, Image appIcon, Point position) {
		frame = new JFrame(title);
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// NO_EXCLUDE leaves the frame blocked by modal dialogs like other windows.
		frame.setModalExclusionType(Dialog.ModalExclusionType.NO_EXCLUDE);
		if (appIcon != null) {
			frame.setIconImage(appIcon);
		}
		frame.setLayout(new BorderLayout());
		frame.add(getPanel(), BorderLayout.CENTER);
		frame.setLocation(position.x + 50, position.y + 50);
		frame.pack();
		setKeyBindings(frame.getRootPane());
	}

	@Override
	public void closeDialog() {
		frame.setVisible(false);
		frame.dispose();
	}

	public void setVisible(final boolean visible) {
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				frame.setVisible(visible);
			}
		});
	}

	public void setPreferredSize(Dimension size) {
		frame.setPreferredSize(size);
	}
}
