/*
 * Builds the view menu, whose four entries each resize the canvas through the shared Logic
 * instance to one fixed width and height; createTheMenu assembles the items, and each item's
 * listener calls logic.setViewSize only when the item fires.
 */
package de.lormetia.math.graph.ged.ui.creation.menu;

import de.lormetia.math.graph.ged.logic.Logic;
import de.lormetia.swing.ui.menu.MyMenuItem;
import de.lormetia.swing.ui.menu.SingleMenuCreation;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Erzeugt ein Menü mit den Aktionen, die mit dem Canvas zusammen hängen.
 */
public class ViewMenuCreation implements SingleMenuCreation {
	/**
	 * Receives every size change; the lambdas read it when an item is chosen, not when the menu is
	 * built.
	 */
	private final Logic logic;

	public ViewMenuCreation(final Logic myLogic) {
		super();
		logic = myLogic;
	}

	@Override
	public JMenu createTheMenu() {
		final JMenu viewMenu = new JMenu("Ansicht");
		viewMenu.setMnemonic('a');
		// Items appear in ascending size order, 420x300 first and 1024x768 last.
		viewMenu.add(createSetCanvasSize420x300MenuItem());
		viewMenu.add(createSetCanvasSize600x450MenuItem());
		viewMenu.add(createSetCanvasSize800x600MenuItem());
		viewMenu.add(createSetCanvasSize1024x768MenuItem());
		return viewMenu;
	}

	private JMenuItem createSetCanvasSize420x300MenuItem() {
		return new MyMenuItem("Canvasgröße auf 420x300 setzen")
				.mnemonic('3')
				.actionListener((e) -> logic.setViewSize(420, 300));
	}

	private JMenuItem createSetCanvasSize600x450MenuItem() {
		return new MyMenuItem("Canvasgröße auf 600x450 setzen")
				.mnemonic('6')
				.actionListener(e -> logic.setViewSize(600, 450));
	}

	private JMenuItem createSetCanvasSize800x600MenuItem() {
		return new MyMenuItem("Canvasgröße auf 800x600 setzen")
				.mnemonic('8')
				.actionListener(e -> logic.setViewSize(800, 600));
	}

	private JMenuItem createSetCanvasSize1024x768MenuItem() {
		return new MyMenuItem("Canvasgröße auf 1024x768 setzen")
				.mnemonic('1')
				.actionListener(e -> logic.setViewSize(1024, 768));
	}
}
