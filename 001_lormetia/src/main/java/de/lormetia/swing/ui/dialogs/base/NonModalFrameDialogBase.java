/*
 * Base for non-modal windows that hold a JFrame. Every public constructor ends in the private one,
 * which hands the frame to AbstractDialogBase and keeps its own typed reference, so getFrame
 * returns a JFrame without a cast. Closing the frame disposes it.
 */
package de.lormetia.swing.ui.dialogs.base;

import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * Basis der nicht modalen Fenster, die einen JFrame halten.
 */
public abstract class NonModalFrameDialogBase extends AbstractDialogBase {
	private final JFrame frame;

	protected NonModalFrameDialogBase(Image programImage, String title) {
		this(programImage, title, null);
	}

	protected NonModalFrameDialogBase(Image programImage, String title, Dimension size) {
		this(null, programImage, title, size, null);
	}

	protected NonModalFrameDialogBase(Point location, Image programImage, String title, Dimension size,
			Colorizer colorizer) {
		// The frame is created here as an argument, because a field cannot be set before super()
		// runs; passing it on lets the private constructor store the same instance the base holds.
		this(new JFrame(), location, programImage, title, size, colorizer);
	}

	private NonModalFrameDialogBase(JFrame frame, Point location, Image programImage, String title,
			Dimension size, Colorizer colorizer) {
		super(frame, location, programImage, title, size, colorizer);
		this.frame = frame;
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	}

	public JFrame getFrame() {
		return frame;
	}
}
