/*
 * Draws one selector cell as a filled shape instead of a radio button. Place 0 gives a centered
 * square. Any other place gives a triangle whose height grows with the distance from zero,
 * pointing left for negative places. The fill color follows the selected state, so the enclosing
 * button group decides which cell is highlighted.
 */
package de.lormetia.swing.ui.elements.arrowselector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ArrowButton extends JRadioButton {

	private static final long serialVersionUID = -8818232289745150208L;

	private static final int HEIGHT_DIVISOR = 4;

	private static final int WIDTH_DIVISOR = 4;

	private static final int ARROW_DISTANCE = 2;

	private final JPanel surroundingPanel;
	/**
	 * Signed position relative to the center: the sign picks the arrow direction and the magnitude
	 * picks its height.
	 */
	private final int place;
	private final Color selectedColor;
	private final Color notSelectedColor;

	public ArrowButton(
			JPanel surroundingPanel,
			int place,
			Color selectedColor,
			Color notSelectedColor) {
		this.surroundingPanel = surroundingPanel;
		this.place = place;
		this.selectedColor = selectedColor;
		this.notSelectedColor = notSelectedColor;
	}

	/**
	 * Replaces all default radio button rendering and first clears the cell to the surrounding
	 * panel's background, so only the shape is visible.
	 */
	@Override
	public void paint(Graphics g) {
		if (isShowing()) {
			paintTheArrow((Graphics2D) g);
		}
	}

	private void paintTheArrow(Graphics2D g) {
		Dimension size = getSize();
		g.setBackground(surroundingPanel.getBackground());
		g.clearRect(0, 0, size.width, size.height);
		Shape shape;
		if (0 == place) {
			shape = createRectangle(size);
		}
		else {
			shape = createArrow(size);
		}
		g.setColor(isSelected() ? selectedColor : notSelectedColor);
		g.fill(shape);
	}

	/**
	 * Square of half the cell size, centered in the cell: a 40x40 cell gives x=10, y=10, width=20,
	 * height=20.
	 */
	private Rectangle createRectangle(Dimension dimension) {
		int x = dimension.width / WIDTH_DIVISOR;
		int y = dimension.height / HEIGHT_DIVISOR;
		int width = dimension.width / 2;
		int height = dimension.height / 2;
		return new Rectangle(x, y, width, height);
	}

	private Polygon createArrow(Dimension dimension) {
		int arrowStartY = dimension.height / HEIGHT_DIVISOR;
		int arrowEndY = (HEIGHT_DIVISOR - 1) * arrowStartY;
		int arrowYRange = arrowEndY - arrowStartY;
		int arrowRowRange = arrowYRange / 2;
		int ARROW_ROWS_ABSOLUTE = ArrowSelector.MAXIMAL_NUMBER_OF_ARROWS_PER_SIDE;
		int singleRowHeight = arrowRowRange / ARROW_ROWS_ABSOLUTE;
		int placeAbsolute = Math.abs(place);
		// Farther places get a smaller offset and so a taller triangle. With height 40,
		// singleRowHeight is 10/9=1, so place 9 spans y 0..40 and place 1 spans y 8..32.
		int offset = (ARROW_ROWS_ABSOLUTE - placeAbsolute) * singleRowHeight;
		int baseX = ARROW_DISTANCE;
		int tipX = dimension.width - ARROW_DISTANCE;
		int upperCornerY = offset;
		int middleY = dimension.height / 2;
		int lowerCornerY = dimension.height - offset;

		/* Arrows on the left side point to the left. */
		if (place < 0) {
			int swap = tipX;
			tipX = baseX;
			baseX = swap;
		}

		Polygon arrow = new Polygon();
		arrow.addPoint(baseX, upperCornerY);
		arrow.addPoint(tipX, middleY);
		arrow.addPoint(baseX, lowerCornerY);
		return arrow;
	}

}
