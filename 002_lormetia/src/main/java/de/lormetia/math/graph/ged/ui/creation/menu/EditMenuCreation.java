/*
 * Builds the Edit menu of the graph editor as a Swing JMenu whose items each forward a click to
 * one method of the shared Logic object. Separators group the items into history, cancelling,
 * metadata, grid snapping, shape insertion, moving and resetting to defaults. createTheMenu calls
 * one private factory per item or submenu, so the call order fixes the on-screen order. The undo
 * and redo items and three check boxes are also handed to GuiElements, so other code can reach
 * them later to enable or tick them.
 */
package de.lormetia.math.graph.ged.ui.creation.menu;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.math.graph.ged.logic.Logic;
import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.swing.ui.menu.MyCheckBoxMenuItem;
import de.lormetia.swing.ui.menu.MyMenuItem;
import de.lormetia.swing.ui.menu.SingleMenuCreation;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class EditMenuCreation implements SingleMenuCreation {

    /**
     * Receiver of every action in this menu; each listener calls one of its methods when the item
     * is clicked, not when it is built.
     */
    private final Logic logic;
    private final GuiElements elements;
    /**
     * Modifier combined with the key of each accelerator here; MenuCreation passes
     * InputEvent.CTRL_DOWN_MASK, so VK_Z with it gives Ctrl+Z.
     */
    private final int ctrlMask;

    public EditMenuCreation(final Logic logic, final GuiElements elements,
	    final int ctrlMask) {
	this.logic = logic;
	this.elements = elements;
	this.ctrlMask = ctrlMask;
    }

    @Override
    public JMenu createTheMenu() {
	final JMenu menu = new JMenu("Bearbeiten");
	menu.setMnemonic('b');

	menu.add(createUndoMenuItem());
	menu.add(createRepeatMenuItem());
	menu.addSeparator();
	menu.add(createCancelEditMenuItem());
	menu.addSeparator();
	menu.add(createTheMetaSubMenu());
	menu.addSeparator();
	menu.add(createSnapAllVerticesInGridMenuItem());
	menu.addSeparator();
	menu.add(createTheInsertCirclesSubMenu());
	menu.add(createTheInsertCompleteGraphsSubMenu());
	menu.add(createInsertCenterMenuItem());
	menu.addSeparator();
	menu.add(createMoveGraphLeftMenuItem());
	menu.add(createMoveGraphRightMenuItem());
	menu.add(createMoveGraphUpMenuItem());
	menu.add(createMoveGraphDownMenuItem());
	menu.addSeparator();
	menu.add(createSetAllVertexColorsToDefaultMenuItem());
    menu.add(createSetAllVertexRadiusToDefaultMenuItem());
	menu.add(createSetAllEdgeColorsToDefaultMenuItem());
	menu.add(createSetAllEdgeWidthsToDefaultMenuItem());

	return menu;
    }

    /**
     * Starts disabled, and Swing does not fire the accelerator of a disabled item, so Ctrl+Z does
     * nothing until other code enables the item through the reference stored in GuiElements.
     */
    private JMenuItem createUndoMenuItem() {
	final MyMenuItem item = new MyMenuItem("Rückgängig")
		.mnemonic('ü')
		.accelerator(KeyEvent.VK_Z, ctrlMask)
		.actionListener(e -> logic.undo());
	item.setEnabled(false);
	elements.setPreviousHistoryMenuItem(item);
	return item;
    }

    /**
     * Same pattern as undo: bound to Ctrl+Y, disabled at first and stored as the next-history
     * item.
     */
    private JMenuItem createRepeatMenuItem() {
	final MyMenuItem item = new MyMenuItem("Wiederholen")
		.mnemonic('w')
		.accelerator(KeyEvent.VK_Y, ctrlMask)
		.actionListener(e -> logic.redo());
	item.setEnabled(false);
	elements.setNextHistoryMenuItem(item);
	return item;
    }

    private JMenuItem createCancelEditMenuItem() {
	return new MyMenuItem("Bearbeitung abbrechen")
		.mnemonic('a')
		.actionListener(e -> logic.interruptEditing());
    }

    /**
     * Submenu for the graph's display metadata: direction, default vertex and edge looks, grid and
     * background, in that order.
     */
    private JMenu createTheMetaSubMenu() {
	final JMenu menu = new JMenu("Metadaten des Graphen ändern");
	menu.setMnemonic('m');

	menu.add(createSelectDirectedMenuItem());
	menu.addSeparator();
	menu.add(createSelectDefaultVertexColorMenuItem());
    menu.add(createSelectDefaultVertexRadiusMenuItem());
    menu.addSeparator();
	menu.add(createSelectDefaultEdgeColorMenuItem());
	menu.add(createSelectDefaultEdgeWidthMenuItem());
	menu.addSeparator();
	menu.add(createShowGridCheckBoxMenuItem());
	menu.add(createSelectGridDistanceMenuItem());
	menu.add(createSelectGridColorMenuItem());
	menu.add(createSnapInGridCheckBoxMenuItem());
	menu.addSeparator();
	menu.add(createSelectBackgroundColorMenuItem());
	menu.add(createSelectBackgroundPictureMenuItem());
	menu.add(createRemoveBackgroundPictureMenuItem());

	return menu;
    }

    /**
     * The check box is selected after the listener is attached. setSelected does not fire an
     * action event, so the logic is not told about this initial state by this call. It is
     * registered in GuiElements, so setting a graph can tick it after the graph's direction.
     */
    private JMenuItem createSelectDirectedMenuItem() {
	final MyCheckBoxMenuItem item = new MyCheckBoxMenuItem("Gerichter Graph");
	item.actionListener(e -> logic.switchDirectedGraph(item.isSelected()));
	item.setSelected(true);
	elements.setDirectedGraphCheckBox(item);

	return item;
    }

    private JMenuItem createSelectDefaultVertexColorMenuItem() {
	return new MyMenuItem("Standardfarbe der Ecken wählen ...")
		.mnemonic('f')
		.actionListener(e -> logic.chooseDefaultVertexColor());
    }

    private JMenuItem createSelectDefaultVertexRadiusMenuItem() {
    return new MyMenuItem("Standardradius der Ecken wählen ...")
        .mnemonic('r')
        .actionListener(e -> logic.chooseDefaultVertexRadius());
    }

    private JMenuItem createSelectDefaultEdgeColorMenuItem() {
	return new MyMenuItem("Standardfarbe der Kanten wählen ...")
		.mnemonic('k')
		.actionListener(e -> logic.chooseDefaultEdgeColor());
    }

    private JMenuItem createSelectDefaultEdgeWidthMenuItem() {
	return new MyMenuItem("Standarddicke der Kanten wählen ...")
		.mnemonic('d')
		.actionListener(e -> logic.chooseDefaultEdgeWidth());
    }

    /**
     * No initial selection is set, so the box starts unticked; a click asks the logic to toggle
     * and passes no box state, unlike the directed-graph box, which passes isSelected().
     */
    private JMenuItem createShowGridCheckBoxMenuItem() {
	final MyCheckBoxMenuItem item = new MyCheckBoxMenuItem(
		"Gitternetz anzeigen")
		.actionListener(e -> logic.toggleMetaShowGrid());
	elements.setShowGridCheckBox(item);
	return item;
    }

    private JMenuItem createSelectGridDistanceMenuItem() {
	return new MyMenuItem("Gitterweite wählen ...").mnemonic('w')
		.actionListener(e -> logic.chooseGridDistance());
    }

    private JMenuItem createSelectGridColorMenuItem() {
	return new MyMenuItem("Farbe des Gitters wählen ...")
		.mnemonic('g')
		.actionListener(e -> logic.chooseGridColor());
    }

    /**
     * Same pattern as the grid check box: it starts unticked, is registered in GuiElements, and a
     * click only asks the logic to toggle.
     */
    private JMenuItem createSnapInGridCheckBoxMenuItem() {
	final MyCheckBoxMenuItem item = new MyCheckBoxMenuItem(
		"Am Gitter einrasten")
		.actionListener(e -> logic.toggleMetaSnapInGrid());
	elements.setSnapInGridCheckBox(item);
	return item;
    }

    private JMenuItem createSelectBackgroundColorMenuItem() {
	return new MyMenuItem("Hintergrundfarbe ...")
		.mnemonic('h')
		.actionListener(e -> logic.chooseBackgroundColor());
    }

    private JMenuItem createSelectBackgroundPictureMenuItem() {
	return new MyMenuItem("Hinterbild auswählen ...")
		.mnemonic('b')
		.actionListener(e -> logic.chooseBackgroundPicture());
    }

    private JMenuItem createRemoveBackgroundPictureMenuItem() {
	return new MyMenuItem("Hinterbild entfernen")
		.mnemonic('e')
		.actionListener(e -> logic.removeBackgroundPicture());
    }

    /**
     * Bound to Ctrl+R, with r also serving as its mnemonic inside the menu.
     */
    private JMenuItem createSnapAllVerticesInGridMenuItem() {
	return new MyMenuItem("Alle Ecken am Gitter einrasten")
		.mnemonic('r')
		.accelerator(KeyEvent.VK_R, ctrlMask)
		.actionListener(e -> logic.snapAllVerticesToGrid());
    }

    private JMenu createTheInsertCirclesSubMenu() {
	final JMenu menu = new JMenu("Kreise hinzufügen");
	menu.setMnemonic('k');

	// names and sides are parallel lists, where index i pairs a label with a side count, so both
	// must keep the same length and order.
	final List<String> names = new ArrayList<>();
	final List<Integer> sides = new ArrayList<>();
	names.add("Dreieck");
	sides.add(3);
	names.add("Viereck");
	sides.add(4);
	names.add("Fünfeck");
	sides.add(5);
	names.add("Sechseck");
	sides.add(6);
	names.add("Siebeneck");
	sides.add(7);
	names.add("Achteck");
	sides.add(8);
	names.add("Neuneck");
	sides.add(9);
	names.add("Zehneck");
	sides.add(10);
	names.add("Zwölfeck");
	sides.add(12);
	names.add("Fünfzehneck");
	sides.add(15);
	names.add("Siebzehneck");
	sides.add(17);
	names.add("neunzehneck");
	sides.add(19);
	names.add("Zwanzigeck");
	sides.add(20);
	names.add("Dreißigeck");
	sides.add(30);
	names.add("Vierzigeck");
	sides.add(40);
	names.add("Fünfzigeck");
	sides.add(50);
	names.add("Neunundneunzigeck");
	sides.add(99);

	// If sides were shorter than names, sides.get(i) would throw IndexOutOfBoundsException. For i
	// = 0 the item reads "Dreieck hinzufügen" and calls insertCircle(3).
	for (int i = 0; i < names.size(); i++) {
	    menu.add(createCircleMenuItem(names.get(i), sides.get(i)));
	}

	return menu;
    }

    /**
     * The lambda captures sides, so each of the 17 circle items keeps its own count.
     */
    private JMenuItem createCircleMenuItem(final String name, final int sides) {
	return new MyMenuItem(name + " hinzufügen").actionListener(e -> logic
		.insertCircle(sides));
    }

    private JMenu createTheInsertCompleteGraphsSubMenu() {
	final JMenu menu = new JMenu("Vollständige Graphen hinzufügen");
	menu.setMnemonic('v');

	// Vertex counts in menu order; each becomes one item.
	final Integer[] numberOfVertices = { 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
		13, 15, 17, 19, 20, 30, 40, 50, 99 };
	final List<Integer> numbersList = CollectionsHelper
		.buildListFrom(numberOfVertices);
	// Each Integer is unboxed into the int parameter of createCompleteGraphMenuItem; a null
	// element would throw NullPointerException, but this literal array holds none.
	for (final Integer n : numbersList) {
	    menu.add(createCompleteGraphMenuItem(n));
	}

	return menu;
    }

    /**
     * For n = 5 the label is "K5 hinzufügen" and a click calls insertCompleteGraph(5).
     */
    private JMenuItem createCompleteGraphMenuItem(final int n) {
	return new MyMenuItem("K" + Integer.toString(n) + " hinzufügen")
		.actionListener(e -> logic.insertCompleteGraph(n));
    }

    private JMenuItem createInsertCenterMenuItem() {
	return new MyMenuItem("Mittelpunkt einfügen").mnemonic('m')
		.actionListener(e -> logic.insertCenter());
    }

    /**
     * The four move items have no mnemonic or accelerator, so they can be reached only by opening
     * the menu.
     */
    private JMenuItem createMoveGraphLeftMenuItem() {
	return new MyMenuItem("Graphen nach links bewegen")
		.actionListener(e -> logic.moveLeft());
    }

    private JMenuItem createMoveGraphRightMenuItem() {
	return new MyMenuItem("Graphen nach rechts bewegen")
		.actionListener(e -> logic.moveRight());
    }

    private JMenuItem createMoveGraphUpMenuItem() {
	return new MyMenuItem("Graphen nach oben bewegen")
		.actionListener(e -> logic.moveUp());
    }

    private JMenuItem createMoveGraphDownMenuItem() {
	return new MyMenuItem("Graphen nach unten bewegen")
		.actionListener(e -> logic.moveDown());
    }

    /**
     * The four reset items have no shortcut either; each calls one Logic method.
     */
    private JMenuItem createSetAllVertexColorsToDefaultMenuItem() {
	return new MyMenuItem("Alle Eckenfarben auf Default setzen")
		.actionListener(e -> logic.setAllVertexColorsToDefault());
    }

    private JMenuItem createSetAllVertexRadiusToDefaultMenuItem() {
    return new MyMenuItem("Alle Eckenradien auf Default setzen")
        .actionListener(e -> logic.setAllVertexRadiusToDefault());
    }

    private JMenuItem createSetAllEdgeColorsToDefaultMenuItem() {
	return new MyMenuItem("Alle Kantenfarben auf Default setzen")
		.actionListener(e -> logic.setAllEdgeColorsToDefault());
    }

    private JMenuItem createSetAllEdgeWidthsToDefaultMenuItem() {
	return new MyMenuItem("Alle Kantendicken auf Default setzen")
		.actionListener(e -> logic.setAllEdgeWidthsToDefault());
    }

}
