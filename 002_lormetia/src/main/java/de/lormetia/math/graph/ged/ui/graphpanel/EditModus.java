/*
 * Lists the editor's interaction modes. Each has a description, a java.awt.Cursor type constant
 * and an icon identifier, and each owns one toggle button created with its icon and a raised
 * border. The buttons become mutually exclusive only after addMouseListenerToToggleButton has put
 * them into the shared static ButtonGroup; that method also attaches the mouse listener that
 * reacts to clicks.
 */
package de.lormetia.math.graph.ged.ui.graphpanel;

import de.lormetia.math.graph.ged.resources.IconDefinitions;
import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.math.graph.ged.ui.elements.ModusActivator;
import de.lormetia.math.graph.ged.ui.elements.ModusButtonMouseListener;

import java.awt.Cursor;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

/**
 * Welche Aktionen werden durchgeführt, wenn mit dem Editor interagiert wird?
 */
public enum EditModus {
	ADD_VERTEX("Ecke einfügen", Cursor.HAND_CURSOR, "ADD_VERTEX"),
	ADD_UNDIRECTED_EDGE("ungerichtete Kante einfügen", Cursor.CROSSHAIR_CURSOR, "ADD_UNDIRECTED_EDGE"),
	ADD_EDGE_TO_VERTEX("Kante einfügen: Pfeil hin", Cursor.CROSSHAIR_CURSOR, "ADD_EDGE_TO_VERTEX"),
	ADD_BOTH_DIRECTED_EDGE("Kante einfügen: Pfeil hin und zurück", Cursor.CROSSHAIR_CURSOR, "ADD_BOTH_DIRECTED_EDGE"), 
	MOVE_VERTEX("Ecken verschieben", Cursor.MOVE_CURSOR, "MOVE_VERTEX"), 
	INSPECT(
			"Ecken untersuchen",
			Cursor.DEFAULT_CURSOR, "INSPECT"), 
	DELETE_VERTEX("Ecke löschen", Cursor.CROSSHAIR_CURSOR, "DELETE_VERTEX"), 
	MERGE_VERTEX("Ecke verschmelzen", Cursor.CROSSHAIR_CURSOR, "MERGE_VERTEX"), 
	DELETE_EDGE("Kante löschen", Cursor.CROSSHAIR_CURSOR, "DELETE_EDGE"), 
	DELETE_MULTIPLE_EDGES("Alle getroffenen Kanten löschen", Cursor.CROSSHAIR_CURSOR, "DELETE_MULTIPLE_EDGES");

	/**
	 * Enum static fields are set only after all constants are built. buttonGroup is therefore
	 * still null in the constructor, and buttons join it later in addMouseListenerToToggleButton.
	 */
	private static final ButtonGroup buttonGroup = new ButtonGroup();

	private final String description;
	/**
	 * An int such as Cursor.HAND_CURSOR, not a Cursor object.
	 */
	private final int mouseCursor;
	private final String iconDefinitionPictureIdentifier;
	private final JToggleButton toggleButton;

	private EditModus(String description, int mouseCursor,
			String iconDefinitionPictureIdentifier) {
		this.description = description;
		this.mouseCursor = mouseCursor;
		this.iconDefinitionPictureIdentifier = iconDefinitionPictureIdentifier;
		// getIcon loads the icon here, so each constant's icon is loaded once while the enum class
		// initialises.
		toggleButton = new JToggleButton(getIcon());
		toggleButton.setBorder(ModusActivator.RAISED_BORDER);
	}
	
	private static void addToGroup(JToggleButton button) {
		buttonGroup.add(button);
	}
	
	private Icon getIcon() {
		return new IconDefinitions().createIconLoader().loadIcon(iconDefinitionPictureIdentifier);
	}

	public String getDescription() {
		return description;
	}

	public int getMouseCursor() {
		return mouseCursor;
	}

	public String getIconDefinitionPictureIdentifier() {
		return iconDefinitionPictureIdentifier;
	}

	public JToggleButton getToggleButton() {
		return toggleButton;
	}

	/**
	 * Replaces the raised border set in the constructor.
	 */
	public void setButtonBorder(Border border) {
		toggleButton.setBorder(border);
	}

	/**
	 * Selects through the button model without any mouse event, so the ModusButtonMouseListener is
	 * not triggered; once the buttons are grouped, the other mode buttons are deselected.
	 */
	public void selectToggleButton() {
		toggleButton.setSelected(true);
	}

	/**
	 * Each call adds one more listener and group entry, so call it once per constant.
	 */
	public void addMouseListenerToToggleButton(GuiElements elements) {
		toggleButton.addMouseListener(new ModusButtonMouseListener(this, elements));
		addToGroup(toggleButton);
	}
}
