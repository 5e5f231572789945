/*
 * Builds the Extra menu, which holds one item that asks the logic to show the current graph as
 * text.
 */
package de.lormetia.math.graph.ged.ui.creation.menu;

import de.lormetia.math.graph.ged.logic.Logic;
import de.lormetia.swing.ui.menu.MyMenuItem;
import de.lormetia.swing.ui.menu.SingleMenuCreation;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class ExtraMenuCreation implements SingleMenuCreation {

    private final Logic logic;

    public ExtraMenuCreation(final Logic logic) {
	this.logic = logic;
    }

    @Override
    public JMenu createTheMenu() {
	final JMenu menu = new JMenu("Extra");
	menu.setMnemonic('e');

	menu.add(createShowGraphAsTextOutputMenuItem());

	return menu;
    }

    /**
     * Mnemonic t selects it once the menu is open.
     */
    private JMenuItem createShowGraphAsTextOutputMenuItem() {
	return new MyMenuItem("Graphen als Textausgabe ansehen")
		.mnemonic('t').actionListener(e -> logic.showGraph());
    }

}
