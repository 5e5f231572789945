/*
 * Context menu of the editor whose items only call the matching EditorForContextMenu method. A
 * mouse listener registered on the editor re-enables or disables cut and copy on each press and
 * release, depending on whether text is selected. Paste stays enabled until
 * deactivateInsertMenuItem is called.
 */
package de.lormetia.swing.ui.highlightingeditor.contextmenu;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Das Kontextmenü des Editors: alles auswählen, ausschneiden, kopieren und einfügen. Cutting and
 * copying are only offered while text is selected.
 */
public class EditorPopupMenu extends JPopupMenu {
	private static final long serialVersionUID = 1L;

	private final EditorForContextMenu editor;
	private final JMenuItem cutMenuItem;
	private final JMenuItem copyMenuItem;
	private final JMenuItem insertMenuItem;

	public EditorPopupMenu(EditorForContextMenu editor) {
		this.editor = editor;
		addMenuItem("Alles auswählen", () -> editor.selectAll());
		// Cut, copy and paste are kept as fields so their enabled state can change later; select
		// all is never switched.
		cutMenuItem = addMenuItem("Ausschneiden", () -> editor.cutSelection());
		copyMenuItem = addMenuItem("Kopieren", () -> editor.copySelection());
		insertMenuItem = addMenuItem("Einfügen", () -> editor.insertSelection());
		editor.addMouseListener(createSelectionWatcher());
	}

	private JMenuItem addMenuItem(String text, Runnable action) {
		JMenuItem menuItem = new JMenuItem(text);
		menuItem.addActionListener(e -> action.run());
		add(menuItem);
		return menuItem;
	}

	private MouseAdapter createSelectionWatcher() {
		// Both press and release are watched, so the items match the selection whichever of the
		// two the platform uses as popup trigger.
		return new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				enableSelectionMenuItems();
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				enableSelectionMenuItems();
			}
		};
	}

	private void enableSelectionMenuItems() {
		String selectedText = editor.getSelectedText();
		// getSelectedText returns null when nothing is selected, so both null and empty count as
		// no selection. A click that only moves the caret therefore disables cut and copy.
		boolean textSelected = null != selectedText && !selectedText.isEmpty();
		cutMenuItem.setEnabled(textSelected);
		copyMenuItem.setEnabled(textSelected);
	}

	/**
	 * For the viewer, whose text must not be changed.
	 */
	public void deactivateInsertMenuItem() {
		insertMenuItem.setEnabled(false);
	}

}
