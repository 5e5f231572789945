/*
 * Places the shared HTML panel in an application-modal dialog that is disposed on close, lying 50
 * pixels right of and below the given position. setVisible goes through EventQueue.invokeLater, so
 * the caller returns at once even though showing a modal dialog blocks until it closes.
 */
package de.lormetia.swing.ui.dialogs.html;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

public final class ShowHTMLDialog extends ShowHtml {
	private final JDialog dialog;

	public ShowHTMLDialog(String title, Image appIcon, Point position) {
		dialog = new JDialog();
		buildTheGui(title, appIcon, position);
	}

	private void buildTheGui(String title, Image appIcon, Point position) {
		dialog.setTitle(title);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		if (appIcon != null) {
			dialog.setIconImage(appIcon);
		}
		dialog.setLayout(new BorderLayout());
		dialog.add(getPanel(), BorderLayout.CENTER);
		// position must not be null; for example (100, 200) puts the dialog at (150, 250).
		dialog.setLocation(position.x + 50, position.y + 50);
		dialog.pack();
		setKeyBindings(dialog.getRootPane());
	}

	@Override
	protected void closeDialog() {
		dialog.setVisible(false);
		dialog.dispose();
	}

	public void setVisible(final boolean visible) {
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				dialog.setVisible(visible);
			}
		});
	}

	public void setPreferredSize(Dimension size) {
		dialog.setPreferredSize(size);
	}
}
