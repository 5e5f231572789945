package de.lormetia.swing.ui.buttons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;

/**
 * Gemeinsame Größe und Maus-Listener der flachen Buttons.
 */
public class ButtonHelper {
	/** Die bevorzugte Größe der gemalten Buttons. */
	public static final Dimension BUTTON_DIMENSION = new Dimension(21, 21);

	/** Zeigt den Rahmen eines flachen Buttons, solange die Maus über ihm ist. */
	public static final MouseListener BUTTON_MOUSE_LISTENER = new BorderShowingMouseListener();

	/** Dasselbe für Buttons, die wie Text aussehen (TextButton). */
	public static final MouseListener TOGGLE_BUTTON_MOUSE_LISTENER = new BorderShowingMouseListener();

	/**
	 * Only holds constants, so no instances are made.
	 */
	private ButtonHelper() {
	}

	/**
	 * Holds no state, so one instance can serve any number of buttons.
	 */
	private static class BorderShowingMouseListener extends MouseAdapter {
		@Override
		public void mouseEntered(MouseEvent e) {
			setBorderPainted(e.getComponent(), true);
		}

		@Override
		public void mouseExited(MouseEvent e) {
			setBorderPainted(e.getComponent(), false);
		}

		private void setBorderPainted(Component component, boolean painted) {
			// Components that are not AbstractButtons are ignored, so the listener can be added to
			// any component without failing.
			if (component instanceof AbstractButton) {
				((AbstractButton) component).setBorderPainted(painted);
			}
		}
	}
}
