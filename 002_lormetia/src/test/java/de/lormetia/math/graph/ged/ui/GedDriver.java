package de.lormetia.math.graph.ged.ui;

import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.start.Ged;
import de.lormetia.math.graph.ged.ui.graphpanel.EditModus;
import de.lormetia.math.graph.ged.ui.graphpanel.GraphPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 * Drives the one Ged window of the test JVM as a user does: menus, buttons, keys and mouse clicks
 * on the graph panel; modal dialogs are answered from another thread. Ged is started once through
 * its main, with the home folder (and so ~/.ged) in a temporary folder.
 */
final class GedDriver {

	static File home;
	private static JFrame frame;

	private GedDriver() {
	}

	/**
	 * Synchronized so that calls from several threads start Ged only once.
	 */
	static synchronized JFrame frame() {
		if (null == frame) {
			try {
				home = Files.createTempDirectory("gedhome").toFile();
				Path root = home.toPath();
				// Deletes the temporary home on exit; walking in reverse order removes files
				// before the folders that hold them.
				Runtime.getRuntime().addShutdownHook(new Thread(() -> {
					try (Stream<Path> paths = Files.walk(root)) {
						paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
					} catch (Exception e) {
						// Only a temporary folder is left behind.
					}
				}));
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			// Must be set before Ged.main so that ~/.ged lies inside the temporary home.
			System.setProperty("user.home", home.getPath());
			Ged.main(new String[0]);
			// Ged.main returns nothing, so its window is looked up by title among all frames.
			for (Frame each : Frame.getFrames()) {
				if (each.getTitle().startsWith("GED - Graph Editor")) {
					frame = (JFrame) each;
				}
			}
		}
		return frame;
	}

	static GraphPanel panel() {
		// An empty text matches any component, so this is the first GraphPanel in the tree.
		return find(frame(), GraphPanel.class, "");
	}

	static Graph graph() {
		return panel().getGraph();
	}

	static void edt(Runnable runnable) {
		// invokeAndWait throws when called on the event thread itself, so the runnable runs
		// directly there.
		if (SwingUtilities.isEventDispatchThread()) {
			runnable.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(runnable);
		} catch (Exception e) {
			// invokeAndWait wraps the runnable's exception in an InvocationTargetException; its
			// cause is rethrown so the real failure shows.
			throw new AssertionError(e.getCause() == null ? e : e.getCause());
		}
	}

	/** Clicks the menu item with this text, wherever it is in the menu bar. */
	static void menu(String text) {
		edt(() -> {
			JMenuItem item = item(frame().getJMenuBar(), text);
			if (null == item) {
				throw new AssertionError("Kein Menüpunkt " + text);
			}
			item.doClick();
		});
	}

	static JMenuItem item(MenuElement element, String text) {
		for (MenuElement sub : element.getSubElements()) {
			// A JMenu is itself a JMenuItem and can match. Checked before descending, so the first
			// match in menu order wins.
			if (sub instanceof JMenuItem && text.equals(((JMenuItem) sub).getText())) {
				return (JMenuItem) sub;
			}
			JMenuItem found = item(sub, text);
			if (null != found) {
				return found;
			}
		}
		return null;
	}

	/** The pictured buttons: new, open, save, save as, undo, redo, left, up, down, right, center, fit, smaller, bigger. */
	static JButton iconButton(int index) {
		List<JButton> buttons = new ArrayList<>();
		collect(frame().getContentPane(), JButton.class, buttons);
		// Only buttons with an icon count, so the index follows their order in the component tree.
		buttons.removeIf(button -> null == button.getIcon());
		return buttons.get(index);
	}

	static void key(int keyCode, int modifiers) {
		edt(() -> {
			GraphPanel panel = panel();
			// Sent straight to the panel, so no focus is needed; only KEY_PRESSED is sent, with no
			// KEY_TYPED or KEY_RELEASED.
			panel.dispatchEvent(new KeyEvent(panel, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
					modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
		});
	}

	static void mode(EditModus modus) {
		// Only MOUSE_PRESSED is sent, so the mode has to switch on the press itself.
		edt(() -> modus.getToggleButton().dispatchEvent(new MouseEvent(modus.getToggleButton(),
				MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1,
				false, MouseEvent.BUTTON1)));
	}

	static void click(int x, int y) {
		mouse(x, y, x, y, MouseEvent.BUTTON1);
	}

	static void rightClick(int x, int y) {
		mouse(x, y, x, y, MouseEvent.BUTTON3);
	}

	/** Presses at the first point, moves to the second and releases there. */
	static void mouse(int x, int y, int toX, int toY, int button) {
		edt(() -> {
			GraphPanel panel = panel();
			long now = System.currentTimeMillis();
			// Press and release carry click count 1 and the drag 0; for a click both points are
			// equal, so the drag does not move.
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, now, 0, x, y, 1, false, button));
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, now, 0, toX, toY, 0, false, 0));
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, now, 0, toX, toY, 1, false, button));
		});
	}

	/**
	 * Runs the trigger, waits for the dialog it opens and lets the user answer it on the event
	 * thread. A dialog whose answer fails is disposed, so the trigger never hangs.
	 */
	static void answer(Runnable trigger, Consumer<Window> user) {
		// Windows open before the trigger are excluded, so only a dialog the trigger opens is
		// taken.
		Set<Window> before = new HashSet<>(Arrays.asList(Window.getWindows()));
		AtomicReference<Throwable> failure = new AtomicReference<>();
		// Started before the trigger because a modal dialog blocks the trigger until it is
		// answered.
		Thread thread = new Thread(() -> {
			Window window = null;
			try {
				window = waitForDialog(before);
				Window dialog = window;
				edt(() -> user.accept(dialog));
			} catch (Throwable e) {
				failure.set(e);
				if (null != window) {
					// Disposing the dialog ends the modal wait, so the trigger returns and the
					// failure can be reported.
					edt(window::dispose);
				}
			}
		});
		thread.start();
		trigger.run();
		try {
			// Waits at most 20 s for the answering thread.
			thread.join(20000);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		if (null != failure.get()) {
			throw new AssertionError(failure.get());
		}
	}

	private static Window waitForDialog(Set<Window> before) throws InterruptedException {
		// Up to 200 rounds of 50 ms, about 10 s, before giving up.
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof Dialog && window.isShowing() && !before.contains(window)) {
					Thread.sleep(100);
					return window;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("Es öffnete sich kein Dialog.");
	}

	static void press(Container container, String buttonText) {
		find(container, JButton.class, buttonText).doClick();
	}

	/** Answers a JOptionPane with one of its values, e.g. JOptionPane.NO_OPTION, and gives its message. */
	static String option(Window window, int value) {
		JOptionPane pane = find(window, JOptionPane.class, "");
		String message = String.valueOf(pane.getMessage());
		// The message is read first, because setting the value closes the option dialog as if that
		// button had been pressed.
		pane.setValue(value);
		return message;
	}

	/** Picks the file in the file chooser, or cancels with null. */
	static void choose(Window window, File file) {
		JFileChooser chooser = find(window, JFileChooser.class, "");
		if (null == file) {
			// Cancelling or approving closes the chooser and ends the call that opened it.
			chooser.cancelSelection();
		} else {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		}
	}

	/** The first component of the type whose text (if it is a button or label) starts with text. */
	static <T extends Component> T find(Container container, Class<T> type, String text) {
		List<T> found = new ArrayList<>();
		collect(container, type, found);
		for (T each : found) {
			// Components other than buttons and labels get "" and so match only an empty text; a
			// null text never matches.
			String own = each instanceof javax.swing.AbstractButton ? ((javax.swing.AbstractButton) each).getText()
					: each instanceof javax.swing.JLabel ? ((javax.swing.JLabel) each).getText() : "";
			if (null != own && own.startsWith(text)) {
				return each;
			}
		}
		throw new AssertionError("Nicht gefunden: " + type.getSimpleName() + " " + text);
	}

	static <T extends Component> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		collect(container, type, found);
		return found;
	}

	private static <T extends Component> void collect(Container container, Class<T> type, List<T> found) {
		// Depth first in component order, so find returns the first match in that order.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			// Every Swing component is a Container, so the search also reaches children of
			// buttons, panes and the like.
			if (component instanceof Container) {
				collect((Container) component, type, found);
			}
		}
	}
}
