/*
 * Builds the smaller Swing components of the library directly and checks them through their public
 * methods, through child components found by type and text, and through images painted from them.
 * Component work runs on the event thread through onEdt, listeners report into plain lists, and
 * closeWindows disposes every window after each test. TestLogic and TestGui record and supply a
 * card's result and view for the wizard test, and a stack-trace scan finds the stop watch label's
 * refresh threads.
 */
package de.lormetia.swing.ui;

import static de.lormetia.swing.GuiTestSupport.find;
import static de.lormetia.swing.GuiTestSupport.onEdt;
import static de.lormetia.swing.GuiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.lormetia.basics.datetime.date.Weekday;
import de.lormetia.swing.GuiTestSupport;
import de.lormetia.swing.data.DailyWeeklyNot;
import de.lormetia.swing.data.MinuteHour;
import de.lormetia.swing.ui.area.TextInserter;
import de.lormetia.swing.ui.buttons.TextButton;
import de.lormetia.swing.ui.buttons.painted.ColoredSquareButton;
import de.lormetia.swing.ui.buttons.painted.PaintedButton;
import de.lormetia.swing.ui.buttons.painted.PlusButton;
import de.lormetia.swing.ui.colors.ColorTool;
import de.lormetia.swing.ui.components.MultipleElementsPanel;
import de.lormetia.swing.ui.components.elements.NumericTextFieldWithTitle;
import de.lormetia.swing.ui.components.elements.TextFieldWithChangeButtonAndOption;
import de.lormetia.swing.ui.components.elements.TitledList;
import de.lormetia.swing.ui.dialogs.PanelFrame;
import de.lormetia.swing.ui.elements.ColoredProgressPanel;
import de.lormetia.swing.ui.elements.NavigatorPanel;
import de.lormetia.swing.ui.elements.arrowselector.ArrowSelector;
import de.lormetia.swing.ui.elements.box.ObservableComboBox;
import de.lormetia.swing.ui.elements.stopwatch.StopWatchLabel;
import de.lormetia.swing.ui.elements.textfield.EnterTextField;
import de.lormetia.swing.ui.layout.ExtendedFlowLayout;
import de.lormetia.swing.ui.layout.FixedCenter;
import de.lormetia.swing.ui.layout.VerticalLayout;
import de.lormetia.swing.ui.layout.card.CardGui;
import de.lormetia.swing.ui.layout.card.CardHandling;
import de.lormetia.swing.ui.layout.card.CardLogic;
import de.lormetia.swing.ui.layout.card.CardResult;
import de.lormetia.swing.ui.layout.card.CardSwitcher;
import de.lormetia.swing.ui.layout.card.Cards;
import de.lormetia.swing.ui.menu.MyMenuItem;
import de.lormetia.swing.ui.tables.BasicTableColumnModel;
import de.lormetia.swing.ui.tables.DifferentBackgroundsTableRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Test;

/**
 * The smaller swing components, built and used as a program would.
 */
public class ComponentsTest {

	@After
	public void closeWindows() throws Exception {
		GuiTestSupport.disposeAllWindows();
	}

	@Test
	public void inputElementsHoldTheirValues() throws Exception {
		onEdt(() -> {
			NumericTextFieldWithTitle number = new NumericTextFieldWithTitle("Zahl");
			assertTrue(find(number.getPanel(), JFormattedTextField.class, f -> true) != null);
			// The spaces around 42 are gone when the text is read back.
			number.setText(" 42 ");
			assertEquals("42", number.getText());

			TextFieldWithChangeButtonAndOption option = new TextFieldWithChangeButtonAndOption("Option");
			// The text field starts disabled, and selecting then deselecting the option leaves it
			// disabled again.
			assertFalse(find(option.getPanel(), JTextField.class, f -> true).isEnabled());
			option.setSelected(true);
			option.setSelected(false);
			assertFalse(find(option.getPanel(), JTextField.class, f -> true).isEnabled());

			List<String> values = new ArrayList<>(Arrays.asList("eins"));
			TitledList list = new TitledList("Liste", values);
			// Adding a value writes through to the list passed in and shows the value as a label.
			list.addValueToList("zwei");
			assertEquals(Arrays.asList("eins", "zwei"), values);
			assertTrue(find(list.getPanel(), JLabel.class, l -> "zwei".equals(l.getText())) != null);

			MultipleElementsPanel<JLabel> panel = MultipleElementsPanel.createFromTexts(
					Arrays.asList("a", "b", "c", "d", "e"), 10, 2);
			// Five texts give three child components, so the labels are not added to the panel one
			// by one.
			assertEquals(3, panel.getComponentCount());
		});
	}

	/** The symbol is drawn in the foreground and, under the mouse, in its anticolor. */
	@Test
	public void paintedButtonsDrawTheirSymbolAndTheAnticolorOnRollover() throws Exception {
		onEdt(() -> {
			PaintedButton plus = new PlusButton();
			Color foreground = plus.getForeground();
			// More than ten pixels of the foreground color count as the symbol being drawn.
			assertTrue(countPixels(plus, foreground) > 10);
			plus.getModel().setRollover(true);
			// Under rollover the symbol switches to the anticolor that ColorTool computes for the
			// foreground.
			assertTrue(countPixels(plus, new ColorTool().anticolor(foreground)) > 10);

			PaintedButton square = new ColoredSquareButton(Color.RED);
			assertTrue(countPixels(square, Color.RED) > 10);

			TextButton text = new TextButton("Text");
			// The text button paints its border only while the mouse is over it.
			text.dispatchEvent(new MouseEvent(text, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
			assertTrue(text.isBorderPainted());
			text.dispatchEvent(new MouseEvent(text, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));
			assertFalse(text.isBorderPainted());
		});
	}

	/**
	 * The size is set to the preferred size first, because a component that was never laid out is
	 * 0 by 0 and a BufferedImage of that size throws IllegalArgumentException. Only exact RGB
	 * matches count.
	 */
	private static int countPixels(Component button, Color color) {
		button.setSize(button.getPreferredSize());
		BufferedImage image = new BufferedImage(button.getWidth(), button.getHeight(), BufferedImage.TYPE_INT_RGB);
		button.paint(image.getGraphics());
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				if (image.getRGB(x, y) == color.getRGB()) {
					count++;
				}
			}
		}
		return count;
	}

	/** Switching shows the next card, whose logic gets the result of the previous one. */
	@Test
	public void cardWizardHandsTheResultToTheNextCard() throws Exception {
		// An empty anonymous result, checked by identity below.
		CardResult firstResult = new CardResult() {
		};
		TestLogic first = new TestLogic(firstResult);
		TestLogic second = new TestLogic(null);
		// Cards are added in an instance initializer, in the order they are switched through.
		Cards cards = new Cards() {
			{
				addCard("eins", new TestGui("Karte eins"), first, "Erste Karte");
				addCard("zwei", new TestGui("Karte zwei"), second, "Zweite Karte");
			}
		};
		onEdt(() -> {
			CardHandling handling = new CardHandling(cards);
			// After the cards are added, the panel is sized and laid out by hand, since it sits in
			// no window.
			handling.addAllCardsToPanel(null);
			JPanel panel = handling.getCardPanel();
			panel.setSize(200, 100);
			panel.doLayout();
			// One switch moves from the first card to the second: the second logic gets the first
			// one's result, is told it is shown and reports step 2, and the first card's component
			// is hidden.
			handling.switchCard();
			assertSame(firstResult, second.previousResult);
			assertTrue(second.shown);
			assertEquals(2, second.getStepNumber());
			assertTrue(find(panel, JLabel.class, l -> l.isVisible() && l.getParent().isVisible()
					&& "Karte zwei".equals(l.getText())) != null);
			assertFalse(panel.getComponent(0).isVisible());
		});
	}

	/**
	 * Records what the card handling passes in and returns a fixed result.
	 */
	private static class TestLogic extends CardLogic {
		private final CardResult result;
		private CardResult previousResult;
		private boolean shown;

		TestLogic(CardResult result) {
			this.result = result;
		}

		@Override
		public void setGui(CardGui gui) {
		}

		@Override
		public void setResultFromPreviousCard(CardResult result) {
			previousResult = result;
		}

		@Override
		public void runWhenShown() {
			shown = true;
		}

		@Override
		public CardResult getResult() {
			return result;
		}

		@Override
		public void quit() {
		}
	}

	/**
	 * Creates a label with the card's text as its whole view.
	 */
	private static class TestGui implements CardGui {
		private final String text;

		TestGui(String text) {
			this.text = text;
		}

		@Override
		public void setLogic(CardLogic logic) {
		}

		@Override
		public Component createGui(CardSwitcher switcher) {
			return new JLabel(text);
		}

		@Override
		public void cleanUp() {
		}
	}

	/**
	 * The glass pane blocks each frame with its own message and running stop watch; the
	 * progress panel counts.
	 */
	@Test(timeout = 30000)
	public void longTimeProcessAndProgressAreShown() throws Exception {
		// Two frames check that each one gets its own blocking label with its own message.
		PanelFrame frame = onEdt(() -> new PanelFrame(new JPanel(), new Point(0, 0), "Fortschritt"));
		PanelFrame other = onEdt(() -> new PanelFrame(new JPanel(), new Point(0, 0), "Anderer"));
		onEdt(() -> {
			frame.setVisible(true);
			other.setVisible(true);
			frame.startLongTimeProcess("Bitte warten");
			other.startLongTimeProcess("Noch etwas");
		});
		// The label is matched by message and by the frame it lies in, since both frames show a
		// stop watch label at once.
		waitFor(StopWatchLabel.class, label -> label.getText().startsWith("<html><center>Bitte warten<br/>")
				&& SwingUtilities.isDescendingFrom(label, frame.getWindowAsComponent()));
		waitFor(StopWatchLabel.class, label -> label.getText().startsWith("<html><center>Noch etwas<br/>")
				&& SwingUtilities.isDescendingFrom(label, other.getWindowAsComponent()));
		onEdt(() -> frame.endLongTimeProcess());
		// Ending the process hides the glass pane of that frame.
		assertFalse(onEdt(() -> frame.getGlassPane().isVisible()));

		onEdt(() -> {
			ColoredProgressPanel progress = new ColoredProgressPanel("Titel", "Anzahl: ", "Zeit: ", "Datei: ",
					"noch nicht gestartet", "fertig", false);
			// Starting with 0 of 4 shows only the file name, without its folder.
			progress.updateProgress(4, 0, "/ordner/erste.txt");
			assertTrue(find(progress, JLabel.class, l -> "Datei: erste.txt".equals(l.getText())) != null);
			// At 4 of 4 the bar's maximum is 4, the done text shows and the count reads 4 / 4.
			progress.updateProgress(4, 4, "");
			assertEquals(4, find(progress, JProgressBar.class, b -> true).getMaximum());
			assertTrue(find(progress, JLabel.class, l -> "fertig".equals(l.getText())) != null);
			assertTrue(find(progress, JLabel.class, l -> "Anzahl: 4 / 4".equals(l.getText())) != null);
		});
	}

	/**
	 * A stop watch label's refresh thread does not keep a program running, and a stopped label
	 * ends it.
	 */
	@Test(timeout = 30000)
	public void stoppedStopWatchLabelEndsItsThread() throws Exception {
		StopWatchLabel running = new StopWatchLabel();
		// The pause lets the label's refresh thread start before threads are inspected.
		Thread.sleep(300);
		// Each refresh thread must be a daemon, so it cannot keep the program alive.
		for (Thread thread : refreshThreads()) {
			assertTrue(thread.isDaemon());
		}
		running.stop();
		// Threads already present are taken out below, so only threads left by the label stopped
		// at once would remain.
		Set<Thread> before = refreshThreads();
		new StopWatchLabel().stop();
		// The pause gives a stopped label's thread time to end.
		Thread.sleep(300);
		Set<Thread> after = refreshThreads();
		after.removeAll(before);
		assertEquals(Collections.emptySet(), after);
	}

	/** The threads that run a stop watch label's refresh loop. */
	private static Set<Thread> refreshThreads() {
		Set<Thread> threads = new HashSet<>();
		// A thread is picked when any frame of its stack belongs to a class whose name ends with
		// StopWatchActualisationRunnable; break stops at the first such frame.
		for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement element : entry.getValue()) {
				if (element.getClassName().endsWith("StopWatchActualisationRunnable")) {
					threads.add(entry.getKey());
					break;
				}
			}
		}
		return threads;
	}

	@Test
	public void smallElementsReportTheUsersChoice() throws Exception {
		onEdt(() -> {
			List<Object> reported = new ArrayList<>();
			ArrowSelector arrows = new ArrowSelector(-2, 2);
			arrows.addArrowSelectorListener(reported::add);
			// The arrow button named 1 reports the Integer 1.
			find(arrows, AbstractButton.class, b -> "1".equals(b.getName())).doClick();

			ObservableComboBox<String> box = new ObservableComboBox<>();
			box.setValues(Arrays.asList("a", "b", "c"));
			box.addBoxSelectionChangeObserver(reported::add);
			// showValue is not reported, as the expected list shows: only the selection of c in
			// the underlying box reaches the observer.
			box.showValue("b");
			((JComboBox<?>) box.getBox()).setSelectedItem("c");

			EnterTextField field = new EnterTextField(" getippt ", reported::add);
			// The key listeners are called directly with an Enter press; the field reports its
			// text without the surrounding spaces.
			KeyEvent enter = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
			for (KeyListener listener : field.getKeyListeners()) {
				listener.keyPressed(enter);
			}

			JTextArea area = new JTextArea("ab");
			String separator = System.getProperty("line.separator");
			// The line separator is set to \r\n only while the binding is applied and is restored
			// at once; the Ctrl+Enter action at caret 1 still yields a\nb.
			System.setProperty("line.separator", "\r\n");
			TextInserter.applyEnterBinding(area);
			System.setProperty("line.separator", separator);
			area.setCaretPosition(1);
			Object lineBreak = area.getInputMap().get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK));
			area.getActionMap().get(lineBreak).actionPerformed(null);
			assertEquals("a\nb", area.getText());

			NavigatorPanel navigator = new NavigatorPanel();
			navigator.addNextActionListener(event -> reported.add("weiter"));
			((AbstractButton) navigator.getComponent(2)).doClick();

			// The reports arrive in the order the elements were used, with exactly one entry each.
			assertEquals(Arrays.asList(1, "c", "getippt", "weiter"), reported);
		});
	}

	@Test
	public void layoutsPlaceTheirComponents() throws Exception {
		onEdt(() -> {
			JPanel vertical = new JPanel(new VerticalLayout(5, 3));
			JLabel upper = new JLabel("oben");
			JLabel lower = new JLabel("unten");
			vertical.add(upper);
			vertical.add(lower);
			vertical.setSize(300, 200);
			vertical.doLayout();
			// The vertical layout stretches each child to the full width, puts 5 pixels between
			// children and counts that gap once in the preferred height.
			assertEquals(300, upper.getWidth());
			assertEquals(upper.getHeight() + 5, lower.getY());
			assertEquals(upper.getHeight() * 2 + 5, vertical.getPreferredSize().height);

			JPanel flow = new JPanel(new ExtendedFlowLayout());
			for (int i = 0; i < 6; i++) {
				JButton button = new JButton("Knopf");
				button.setPreferredSize(new Dimension(100, 20));
				flow.add(button);
			}
			flow.setSize(1000, 100);
			int oneRow = flow.getPreferredSize().height;
			// The preferred height follows the current width: at 1000 all six 100-wide buttons fit
			// in one row, at 250 only two do.
			flow.setSize(250, 100);
			// Two buttons a row make three rows, each 20 high with a gap of 5.
			assertEquals(oneRow + 2 * (20 + 5), flow.getPreferredSize().height);

			JLabel center = new JLabel("Mitte");
			JPanel centered = new FixedCenter(center).createPanel();
			centered.setSize(400, 50);
			centered.doLayout();
			// The left margin must equal the right margin within one pixel.
			assertEquals(400 - center.getX() - center.getWidth(), center.getX(), 1);
		});
	}

	@Test
	public void tableColumnsAndAlternatingRowColors() throws Exception {
		onEdt(() -> {
			BasicTableColumnModel columns = new BasicTableColumnModel();
			columns.addMinMaxWidthColumn(50, "Nummer");
			columns.addWidthColumn(200, "Name");
			// Each added column gets the next model index, and the min-max column is capped at 50.
			assertEquals(1, columns.getColumn(1).getModelIndex());
			assertEquals(50, columns.getColumn(0).getMaxWidth());

			JTable table = new JTable(new DefaultTableModel(3, 2), columns);
			DifferentBackgroundsTableRenderer renderer = new DifferentBackgroundsTableRenderer(Color.BLACK,
					new Color(200, 200, 200));
			Color even = renderer.getTableCellRendererComponent(table, "x", false, false, 0, 0).getBackground();
			Color odd = renderer.getTableCellRendererComponent(table, "x", false, false, 1, 0).getBackground();
			// Given 200 gray, even rows are 20 lighter and odd rows 20 darker; row 0 counts as
			// even.
			assertEquals(new Color(220, 220, 220), even);
			assertEquals(new Color(180, 180, 180), odd);
			Component selected = renderer.getTableCellRendererComponent(table, "x", true, false, 0, 0);
			// A selected cell takes the even-row background as its foreground.
			assertEquals(even, selected.getForeground());
		});
	}

	/** The menu item is configured in one chain and fires its listener. */
	@Test
	public void menuItemGetsAcceleratorAndListener() throws Exception {
		onEdt(() -> {
			List<ActionEvent> events = new ArrayList<>();
			// Each configuring call returns the item, so all settings fit in one chain.
			MyMenuItem item = new MyMenuItem("Speichern").mnemonic('S')
					.accelerator(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK).actionListener(events::add);
			assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK), item.getAccelerator());
			item.doClick();
			assertEquals(1, events.size());
		});
	}

	@Test
	public void scheduleDescribesItself() {
		DailyWeeklyNot schedule = new DailyWeeklyNot();
		// A new schedule is daily at 05:00.
		assertEquals("täglich um 05:00 Uhr", schedule.getOneLineDescription());
		schedule.setWeekly();
		schedule.setWeeklyWeekday(Weekday.MONDAY);
		schedule.setWeeklyTime(new MinuteHour("07:30"));
		assertEquals("wöchentlich am " + Weekday.MONDAY.getGermanName() + " um 07:30 Uhr",
				schedule.getOneLineDescription());
		assertEquals(7, schedule.getWeeklyTime().getHoursAsInteger());
		// Setting the weekly time leaves the daily time unchanged.
		assertNotEquals(schedule.getWeeklyTime().toString(), schedule.getDailyTime().toString());
	}
}
