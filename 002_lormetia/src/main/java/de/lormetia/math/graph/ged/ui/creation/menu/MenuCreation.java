/*
 * Assembles the editor's menu bar from five builders, File, Edit, View, Extra and Help, in that
 * left-to-right order, and hands the bar to a frame. The constructor registers the bar in
 * GuiElements, computes the modifier masks and then builds all the menus; addTo installs the
 * finished bar.
 */
package de.lormetia.math.graph.ged.ui.creation.menu;

import de.lormetia.math.graph.ged.logic.Logic;
import de.lormetia.math.graph.ged.ui.GedGui;
import de.lormetia.math.graph.ged.ui.Gui;
import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.swing.ui.menu.SingleMenuCreation;

import java.awt.event.InputEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

public class MenuCreation {

    private final Logic logic;
    private final Gui gui;
    private final GuiElements elements;
    private final JMenuBar menuBar;
    private final int ctrlMask;
	private final int shiftCtrlMask;
    private final int altMask;

    public MenuCreation(final Logic logic, final GedGui gui,
	    final GuiElements elements) {
	this.logic = logic;
	this.gui = gui;
	this.elements = elements;

	menuBar = new JMenuBar();
	elements.setMenuBar(menuBar);

	// The masks must be assigned before createTheMenu runs, because the builders copy them in
	// their constructors; an earlier call would pass 0.
	ctrlMask = InputEvent.CTRL_DOWN_MASK;
	shiftCtrlMask = ctrlMask | InputEvent.SHIFT_DOWN_MASK;
	altMask = InputEvent.ALT_DOWN_MASK;
	createTheMenu();
    }

    private void createTheMenu() {
	final List<SingleMenuCreation> creations = new ArrayList<>();
	creations.add(new FileMenuCreation(logic, gui, ctrlMask, shiftCtrlMask, altMask));
	creations.add(new EditMenuCreation(logic, elements, ctrlMask));
	creations.add(new ViewMenuCreation(logic));
	creations.add(new ExtraMenuCreation(logic));
	creations.add(new HelpMenuCreation(logic, gui));

	// Clears any menus already on the bar, so a rebuild does not append duplicates.
	menuBar.removeAll();

	for (final SingleMenuCreation creation : creations) {
	    menuBar.add(creation.createTheMenu());
	}
    }

    public void addTo(final JFrame frame) {
	frame.setJMenuBar(menuBar);
	// validate lays the frame out again so its content makes room for the newly set bar.
	frame.validate();
    }

}
