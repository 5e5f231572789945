/*
 * Progress bar with a fixed 300 by 20 size, a lowered etched border, and foreground and background
 * in the window color until callers recolor it. Its UI paints any progress string in black over
 * both the filled and unfilled parts.
 */
package de.lormetia.swing.ui.elements;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;

import javax.swing.JProgressBar;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.basic.BasicProgressBarUI;

public class ColoredProgressBar extends JProgressBar {

	private static final long serialVersionUID = -6877782805423561734L;

	public ColoredProgressBar(int minimum, int maximum) {
		super();
		this.setMinimum(minimum);
		this.setMaximum(maximum);
		setForeground(SystemColor.window);
		setBackground(SystemColor.window);
		setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		// One dimension serves as preferred, minimum and maximum size, so layouts neither stretch
		// nor shrink the bar.
		Dimension preferredSize = new Dimension(300, 20);
		setPreferredSize(preferredSize);
		setMaximumSize(preferredSize);
		setMinimumSize(preferredSize);
		this.setUI(new BasicProgressBarUI() {
			@Override
			protected Color getSelectionForeground() {
				return Color.black;
			}

			@Override
			protected Color getSelectionBackground() {
				return Color.black;
			}
		});
	}
}
