/*
 * A small flat button that draws an X and reports presses to a CloseButtonReaktor with its tab
 * identifier. Its close listener removes itself after the first press, so later presses do nothing
 * until reactivate adds a new one. The cross turns red on rollover and shifts by one pixel while
 * pressed, and a shared mouse listener paints the border only while the pointer is over the
 * button.
 */
package de.lormetia.swing.ui.tabs.close;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;

public class CloseTabButton extends JButton {
	
	private static final long serialVersionUID = 1L;
	
	private static final Dimension BUTTON_DIMENSION = new Dimension(17, 17);

	private final String tabIdentifier;
	private final CloseButtonReaktor closeButtonReaktor;

	public CloseTabButton(String tabIdentifier, CloseButtonReaktor closeButtonReaktor) {
		this.tabIdentifier = tabIdentifier;
		this.closeButtonReaktor = closeButtonReaktor;
		setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
		setPreferredSize(BUTTON_DIMENSION);
		addCloseActionListener();
		setContentAreaFilled(false);
		setFocusable(false);
		setBorder(BorderFactory.createEtchedBorder());
		setBorderPainted(false);
		addMouseListener(BUTTON_MOUSE_LISTENER);
		setRolloverEnabled(true);
	}
	
	/** Der Listener entfernt sich nach dem ersten Auslösen selbst. */
	private void addCloseActionListener() {
		addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				closeButtonReaktor.closeButtonPressed(tabIdentifier);
				// Removing the listener is what makes the button report only once per activation.
				removeActionListener(this);
			}
		});
	}

	/**
	 * Call only after a press has removed the previous listener; calling it while one is still
	 * attached adds a second listener, so a press would reach the reactor twice.
	 */
	public void reactivate() {
		addCloseActionListener();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Works on a copy so the translation, stroke and color do not carry over to the caller's
		// Graphics; the copy is released by dispose.
		Graphics2D g2 = (Graphics2D) g.create();
		// shift the button to symbolize being pushed
		if (getModel().isPressed())
			g2.translate(1, 1);
		g2.setStroke(new BasicStroke(2));
		g2.setColor(Color.BLACK);
		if (getModel().isRollover())
			g2.setColor(Color.RED);
		// On the 17 by 17 size the lines run from (6,6) to (10,10) and from (10,6) to (6,10), a
		// cross five pixels wide.
		int delta = 6;
		g2.drawLine(delta, delta, getWidth() - delta - 1, getHeight() - delta - 1);
		g2.drawLine(getWidth() - delta - 1, delta, delta, getHeight() - delta - 1);
		g2.dispose();
	}

	/**
	 * Stateless and shared by every instance, since it acts on the event's source component rather
	 * than on a particular button.
	 */
	private static final MouseListener BUTTON_MOUSE_LISTENER = new MouseAdapter() {
		@Override
		public void mouseEntered(MouseEvent e) {
			Component component = e.getComponent();
			if (component instanceof AbstractButton) {
				AbstractButton button = (AbstractButton) component;
				button.setBorderPainted(true);
			}
		}

		@Override
		public void mouseExited(MouseEvent e) {
			Component component = e.getComponent();
			if (component instanceof AbstractButton) {
				AbstractButton button = (AbstractButton) component;
				button.setBorderPainted(false);
			}
		}
	};
	
}
