/*
 * Builds one arrow button for each place from the leftmost to the rightmost value. All buttons
 * join one button group, so only one stays selected. Each click is forwarded as its place number
 * to every registered listener. Constructors that omit arguments fill in the default colors or the
 * full range of nine places per side.
 */
package de.lormetia.swing.ui.elements.arrowselector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * A component to switch through some arrows.
 * Max. distance are 9 arrows on each side of the rectangle with selected center,
 * less arrows are possible.
 *
 */
public class ArrowSelector extends JPanel {

	private static final long serialVersionUID = -5111966252366706268L;

	static final Color SELECTED_COLOR = Color.YELLOW;
	static final Color NOT_SELECTED_COLOR = Color.BLUE;

	/**
	 * ArrowButton also uses this to divide the arrow height into rows, so changing it changes
	 * every arrow's shape.
	 */
	static final int MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE = 9;

	private final Color selectedColor;
	private final Color notSelectedColor;
	private final int leftestArrowPlace;
	private final int rightestArrowPlace;
	private final List<ArrowSelectorListener> listeners;

	public ArrowSelector() {
		this(
				SELECTED_COLOR,
				NOT_SELECTED_COLOR,
				-MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE,
				MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE
		);
	}

	public ArrowSelector(
			final Color selectedColor,
			final Color notSelectedColor) {
		this(
				selectedColor,
				notSelectedColor,
				-MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE,
				MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE);
	}

	public ArrowSelector(
			final int leftestArrowPlace,
			final int rightestArrowPlace) {
		this(
				SELECTED_COLOR,
				NOT_SELECTED_COLOR,
				leftestArrowPlace,
				rightestArrowPlace);
	}

	public ArrowSelector(
			final Color selectedColor,
			final Color notSelectedColor,
			int leftestArrowPlace,
			int rightestArrowPlace) {
		// One row with as many equal-width columns as there are buttons; the default range yields
		// 19 cells.
		super(new GridLayout(1, 0));
		this.selectedColor = selectedColor;
		this.notSelectedColor = notSelectedColor;
		this.leftestArrowPlace = leftestArrowPlace;
		this.rightestArrowPlace = rightestArrowPlace;
		listeners = new ArrayList<ArrowSelectorListener>();
		// Only the magnitude of each end is bounded; if leftest exceeds rightest, the loop in
		// createArrows adds no buttons.
		if (-leftestArrowPlace > MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE) {
			throw new IllegalArgumentException("Zu viele Pfeile links gewählt. "
					+ "Maximal sind "
					+ MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE
					+ " erlaubt, gewählt wurden "
					+ (-leftestArrowPlace)
					+ ".");
		}
		if (rightestArrowPlace > MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE) {
			throw new IllegalArgumentException("Zu viele Pfeile rechts gewählt. "
					+ "Maximal sind "
					+ MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE
					+ " erlaubt, gewählt wurden "
					+ (rightestArrowPlace)
					+ ".");
		}
		// Must run after the fields are set, because each button takes the colors and the loop
		// reads the range.
		createArrows();
		// 760 by 40 pixels; with the default 19 cells, each cell is 40 wide.
		setPreferredSize(new Dimension(760, 80 / 2));
	}

	private void createArrows() {
		ButtonGroup group = new ButtonGroup();
		for (int i = leftestArrowPlace; i <= rightestArrowPlace; i++) {
			addButton(group, i);
		}
	}

	private void addButton(ButtonGroup group, final int place) {
		final ArrowButton button
				= new ArrowButton(this, place, selectedColor, notSelectedColor);
		// Names the button after its place, for example "-3".
		button.setName(String.format("%s", place));
		button.setRolloverEnabled(false);
		button.setPressedIcon(null);
		button.setSelectedIcon(null);
		button.setPressedIcon(null);
		add(button);
		group.add(button);
		// The captured final place makes each button report its own position, and listeners are
		// called in the order they were added.
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				for (ArrowSelectorListener listener : listeners) {
					listener.reactOnButtonSelection(place);
				}
			}
		});
	}

	public void addArrowSelectorListener(final ArrowSelectorListener listener) {
		listeners.add(listener);
	}

}
