package de.lormetia.swing.ui.elements;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.elements.stopwatch.StopWatchLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * A glass pane that may be shown over a GUI while long actions are done on UI
 * elements which may not be longer in reach of the user (if it would be allowed
 * to click on a button which would be visible then the long running action
 * could be started again and such manipulation would be possible). It captures
 * and blocks the mouse an keyboard events and therefore prevents further user
 * interaction. With activate(String) a text cen be passed to the glass pane
 * which is shown on the gass pane (with the color painted in a transparent
 * mode).
 */
public class DisabledGlassPane extends JComponent {

	private static final long serialVersionUID = 1L;

	private static final Color FALLBACK_COLOR = new Color(184, 207, 229);

	/**
	 * One stopped label shared by every pane until activate gets a message, so setBackground can
	 * always forward the color without a null check.
	 */
	private static final StopWatchLabel UNUSED_STOPWATCH_LABEL = createUnusedStopWatch();

	private StopWatchLabel stopWatchLabel;
	private Component connectedComponent;

	/**
	 * The label must be set before setOurBackground, because the overridden setBackground writes
	 * to it.
	 */
	public DisabledGlassPane() {
		setOpaque(false);
		stopWatchLabel = UNUSED_STOPWATCH_LABEL;
		setOurBackground();
		this.setLayout(new GridBagLayout());
		disableMouseKeyboardAndFocusEvents();
	}

	private static StopWatchLabel createUnusedStopWatch() {
		StopWatchLabel unusedLabel = new StopWatchLabel();
		unusedLabel.stop();
		return unusedLabel;
	}

	/**
	 * Empty listeners are enough: a component with mouse listeners receives the events, so they no
	 * longer reach the components below. Disabling focus traversal keeps Tab from leaving the
	 * pane.
	 */
	private void disableMouseKeyboardAndFocusEvents() {
		addMouseListener(new MouseAdapter() {
			// Nothing to override, just blocking all mouse events.
		});
		addMouseMotionListener(new MouseMotionAdapter() {
			// Nothing to override, just blocking all mouse motion events.
		});
		addKeyListener(createConsumingKeyListener());
		setFocusTraversalKeysEnabled(false);
	}

	private KeyListener createConsumingKeyListener() {
		return new KeyListener() {
			@Override
			public void keyTyped(KeyEvent event) {
				event.consume();
			}

			@Override
			public void keyReleased(KeyEvent event) {
				event.consume();
			}

			@Override
			public void keyPressed(KeyEvent event) {
				event.consume();
			}
		};
	}

	/**
	 * Keeps the RGB of the base color at alpha 128, so the GUI below shows through at about half
	 * strength.
	 */
	private void setOurBackground() {
		Color baseColor = getBaseColor();
		Color transparentBackground = new Color(
				baseColor.getRed(),
				baseColor.getGreen(),
				baseColor.getBlue(),
				128);
		setBackground(transparentBackground);
	}

	private Color getBaseColor() {
		Color color = UIManager.getColor("inactiveCaptionBorder");
		if (null == color) {
			color = FALLBACK_COLOR;
		}
		return color;
	}

	/**
	 * The pane is not opaque, so Swing does not paint its background; this fills it with the half
	 * transparent color itself.
	 */
	@Override
	protected void paintComponent(Graphics grphcs) {
		grphcs.setColor(getBackground());
		grphcs.fillRect(0, 0, getSize().width, getSize().height);
	}

	@Override
	public void setBackground(Color color) {
		super.setBackground(color);
		// Drops the alpha, so the message label is drawn solid on top of the transparent pane.
		Color opaqueColor = new Color(color.getRGB());
		stopWatchLabel.setBackground(opaqueColor);
	}

	/**
	 * A non-empty message is shown with a running timer, as HTML centered above the time. A null
	 * or empty message only hides the label and still blocks input. Focus is taken so that key
	 * events land on the consuming listener.
	 */
	public void activate(String message) {
		if (null != message && !message.isEmpty()) {
			if (UNUSED_STOPWATCH_LABEL == stopWatchLabel) {
				stopWatchLabel = new StopWatchLabel();
			}
			stopWatchLabel.stop();
			// Removes the previously added label before adding it again.
			removeAll();
			stopWatchLabel.setStartText("<html><center>" + message + "<br/>");
			stopWatchLabel.setEndText("</center></html>");
			stopWatchLabel.start();
			stopWatchLabel.setOpaque(true);
			stopWatchLabel.setBorder(new EmptyBorder(10, 10, 10, 10));
			add(stopWatchLabel, new GridBagConstraints());
			setOurBackground();
			stopWatchLabel.setForeground(getForeground());
			stopWatchLabel.setVisible(true);
		} else {
			if (null != stopWatchLabel) {
				stopWatchLabel.setVisible(false);
			}
		}
		setVisible(true);
		waitCursorOn();
		requestFocusInWindow();
	}

	private void waitCursorOn() {
		GuiTools.waitcursorOn(this);
		if (null != connectedComponent) {
			GuiTools.waitcursorOn(connectedComponent);
		}
	}

	public void deactivate() {
		if (null != stopWatchLabel) {
			stopWatchLabel.stop();
		}
		waitCursorOff();
		setVisible(false);
	}

	private void waitCursorOff() {
		GuiTools.waitcursorOff(this);
		if (null != connectedComponent) {
			GuiTools.waitcursorOff(connectedComponent);
		}
	}

	/**
	 * Installs this pane as the glass pane of the component's root pane; the component also gets
	 * the wait cursor. The component must already lie in a root pane.
	 */
	public void connectTo(Component component) {
		SwingUtilities.getRootPane(component).setGlassPane(this);
		connectedComponent = component;
	}

}
