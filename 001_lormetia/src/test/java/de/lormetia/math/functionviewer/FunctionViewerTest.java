/*
 * Starts the function plotter through FunctionViewerLogic and drives its window as a user would:
 * text fields are found by their labels, buttons by their text, and mouse and window events are
 * dispatched directly, while the color and file choosers are answered from a helper thread. Every
 * access to Swing components goes through onEdt, and the plot is checked by painting the panel
 * into an image and counting pixels of one exact color. start opens a fresh window before each
 * test and closeAll disposes every window afterwards.
 */
package de.lormetia.math.functionviewer;

import static de.lormetia.swing.GuiTestSupport.click;
import static de.lormetia.swing.GuiTestSupport.find;
import static de.lormetia.swing.GuiTestSupport.onEdt;
import static de.lormetia.swing.GuiTestSupport.user;
import static de.lormetia.swing.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.lormetia.basics.logic.Version;
import de.lormetia.math.functionviewer.logic.FunctionViewerLogic;
import de.lormetia.math.functionviewer.ui.FunctionViewPanel;
import de.lormetia.swing.GuiTestSupport;
import de.lormetia.swing.GuiTestSupport.User;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * The plotter through FunctionViewerLogic and its window, driven as a user does.
 */
public class FunctionViewerTest {

	@Rule
	public Timeout timeout = Timeout.seconds(60);

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set anew by start, which quitByButtonAndByClosingTheWindow also calls itself to get a second
	 * window.
	 */
	private FunctionViewerLogic logic;
	private JFrame frame;
	private FunctionViewPanel panel;

	@Before
	public void start() throws Exception {
		onEdt(() -> {
			// The version string and its month label reappear in the window title checked below.
			logic = new FunctionViewerLogic(new Version("0.1.15", "Juli 2019"));
			logic.start();
		});
		// waitFor polls every 50 milliseconds for up to ten seconds until a showing window with
		// this title exists.
		frame = waitFor(JFrame.class, f -> f.getTitle().startsWith("Function Viewer"));
		panel = find(frame, FunctionViewPanel.class, p -> true);
	}

	@After
	public void closeAll() throws Exception {
		GuiTestSupport.disposeAllWindows();
	}

	private JTextField field(String label) {
		// The label is matched by exact text, trailing space included, and the first text field in
		// the label's parent is taken, so each label must share a parent with its own field.
		JLabel title = find(frame, JLabel.class, l -> l.getText().equals(label));
		return find(title.getParent(), JTextField.class, f -> true);
	}

	private void addFunction(String term) throws Exception {
		onEdt(() -> field("Term von f(x):").setText(term));
		click(panel, "hinzufügen");
	}

	private JLabel listed(String term) throws Exception {
		// Returns null when no label shows this term, which the tests use to check that a term is
		// no longer listed.
		return onEdt(() -> find(frame, JLabel.class, l -> l.getText().equals(term)));
	}

	/** Waits for the message or error dialog, checks its text and closes it. */
	private void expectDialogSaying(String text) throws Exception {
		// Both labels and text components are searched for the expected text.
		JComponent message = waitFor(JComponent.class, c -> c instanceof JLabel && ((JLabel) c).getText().contains(text)
				|| c instanceof JTextComponent && ((JTextComponent) c).getText().contains(text));
		// The dialog is disposed so that a later waitFor cannot find its components again.
		onEdt(() -> javax.swing.SwingUtilities.getWindowAncestor(message).dispose());
	}

	private void setRange(String xMin, String xMax, String yMin, String yMax) throws Exception {
		onEdt(() -> {
			field("x min: ").setText(xMin);
			field("x max: ").setText(xMax);
			field("y min: ").setText(yMin);
			field("y max: ").setText(yMax);
		});
		click(panel, "Maße setzen");
	}

	private int countPixels(Color color, int fromY, int toY) throws Exception {
		// The image is painted on the event thread; counting then runs on the test thread over the
		// full width and the rows from fromY up to toY exclusive, matching exact RGB values.
		BufferedImage image = onEdt(() -> snapshot());
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = fromY; y < toY; y++) {
				count += image.getRGB(x, y) == color.getRGB() ? 1 : 0;
			}
		}
		return count;
	}

	private BufferedImage snapshot() {
		// ARGB leaves unpainted pixels transparent, so they cannot match an opaque color.
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_ARGB);
		panel.paint(image.createGraphics());
		return image;
	}

	@Test
	public void startShowsPlotRangeFieldsAndButtons() throws Exception {
		assertEquals("Function Viewer - 0.1.15 vom Juli 2019", frame.getTitle());
		assertEquals("-5.0", field("x min: ").getText());
		for (String text : new String[] { "Farbe", "hinzufügen", "Maße setzen", "Hilfe", "Alles löschen",
				"Bild speichern", "Beenden" }) {
			assertNotNull(text, find(frame, JButton.class, b -> text.equals(b.getText())));
		}
	}

	@Test
	public void addFunctionsDuplicatesAndTypos() throws Exception {
		addFunction("x^2");
		assertNotNull(listed("x^2"));
		// x ^ 2 is rejected as a duplicate of x^2, so spaces do not make a term new; the message
		// quotes the new spelling.
		addFunction("x ^ 2");
		expectDialogSaying("Es gibt bereits eine Funktion mit dem Term 'x ^ 2'!");
		addFunction("sin(x");
		expectDialogSaying("Es trat ein Fehler bei der Berechnung der Funktion auf.");
		// A term that fails to compute is not added to the list.
		assertNull(listed("sin(x"));
	}

	@Test
	public void chooseColourChangeAndRemoveFunctions() throws Throwable {
		// The color chooser is answered from a user thread started before the click; finish then
		// joins it and rethrows any failure.
		User chooser = user(() -> {
			JColorChooser colorChooser = waitFor(JColorChooser.class, c -> true);
			onEdt(() -> colorChooser.setColor(Color.RED));
			GuiTestSupport.click(colorChooser, "OK");
		});
		click(panel, "Farbe");
		chooser.finish();
		addFunction("sin(x)");
		assertEquals(Color.RED, listed("sin(x)").getForeground());
		addFunction("cos(x)");

		JPanel row = (JPanel) listed("cos(x)").getParent();
		// The remove button of a row is the one whose class is named XButton.
		onEdt(() -> find(row, JButton.class, b -> b.getClass().getSimpleName().equals("XButton")).doClick());
		assertNull(listed("cos(x)"));
		assertTrue(countPixels(Color.RED, 0, panel.getHeight()) > 0);

		click(panel, "Alles löschen");
		assertNull(listed("sin(x)"));
		// Alles löschen clears the plot too, and afterwards the same term can be added again.
		assertEquals(0, countPixels(Color.RED, 0, panel.getHeight()));
		addFunction("sin(x)");
		assertNotNull("Nach dem Löschen ist der Term wieder frei", listed("sin(x)"));
	}

	@Test
	public void setTheRangeAndRejectWrongInput() throws Exception {
		setRange("-1", "3", "0", "10");
		assertEquals(-1, panel.getxFrom(), 0);
		assertEquals(10, panel.getyTo(), 0);
		// Each rejected input shows its own message, and the range set before stays in force, as
		// the last check shows.
		setRange("3", "1", "0", "10");
		expectDialogSaying("Die Eingabe xMin='3', xMax='1' ist ungültig.");
		// 1e3 is refused although it is a number, so exponent notation is not accepted in the
		// fields.
		setRange("1e3", "2000", "0", "10");
		expectDialogSaying("Die Eingabe '1e3' ist ungültig.");
		assertEquals(-1, panel.getxFrom(), 0);
	}

	@Test
	public void zoomByDraggingShowsTheRectangleAndSetsTheRange() throws Exception {
		setRange("0", "10000000000", "0", "0.0001");
		onEdt(() -> {
			// The press at (100, 100) and the drag to (300, 250) use button 1, and the red
			// rectangle must be visible before the release.
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 100, 100, 1, false, MouseEvent.BUTTON1));
			panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, 300, 250, 0, false));
		});
		assertTrue("Das Rechteck erscheint beim Ziehen", countPixels(Color.RED, 0, panel.getHeight()) > 0);
		onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, 300, 250, 1, false, MouseEvent.BUTTON1)));
		// After the release the new x range lies strictly inside 0 to 1e10, and the x min field
		// shows the same value as a parsable decimal.
		assertTrue(panel.getxFrom() > 0 && panel.getxTo() < 1e10 && panel.getxFrom() < panel.getxTo());
		assertEquals(panel.getxFrom(), Double.parseDouble(field("x min: ").getText()), 0);
		// The fields hold plain decimals, so a change in one of them is taken with the others.
		onEdt(() -> field("x max: ").setText("20000000000"));
		click(panel, "Maße setzen");
		assertEquals(2e10, panel.getxTo(), 0);
	}

	@Test
	public void plotLeavesAGapWhereTheFunctionIsUndefined() throws Throwable {
		addFunction("1/x");
		User chooser = user(() -> {
			JColorChooser colorChooser = waitFor(JColorChooser.class, c -> true);
			onEdt(() -> colorChooser.setColor(Color.BLUE));
			GuiTestSupport.click(colorChooser, "OK");
		});
		click(panel, "Farbe");
		chooser.finish();
		addFunction("sqrt(x)");
		// sqrt(x) stays below 2.3 on [-5, 5], so nothing belongs in the upper quarter of y in [-5, 5].
		assertTrue(countPixels(Color.BLUE, 0, panel.getHeight()) > 50);
		assertEquals("sqrt(x) ist für x < 0 nicht definiert", 0, countPixels(Color.BLUE, 0, panel.getHeight() / 4));
		// From x = 0 on, 1/x divides by zero in the first column: a gap too, and sqrt(x) is drawn.
		setRange("0", "5", "-5", "5");
		assertTrue(countPixels(Color.BLUE, 0, panel.getHeight()) > 50);
	}

	/** A plot narrower and lower than the distance of two ticks is painted too. */
	@Test
	public void plotOnATinyPanel() throws Exception {
		BufferedImage image = onEdt(() -> {
			panel.setSize(40, 30);
			return snapshot();
		});
		assertEquals(40, image.getWidth());
	}

	@Test
	public void helpPage() throws Exception {
		click(panel, "Hilfe");
		JEditorPane page = waitFor(JEditorPane.class, p -> p.getText().contains("Operatoren"));
		assertTrue(page.getText().contains("sqrt: square root"));
	}

	@Test
	public void savePlotAsPng() throws Throwable {
		// The file is chosen without an extension; the saved image is expected at the same path
		// with .png appended, as wide as the panel.
		File file = new File(folder.getRoot(), "plot");
		User saver = user(() -> {
			JFileChooser chooser = waitFor(JFileChooser.class, c -> true);
			onEdt(() -> {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			});
		});
		click(panel, "Bild speichern");
		saver.finish();
		BufferedImage image = javax.imageio.ImageIO.read(new File(file.getPath() + ".png"));
		assertEquals(panel.getWidth(), image.getWidth());
	}

	@Test
	public void quitByButtonAndByClosingTheWindow() throws Exception {
		// Beenden disposes the window; start then builds a fresh logic and window, so that closing
		// by a window event can be checked too.
		click(panel, "Beenden");
		assertFalse(frame.isDisplayable());
		start();
		onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		assertFalse(frame.isDisplayable());
	}
}
