package de.lormetia.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Helpers for the GUI tests: they play the user from a thread other than the one that waits for a
 * modal dialog.
 */
public class GuiTestSupport {
	/**
	 * The limit for waitFor and for joining a user thread.
	 */
	private static final long TIMEOUT_MILLIS = 10000;

	public static <T> T onEdt(Callable<T> callable) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(callable.call());
			} catch (Exception e) {
				// invokeAndWait passes this on wrapped in an InvocationTargetException.
				throw new RuntimeException(e);
			}
		});
		// The reference carries the result from the event thread to the caller.
		return result.get();
	}

	public static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	/** Waits until a showing window holds a component of the given type that fits the test. */
	public static <T extends Component> T waitFor(Class<T> type, Predicate<T> test) throws Exception {
		// Polls every 50 ms. Each search runs on the event thread, never while the tree is being
		// changed.
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
		while (System.currentTimeMillis() < end) {
			T found = onEdt(() -> {
				for (Window window : Window.getWindows()) {
					// Window.getWindows also lists hidden and disposed windows, so those are
					// skipped.
					T candidate = window.isShowing() ? find(window, type, test) : null;
					if (null != candidate) {
						return candidate;
					}
				}
				return null;
			});
			if (null != found) {
				return found;
			}
			Thread.sleep(50);
		}
		// An AssertionError makes the test fail instead of ending with an error.
		throw new AssertionError("Nicht erschienen: " + type.getSimpleName());
	}

	/**
	 * Depth-first, root before children. The type is checked before the test, so the test may use
	 * the cast value. Gives null if nothing fits.
	 */
	public static <T extends Component> T find(Component root, Class<T> type, Predicate<T> test) {
		if (type.isInstance(root) && test.test(type.cast(root))) {
			return type.cast(root);
		}
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				T found = find(child, type, test);
				if (null != found) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits for a showing button with this text and clicks it, as the user would. */
	public static void click(String buttonText) throws Exception {
		// Waits, because the button may belong to a window that is still opening.
		AbstractButton button = waitFor(AbstractButton.class, b -> b.isShowing() && buttonText.equals(b.getText()));
		onEdt(() -> button.doClick());
	}

	/** Clicks the button with this text in the window that holds the component. */
	public static void click(Component inWindow, String buttonText) throws Exception {
		// Does not wait: if no such button exists yet, doClick is called on null and the call
		// fails.
		onEdt(() -> find(SwingUtilities.getWindowAncestor(inWindow), AbstractButton.class,
				b -> buttonText.equals(b.getText())).doClick());
	}

	/** Runs the user's part in its own thread; failures come back through join. */
	public static User user(ThrowingRunnable part) {
		User user = new User(part);
		user.start();
		return user;
	}

	public static void disposeAllWindows() throws Exception {
		onEdt(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	public interface ThrowingRunnable {
		void run() throws Exception;
	}

	public static class User extends Thread {
		private final ThrowingRunnable part;
		/**
		 * Written in the user thread and read in the test thread.
		 */
		private volatile Throwable failure;

		User(ThrowingRunnable part) {
			this.part = part;
			// A daemon thread, so a user part that hangs does not keep the JVM alive.
			setDaemon(true);
		}

		@Override
		public void run() {
			try {
				part.run();
			} catch (Throwable t) {
				failure = t;
				// Closes any modal dialog, so the waiting test thread goes on and sees the failure.
				SwingUtilities.invokeLater(() -> {
					for (Window window : Window.getWindows()) {
						window.dispose();
					}
				});
			}
		}

		public void finish() throws Throwable {
			// If the thread is still running after the timeout, this returns normally unless a
			// failure has already been recorded.
			join(TIMEOUT_MILLIS);
			if (null != failure) {
				throw failure;
			}
		}
	}
}
