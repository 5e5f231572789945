/*
 * Builds the File menu for creating an empty graph, loading and saving graph files, saving the
 * current view as an image and exiting. Every item forwards its click to one Logic method. The
 * .ged4 load and save actions appear twice, once at the top level with a shortcut and once in the
 * format submenus, and both copies call the same method. Item order follows the calls in
 * createTheMenu.
 */
package de.lormetia.math.graph.ged.ui.creation.menu;

import de.lormetia.math.graph.ged.logic.Logic;
import de.lormetia.math.graph.ged.ui.Gui;
import de.lormetia.swing.ui.menu.MyMenuItem;
import de.lormetia.swing.ui.menu.SingleMenuCreation;

import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class FileMenuCreation implements SingleMenuCreation {

    static final boolean OPAQUE_SUBMENUES = false;

    private final Logic logic;
    private final Gui gui;
    /**
     * Modifier masks handed in by MenuCreation; ctrlMask and altMask feed the accelerators below.
     */
    private final int ctrlMask;
    private final int shiftCtrlMask;
    private final int altMask;

    public FileMenuCreation(final Logic logic, final Gui gui,
	    final int ctrlMask, final int shiftCtrlMask, final int altMask) {
	this.logic = logic;
	this.gui = gui;
	this.ctrlMask = ctrlMask;
	this.shiftCtrlMask = shiftCtrlMask;
	this.altMask = altMask;
    }

    @Override
    public JMenu createTheMenu() {
	final JMenu menu = new JMenu("Datei");
	menu.setMnemonic('d');

	menu.add(createEmptyGraphMenuItem());
	menu.add(createLoadMenuItem());
	menu.add(createTheOpenFromOtherFormatsSubMenu());
	menu.addSeparator();
	menu.add(createSaveGed4FormatMenuItem());
	menu.add(createSaveAsGed4FormatMenuItem());
	menu.add(createTakeScreenshotMenuItem());
	menu.add(createTheSaveUnderOtherFormatsSubMenu());
	menu.addSeparator();
	menu.add(createExitMenuItem());

	return menu;
    }

    private JMenuItem createEmptyGraphMenuItem() {
	return new MyMenuItem("Neuer, leerer Graph")
		.mnemonic('n')
		.accelerator(KeyEvent.VK_N, ctrlMask)
		.actionListener(e -> logic.createEmptyFile());
    }

    /**
     * Ctrl+O; the same loadGed4File call also sits in the open submenu under mnemonic 4.
     */
    private JMenuItem createLoadMenuItem() {
	return new MyMenuItem("Datei (.ged4) öffnen ...")
		.mnemonic('ö')
		.accelerator(KeyEvent.VK_O, ctrlMask)
		.actionListener(e -> logic.loadGed4File());
    }

    /**
     * Inside this submenu the mnemonics are the format digits, so 2, 3 and 4 pick .ged2, .ged3 and
     * .ged4, and g picks .ged.
     */
    private JMenu createTheOpenFromOtherFormatsSubMenu() {
    final JMenu menu = new JMenu("Graphendatei aus anderen Formaten öffnen");
	menu.setMnemonic('f');

	menu.add(createLoadFromGed1FormatMenuItem());
	menu.add(createLoadFromGed2FormatMenuItem());
	menu.add(createLoadFromGed3FormatMenuItem());
	menu.add(createLoadFromGed4FormatMenuItem());

	return menu;
    }

    private JMenuItem createLoadFromGed1FormatMenuItem() {
	return new MyMenuItem("Graphendatei im .ged Format öffnen ...")
		.mnemonic('g').actionListener(e -> logic.loadGedFile());
    }

    private JMenuItem createLoadFromGed2FormatMenuItem() {
	return new MyMenuItem("Graphendatei im .ged2 Format öffnen ...")
		.mnemonic('2').actionListener(e -> logic.loadGed2File());
    }

    private JMenuItem createLoadFromGed3FormatMenuItem() {
	return new MyMenuItem("Graphendatei im .ged3 Format öffnen ...")
		.mnemonic('3').actionListener(e -> logic.loadGed3File());
    }

    private JMenuItem createLoadFromGed4FormatMenuItem() {
	return new MyMenuItem("Graphendatei im .ged4 Format öffnen ...")
		.mnemonic('4').actionListener(e -> logic.loadGed4File());
    }

    /**
     * Ctrl+S calls saveGed4File, the same call as the .ged4 entry in the save submenu, which has
     * no accelerator.
     */
    private JMenuItem createSaveGed4FormatMenuItem() {
	return new MyMenuItem("Datei (.ged4) speichern")
		.mnemonic('s')
		.accelerator(KeyEvent.VK_S, ctrlMask)
		.actionListener(e -> logic.saveGed4File());
    }

    /**
     * Modifier 0 means plain F12 with no modifier keys held.
     */
    private JMenuItem createSaveAsGed4FormatMenuItem() {
	return new MyMenuItem("Datei (.ged4) speichern unter ...")
		.mnemonic('u')
		.accelerator(KeyEvent.VK_F12, 0)
		.actionListener(e -> logic.saveGed4FileAs());
    }

    /**
     * Ctrl+B, after the mnemonic, since Ctrl+O opens a file.
     */
    private JMenuItem createTakeScreenshotMenuItem() {
	return new MyMenuItem("Aktuelle Ansicht als png-Bild speichern ...")
		.mnemonic('B')
		.accelerator(KeyEvent.VK_B, ctrlMask)
		.actionListener(e -> logic.screenshot());
    }

    /**
     * This submenu uses the same mnemonics, g, 2, 3 and 4, as the open submenu.
     */
    private JMenu createTheSaveUnderOtherFormatsSubMenu() {
    final JMenu menu = new JMenu("Graphendatei in anderen Formaten speichern");
	menu.setMnemonic('p');

	menu.add(createSaveToGed1FormatMenuItem());
	menu.add(createSaveToGed2FormatMenuItem());
	menu.add(createSaveToGed3FormatMenuItem());
	menu.add(createSaveToGed4FormatMenuItem());

	return menu;
    }

    private JMenuItem createSaveToGed1FormatMenuItem() {
	return new MyMenuItem("Graphendatei im .ged Format speichern ...")
		.mnemonic('g').actionListener(e -> logic.saveGedFile());
    }

    private JMenuItem createSaveToGed2FormatMenuItem() {
	return new MyMenuItem("Graphendatei im .ged2 Format speichern ...")
		.mnemonic('2').actionListener(e -> logic.saveGed2File());
    }

    private JMenuItem createSaveToGed3FormatMenuItem() {
	return new MyMenuItem("Graphendatei im .ged3 Format speichern ...")
		.mnemonic('3').actionListener(e -> logic.saveGed3File());
    }

    private JMenuItem createSaveToGed4FormatMenuItem() {
	return new MyMenuItem("Graphendatei im .ged4 Format speichern ...")
		.mnemonic('4').actionListener(e -> logic.saveGed4File());
    }

    /**
     * With altMask set to ALT_DOWN_MASK by MenuCreation, this accelerator is Alt+F4.
     */
    private JMenuItem createExitMenuItem() {
	return new MyMenuItem("Programm beenden").mnemonic('b')
		.accelerator(KeyEvent.VK_F4, altMask)
		.actionListener(e -> logic.quitProgram());
    }

}
