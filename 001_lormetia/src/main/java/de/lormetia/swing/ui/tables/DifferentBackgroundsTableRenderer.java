/*
 * Draws table cells in a 15-point font and shades alternate rows from one foreground and one
 * background color: even rows get a lighter pair, odd rows a darker pair, and selected cells swap
 * foreground and background. The four shades are computed once in the constructor and reused on
 * every render call.
 */
package de.lormetia.swing.ui.tables;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Tabellen-Renderer, welcher abwechselnde Zeilen in unterschiedlichen
 * Hintergrundfarben darstellt.
 * 
 */
public class DifferentBackgroundsTableRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;
	public static final float FONT_SIZE = 15.0f;
	private final Color lighterForeground;
	private final Color lighterBackground;
	private final Color darkerForeground;
	private final Color darkerBackground;

	public DifferentBackgroundsTableRenderer(Color foreground, Color background) {
		lighterForeground = calculateLighterColor(foreground);
		lighterBackground = calculateLighterColor(background);
		darkerForeground = calculateDarkerColor(foreground);
		darkerBackground = calculateDarkerColor(background);
	}

	private Color calculateLighterColor(Color color) {
		return changeColor(color, 20);
	}

	private Color calculateDarkerColor(Color color) {
		return changeColor(color, -20);
	}

	/**
	 * Adds the amount to each RGB channel and clamps the result to 0..255. For example, (250, 100,
	 * 10) lightened gives (255, 120, 30) and darkened gives (230, 80, 0). Any alpha in the input
	 * is dropped.
	 */
	private Color changeColor(Color color, int amount) {
		int newRed = adjustRangeFrom0To255(color.getRed() + amount);
		int newGreen = adjustRangeFrom0To255(color.getGreen() + amount);
		int newBlue = adjustRangeFrom0To255(color.getBlue() + amount);
		return new Color(newRed, newGreen, newBlue);
	}

	private int adjustRangeFrom0To255(int color) {
		if (0 > color) {
			return 0;
		}
		if (255 < color) {
			return 255;
		}
		return color;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The superclass returns this renderer itself, so the setters called on this object and on
		// label change the same component.
		JLabel label = (JLabel) super.getTableCellRendererComponent(table,
				value, isSelected, hasFocus, row, column);
		setVerticalAlignment(SwingConstants.CENTER);
		setHorizontalAlignment(SwingConstants.LEFT);
		label.setFont(label.getFont().deriveFont(FONT_SIZE));
		setVerticalAlignment(SwingConstants.CENTER);
		setHorizontalAlignment(SwingConstants.LEFT);
		// Row 0 counts as even and gets the lighter pair.
		boolean lineIsEven = row % 2 == 0;
		Color foreground = lineIsEven ? lighterForeground : darkerForeground;
		Color background = lineIsEven ? lighterBackground : darkerBackground;
		// Selection is shown by inverting the row's own pair of colors, not by using the table's
		// selection colors.
		if (isSelected) {
			setForeground(background);
			setBackground(foreground);
		} else {
			setForeground(foreground);
			setBackground(background);
		}
		return label;
	}
}
