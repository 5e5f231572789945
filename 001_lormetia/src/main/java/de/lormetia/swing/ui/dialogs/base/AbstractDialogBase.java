package de.lormetia.swing.ui.dialogs.base;

import de.lormetia.basics.logging.Logger;
import de.lormetia.swing.logic.LongTimeProcessInformer;
import de.lormetia.swing.logic.Quitter;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.dialogs.base.additional.DialogCloser;
import de.lormetia.swing.ui.dialogs.base.additional.WindowRefresher;
import de.lormetia.swing.ui.elements.DisabledGlassPane;
import de.lormetia.swing.ui.handler.error.GlassPaneDeactivatingErrorHandler;
import de.lormetia.swing.ui.key.BindKeysOnRootPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.RootPaneContainer;
import javax.swing.WindowConstants;

/**
 * Basis der Dialoge und Fenster: Sie hält ihr Fenster (einen JDialog oder JFrame), statt davon
 * abzuleiten. Der Konstruktor baut das leere Fenster; die Unterklasse setzt danach ihre Felder und
 * ruft fillDialog() auf, das populateDialog() ausführt und das Fenster packt.
 */
public abstract class AbstractDialogBase implements DialogCloser, WindowRefresher, LongTimeProcessInformer {
	private final Window window;
	private final Image programImage;
	private final Colorizer colorizer;
	private final DisabledGlassPane glassPane;
	private final BindKeysOnRootPane keyBinder;

	/**
	 * Location, program image, size and colorizer may be null; without a location the window stays
	 * where the system puts it until setLocation is called.
	 */
	AbstractDialogBase(Window window, Point location, Image programImage, String title, Dimension size,
			Colorizer colorizer) {
		this.window = window;
		this.programImage = programImage;
		this.colorizer = colorizer;
		if (null != programImage) {
			// Without an image the window keeps the system's icon.
			window.setIconImage(programImage);
		}
		setTitle(title);
		window.setLayout(new BorderLayout());
		// pack() in fillDialog() keeps a preferred size set here.
		if (null != size) {
			window.setPreferredSize(size);
		}
		if (null != location) {
			window.setLocation(location);
		}
		// The window must be a RootPaneContainer (a JDialog or JFrame), otherwise this cast fails.
		keyBinder = new BindKeysOnRootPane(((RootPaneContainer) window).getRootPane());
		glassPane = new DisabledGlassPane();
		// The glass pane is connected right away, so startLongTimeProcess works before the window
		// is filled.
		glassPane.connectTo(window);
	}

	/**
	 * Adds the components to the window; called by fillDialog().
	 */
	protected abstract void populateDialog();

	/**
	 * Call only once the subclass's fields are set, because populateDialog reads them. pack()
	 * sizes the window to its content, or to the preferred size given to the constructor.
	 */
	protected void fillDialog() {
		populateDialog();
		window.pack();
	}

	/**
	 * The constraints are those of a BorderLayout, e.g. BorderLayout.CENTER.
	 */
	protected void add(Component component, Object constraints) {
		// The window has a BorderLayout, set in the constructor.
		window.add(component, constraints);
	}

	/**
	 * Escape then closes and disposes the window, like closeDialog().
	 */
	protected void addEscapeBehaviour() {
		setKeyBindingEscape(() -> closeDialog());
	}

	@Override
	public void closeDialog() {
		// Hidden first, then disposed; for a modal dialog this lets the pending setVisible(true)
		// return.
		window.setVisible(false);
		window.dispose();
	}

	@Override
	public void refresh() {
		// Revalidated before repainting, so the new layout is what gets painted.
		window.revalidate();
		window.repaint();
	}

	/**
	 * The dialog itself serves as its refresher.
	 */
	protected WindowRefresher createRefresher() {
		return this;
	}

	/**
	 * Colours the component through the colorizer; without a colorizer it does nothing.
	 */
	protected void setColors(Component component) {
		if (null != colorizer) {
			colorizer.setColors(component);
		}
	}

	protected void setKeyBindingEscape(Runnable runnable) {
		keyBinder.setKeyBindingEscape(runnable);
	}

	protected void setKeyBindingHome(Runnable runnable) {
		keyBinder.setKeyBindingHome(runnable);
	}

	protected void setKeyBindingEnd(Runnable runnable) {
		keyBinder.setKeyBindingEnd(runnable);
	}

	protected void setKeyBindingCtrlHome(Runnable runnable) {
		keyBinder.setKeyBindingCtrlHome(runnable);
	}

	protected void setKeyBindingCtrlEnd(Runnable runnable) {
		keyBinder.setKeyBindingCtrlEnd(runnable);
	}

	protected void setKeyBindingPageUp(Runnable runnable) {
		keyBinder.setKeyBindingPageUp(runnable);
	}

	protected void setKeyBindingPageDown(Runnable runnable) {
		keyBinder.setKeyBindingPageDown(runnable);
	}

	public void setTitle(String title) {
		// The window must be a Frame or a Dialog; any other type fails on the cast.
		if (window instanceof Frame) {
			((Frame) window).setTitle(title);
		} else {
			((Dialog) window).setTitle(title);
		}
	}

	public void setLocation(int x, int y) {
		window.setLocation(x, y);
	}

	public Point getLocation() {
		return window.getLocation();
	}

	/**
	 * For a modal dialog setVisible(true) returns only once the dialog is closed.
	 */
	public void setVisible(boolean visible) {
		window.setVisible(visible);
	}

	public void dispose() {
		window.dispose();
	}

	public void repaint() {
		window.repaint();
	}

	public void revalidate() {
		window.revalidate();
	}

	public Image getProgramImage() {
		return programImage;
	}

	public Component getWindowAsComponent() {
		return window;
	}

	public DisabledGlassPane getGlassPane() {
		return glassPane;
	}

	/**
	 * Closing the window with its close button or Alt+F4 then only calls the quitter, which
	 * decides whether and how the window closes.
	 */
	public void addClosingWindowListener(Quitter quitter) {
		// Same rule as setTitle: a window that is not a JFrame must be a JDialog.
		if (window instanceof JFrame) {
			((JFrame) window).setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		} else {
			((JDialog) window).setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		}
		// Each call adds another listener, so calling twice runs the quitter twice per closing.
		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				quitter.quit();
			}
		});
	}

	/**
	 * Blocks the window with the glass pane, which shows the message and the time passed.
	 */
	@Override
	public void startLongTimeProcess(String message) {
		glassPane.activate(message);
	}

	@Override
	public void endLongTimeProcess() {
		// Unblocks the window again; it belongs after every startLongTimeProcess.
		glassPane.deactivate();
	}

	protected GlassPaneDeactivatingErrorHandler createErrorHandler() {
		// The handler receives the glass pane and the window, so it can unblock the window after a
		// failure.
		return new GlassPaneDeactivatingErrorHandler(programImage, window, glassPane);
	}

	protected GlassPaneDeactivatingErrorHandler createErrorHandler(Logger logger) {
		return new GlassPaneDeactivatingErrorHandler(programImage, window, glassPane, logger);
	}
}
