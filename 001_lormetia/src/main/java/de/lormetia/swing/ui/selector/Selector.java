/*
 * Shows a window holding one button per start point, arranged in a grid with gridWidth columns. A
 * click disposes the window and runs that start point's Runnable on a new thread. createGui and
 * setVisible are both queued on the Swing event thread and run in the order they are called, so
 * calling createGui first lets the frame be filled and packed before it appears.
 */
package de.lormetia.swing.ui.selector;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.buttons.JobButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * Zeigt die Startpunkte als Buttons an. Ein Klick schliesst das Fenster und
 * startet den zugehoerigen Startpunkt in einem eigenen Thread.
 * 
 */
public class Selector {
	/**
	 * The frame uses this fixed screen position, and getLocation returns the same value.
	 */
	private static final Point LOCATION = new Point(100, 75);
	private final JFrame frame;
	private final int gridWidth;
	private final Image programImage;

	public Selector(int gridWidth) {
		this(gridWidth, null);
	}

	public Selector(int gridWidth, Image programImage) {
		this.gridWidth = gridWidth;
		this.programImage = programImage;
		GuiTools.setNiceLayoutManager();
		frame = new JFrame();
	}

	public void createGui(final List<StartPoint> startPoints) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				createGuiInternal(startPoints);
			}
		});
	}

	private void createGuiInternal(List<StartPoint> startPoints) {
		frame.setLayout(new BorderLayout());
		frame.setTitle("Welches Programm m\u00f6chten Sie starten?");
		// Closing the window without choosing ends the JVM, while close() uses dispose, which does
		// not trigger this exit.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		if (null != programImage) {
			frame.setIconImage(programImage);
		}
		JPanel panelWithButtons = new JPanel();
		frame.add(panelWithButtons, BorderLayout.CENTER);
		// Zero rows lets the grid grow as needed: with gridWidth 3 and 7 start points it has 3
		// rows, and the last row holds one button.
		panelWithButtons.setLayout(new GridLayout(0, gridWidth, 10, 10));
		panelWithButtons.setBorder(new EmptyBorder(20, 20, 20, 20));
		for (final StartPoint startPoint : startPoints) {
			Component startButton = createStartButton(startPoint);
			panelWithButtons.add(startButton);
		}
		frame.setLocation(LOCATION);
		frame.pack();
	}

	private Component createStartButton(final StartPoint startPoint) {
		JButton startButton = createButton(startPoint.getDescription());
		startButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The start point runs on its own thread rather than the event thread, so long
				// work there does not freeze the Swing event queue.
				close();
				new Thread(startPoint.getRunnable()).start();
			}
		});
		return startButton;
	}

	private void close() {
		frame.setVisible(false);
		frame.dispose();
	}

	private JButton createButton(String description) {
		// The HTML wrapper centers the text and lets long descriptions wrap onto several lines
		// inside the button.
		String startButtonText = "<html><center>" + description + "</center></html>";
		return new JobButton(startButtonText);
	}

	public void setVisible(final boolean visible) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				frame.setVisible(visible);
			}
		});
	}

	public Point getLocation() {
		return LOCATION;
	}
}
