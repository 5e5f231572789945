package de.lormetia.swing.ui.buttons;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Ein Button, der wie ein Text aussieht: linksbündig, ohne gefüllten
 * Hintergrund, ohne sichtbaren Rahmen und nicht fokussierbar.
 */
public class TextButton extends JButton {
	private static final long serialVersionUID = -466500830104847789L;

	public TextButton(String text) {
		super(text);
		// This empty border is replaced below by the etched border, which stays hidden until
		// painting is turned on.
		setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		setHorizontalAlignment(SwingConstants.LEFT);
		setContentAreaFilled(false);
		setFocusable(false);
		setBorder(BorderFactory.createEtchedBorder());
		setBorderPainted(false);
		// The shared mouse listener is meant to switch the border display on hover, together with
		// rollover.
		addMouseListener(ButtonHelper.TOGGLE_BUTTON_MOUSE_LISTENER);
		setRolloverEnabled(true);
	}
}
