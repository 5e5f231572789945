/*
 * Builds the Help menu: four items open informational views through the Gui, and the last item,
 * after a separator, calls the logic's webpage action.
 */
package de.lormetia.math.graph.ged.ui.creation.menu;

import de.lormetia.math.graph.ged.logic.Logic;
import de.lormetia.math.graph.ged.ui.Gui;
import de.lormetia.swing.ui.menu.MyMenuItem;
import de.lormetia.swing.ui.menu.SingleMenuCreation;

import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class HelpMenuCreation implements SingleMenuCreation {

	private final Logic logic;
	private final Gui gui;

	public HelpMenuCreation(final Logic logic, final Gui gui) {
		this.logic = logic;
		this.gui = gui;
	}

	@Override
	public JMenu createTheMenu() {
		final JMenu menu = new JMenu("Hilfe");
		menu.setMnemonic('h');

		menu.add(createAboutMenuItem());
		menu.add(createHelpMenuItem());
		menu.add(createTodoMenuItem());
		menu.add(createChangesMenuItem());
		menu.addSeparator();
		menu.add(createWebsiteMenuItem());

		return menu;
	}

	private JMenuItem createAboutMenuItem() {
		return new MyMenuItem("Über GED ...")
				.mnemonic('ü').actionListener(e -> gui.showAbout());
	}

	/**
	 * VK_F1 with modifier 0 makes plain F1 open the help.
	 */
	private JMenuItem createHelpMenuItem() {
		return new MyMenuItem("Hilfe ...")
				.mnemonic('h').accelerator(KeyEvent.VK_F1, 0).actionListener(e -> gui.showHelp());
	}

	private JMenuItem createTodoMenuItem() {
		return new MyMenuItem("Todo ...")
				.mnemonic('t').actionListener(e -> gui.showTodo());
	}

	private JMenuItem createChangesMenuItem() {
		return new MyMenuItem("Historie ...")
				.mnemonic('i').actionListener(e -> gui.showChanges());
	}

	/**
	 * Unlike the other items here, this one goes through Logic rather than Gui.
	 */
	private JMenuItem createWebsiteMenuItem() {
		return new MyMenuItem("Webpage ...")
				.mnemonic('w').actionListener(e -> logic.webpage());
	}

}
