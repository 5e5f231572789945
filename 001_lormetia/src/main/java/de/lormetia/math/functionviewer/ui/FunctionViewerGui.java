/*
 * Builds the function viewer's Swing window: a plotting panel in the centre, a side panel on the
 * right and quit and save-image buttons at the bottom. The side panel holds range fields, help, a
 * form for adding a function and a scrollable list of the shown functions. The window keeps its
 * own list of Function objects next to the ones handed to FunctionViewPanel. Every add, remove or
 * clear updates both and then rebuilds the list panel. Range edits flow from the four text fields
 * into the panel's setters, and setNewRangeOfValues writes a range back into the fields.
 */
package de.lormetia.math.functionviewer.ui;

import de.lormetia.basics.system.SystemTools;
import de.lormetia.math.functionviewer.logic.CreateHelpPage;
import de.lormetia.math.functionviewer.logic.Function;
import de.lormetia.math.functionviewer.logic.FunctionViewerLogic;
import de.lormetia.math.functionviewer.ui.resources.IconDefinitions;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.buttons.painted.ColoredSquareButton;
import de.lormetia.swing.ui.buttons.painted.XButton;
import de.lormetia.swing.ui.dialogs.base.NonModalFrameDialogBase;
import de.lormetia.swing.ui.dialogs.html.ShowHTMLDialog;
import de.lormetia.swing.ui.layout.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

public class FunctionViewerGui extends NonModalFrameDialogBase
	implements RangeOfValuesChangeListener {

	/**
	 * Default colour for a new function; the pending colour is reset to it after each successful
	 * add.
	 */
	private static final Color NEW_FUNCTION_COLOR = Color.black;

	private final FunctionViewerLogic logic;
	private final FunctionViewPanel functionViewPanel;
	/**
	 * Colour the next added function gets; the "Farbe" button shows it as its text colour.
	 */
	private Color newFunctionColor;

	private final JPanel functionsPanel;
	/**
	 * Mirrors the functions given to the panel, in insertion order, and drives the list display.
	 * No two terms are equal once whitespace is removed.
	 */
	private final List<Function> functions = new ArrayList<>();

	private final JTextField xMinField;
	private final JTextField xMaxField;
	private final JTextField yMinField;
	private final JTextField yMaxField;

	public FunctionViewerGui(FunctionViewerLogic logic) {
		// The icon is loaded by a static method because instance methods cannot be used inside the
		// super call.
		super(loadProgramImage(), "Function Viewer - " + logic.getVersion());
		addClosingWindowListener(logic);
		this.logic = logic;
		GuiTools.setNiceLayoutManager();

		// This window is handed over; it implements RangeOfValuesChangeListener, whose
		// setNewRangeOfValues rewrites the four range fields.
		this.functionViewPanel = new FunctionViewPanel(createErrorHandler(), this);

		this.functionsPanel = new JPanel();
		this.xMinField = new JTextField();
		this.xMaxField = new JTextField();
		this.yMinField = new JTextField();
		this.yMaxField = new JTextField();

		newFunctionColor = NEW_FUNCTION_COLOR;

		// Runs after every field is assigned, so any building it triggers finds the panel and text
		// fields in place.
		fillDialog();
	}

	private static Image loadProgramImage() {
		return new IconDefinitions().createIconLoader().loadProgramIconImage();
	}

	@Override
	protected void populateDialog() {
		add(createButtonPart(), BorderLayout.SOUTH);
		add(createFunctionView(), BorderLayout.CENTER);
		add(createInputPart(), BorderLayout.EAST);

		setLocation(100, 75);
	}

	private Component createButtonPart() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(createQuitButton(), BorderLayout.EAST);
		panel.add(createScreenshotButton(), BorderLayout.WEST);
		return panel;
	}

	private Component createQuitButton() {
		JButton button = new JButton("Beenden");
		button.addActionListener(event -> logic.quit());
		return button;
	}

	private Component createScreenshotButton() {
		JButton button = new JButton("Bild speichern");
		button.addActionListener(event -> logic.screenshot());
		return button;
	}

	private Component createFunctionView() {
		functionViewPanel.setBorder(BorderFactory.createTitledBorder(""));
		functionViewPanel.setPreferredSize(new Dimension(700, 700));
		functionViewPanel.addMouseListener(new FunctionViewMouseListener(functionViewPanel));
		functionViewPanel.addMouseMotionListener(new FunctionViewMouseMotionListener(functionViewPanel));
		return functionViewPanel;
	}

	private Component createInputPart() {
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder(""));
		panel.setLayout(new BorderLayout());
		panel.setPreferredSize(new Dimension(300, 1));
		panel.add(createMinMaxHelpAndNewFunctionPart(), BorderLayout.NORTH);
		panel.add(createDeleteAllButton(), BorderLayout.SOUTH);
		panel.add(createShownFunctionsPart(), BorderLayout.CENTER);
		return panel;
	}

	private Component createMinMaxHelpAndNewFunctionPart() {
		JPanel panel = new JPanel();
		panel.setLayout(new VerticalLayout(2, 3));
		panel.add(createMinMaxPanel());
		panel.add(createFunctionHelpButton());
		panel.add(createNewFunctionButton());
		return panel;
	}

	private Component createMinMaxPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new VerticalLayout(2, 3));
		GuiTools.createTitle("Angezeigter Bereich", panel);
		panel.add(createXMinPart());
		panel.add(createXMaxPart());
		panel.add(createYMinPart());
		panel.add(createYMaxPart());
		panel.add(createSetButton());
		return panel;
	}

	private Component createXMinPart() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(new JLabel("x min: "), BorderLayout.WEST);
		// Filled from the panel's current range via Double.toString, so the text reads like
		// "-10.0" until setNewRangeOfValues rewrites it in plain form.
		xMinField.setText(Double.toString(functionViewPanel.getxFrom()));
		panel.add(xMinField, BorderLayout.CENTER);
		return panel;
	}

	private Component createXMaxPart() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(new JLabel("x max: "), BorderLayout.WEST);
		xMaxField.setText(Double.toString(functionViewPanel.getxTo()));
		panel.add(xMaxField, BorderLayout.CENTER);
		return panel;
	}

	private Component createYMinPart() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(new JLabel("y min: "), BorderLayout.WEST);
		yMinField.setText(Double.toString(functionViewPanel.getyFrom()));
		panel.add(yMinField, BorderLayout.CENTER);
		return panel;
	}

	private Component createYMaxPart() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(new JLabel("y max: "), BorderLayout.WEST);
		yMaxField.setText(Double.toString(functionViewPanel.getyTo()));
		panel.add(yMaxField, BorderLayout.CENTER);
		return panel;
	}

	private Component createSetButton() {
		JButton button = new JButton("Maße setzen");
		button.addActionListener(event -> setRangeOfValues());
		// Enter in any of the four fields clicks this button, so both paths run the same
		// validation.
		setXAndYFieldsActionListener(event -> button.doClick());
		return button;
	}

	private void setRangeOfValues() {
		String xMinText = xMinField.getText().trim();
		String xMaxText = xMaxField.getText().trim();
		String yMinText = yMinField.getText().trim();
		String yMaxText = yMaxField.getText().trim();

		// Checks all four texts before parsing any. The pattern takes an optional sign, digits and
		// an optional fraction with digits after the point. "-2.5" passes; "", ".5", "5." and
		// "1e3" are reported as invalid.
		for (String text : new String[] { xMinText, xMaxText, yMinText, yMaxText }) {
			if (!text.matches("^[+-]?\\d+(\\.\\d+)?")) {
				error("Die Eingabe '" + text + "' ist ungültig.");
				return;
			}
		}

		double xMin = Double.parseDouble(xMinText);
		double xMax = Double.parseDouble(xMaxText);
		double yMin = Double.parseDouble(yMinText);
		double yMax = Double.parseDouble(yMaxText);
		// Bounds must be strictly increasing: xMin=3 with xMax=3 is rejected, just like xMin=4
		// with xMax=3.
		if (xMin >= xMax) {
			error("Die Eingabe xMin='" + xMinText + "', xMax='" + xMaxText + "' ist ungültig.");
			return;
		}
		if (yMin >= yMax) {
			error("Die Eingabe yMin='" + yMinText + "', yMax='" + yMaxText + "' ist ungültig.");
			return;
		}

		setRangeOfValues(xMin, xMax, yMin, yMax);
	}

	/**
	 * Applies the four bounds without checking them, then asks for layout and a repaint so the
	 * plot is drawn with the new range.
	 */
	private void setRangeOfValues(double xFrom, double xTo, double yFrom, double yTo) {
		functionViewPanel.setxFrom(xFrom);
		functionViewPanel.setxTo(xTo);
		functionViewPanel.setyFrom(yFrom);
		functionViewPanel.setyTo(yTo);
		functionViewPanel.validate();
		functionViewPanel.invalidate();
		functionViewPanel.revalidate();
		functionViewPanel.repaint();
	}

	private void setXAndYFieldsActionListener(ActionListener listener) {
		xMinField.addActionListener(listener);
		xMaxField.addActionListener(listener);
		yMinField.addActionListener(listener);
		yMaxField.addActionListener(listener);
	}

	private Component createDeleteAllButton() {
		JButton button = new JButton("Alles löschen");
		button.addActionListener(event -> deleteAllFunctions());
		return button;
	}

	/**
	 * Empties both the local list and the panel's functions, then rebuilds the list panel, which
	 * ends up with no rows.
	 */
	private void deleteAllFunctions() {
		functions.clear();
		functionViewPanel.clearAllFunctions();
		actualizeShownFunctionsPart();
		functionViewPanel.repaint();
	}

	private Component createFunctionHelpButton() {
		JButton button = new JButton("Hilfe");
		button.addActionListener(event -> showHelp());
		return button;
	}

	private void showHelp() {
		// The help HTML is built on each click, and the dialog opens at this window's current
		// location.
		String helpPage = CreateHelpPage.create();
		ShowHTMLDialog dialog = new ShowHTMLDialog("Funktionshilfe",
				getProgramImage(),
				getLocation());
		dialog.showHtml(helpPage);
		dialog.setVisible(true);
	}

	private Component createNewFunctionButton() {
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder("Neue Funktion"));
		panel.setLayout(new VerticalLayout(2, 3));
		panel.add(createNewFunctionTitleTabel());
		JTextField field = createTermField();
		panel.add(field);
		panel.add(createButtonPanel(field));
		return panel;
	}

	private Component createNewFunctionTitleTabel() {
		return new JLabel("Term von f(x):");
	}

	private JTextField createTermField() {
		JTextField field = new JTextField();
		// Deferred so focus is requested after the window has been built and shown; earlier
		// requests on undisplayed components have no effect.
		SwingUtilities.invokeLater(() -> field.requestFocus());
		return field;
	}

	private JPanel createButtonPanel(JTextField field) {
		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout(1, 2));
		JButton colorButton = createColorButton();
		panel.add(colorButton);
		JButton addButton = createAddFunctionButton(field, colorButton);
		panel.add(addButton);
		// Enter in the term field acts like a click on "hinzufügen".
		field.addActionListener(event -> addButton.doClick());
		return panel;
	}

	private JButton createColorButton() {
		JButton button = new JButton("Farbe");
		button.addActionListener(event -> colorButtonClicked(button));
		return button;
	}

	private JButton createAddFunctionButton(JTextField field, JButton button) {
		JButton addButton = new JButton("hinzufügen");
		addButton.addActionListener(event -> addFunctionButtonClicked(field, button));
		return addButton;
	}

	private void colorButtonClicked(JButton button) {
		// The chooser starts at the pending colour; cancelling returns null and leaves the pending
		// colour unchanged.
		Color color = JColorChooser.showDialog(getFrame(), "Eine Farbe für die Funktion wählen:", newFunctionColor);
		if (null != color) {
			newFunctionColor = color;
			button.setForeground(newFunctionColor);
		}
	}

	private void addFunctionButtonClicked(JTextField field, JButton button) {
		String term = field.getText().trim();
		// Duplicates are found ignoring whitespace, so "x^2 + 1" is refused when "x^2+1" exists.
		// An empty term is not caught here and goes on to Function.
		if (existsTermInFunctions(term)) {
			warning("Es gibt bereits eine Funktion mit dem Term '" + term + "'!");
			field.requestFocus();
			return;
		}
		createFunction(term, field, button);
	}

	private void createFunction(String term, JTextField field, JButton button) {
		// Any exception from building or adding the function becomes an error message instead of
		// reaching the event thread.
		try {
			tryToCreateFunction(term, field, button);
		} catch (Exception e) {
			error("Es trat ein Fehler bei der Berechnung der Funktion auf.", e);
		}
	}

	private void tryToCreateFunction(String term, JTextField field, JButton button) {
		// The Function is built first, so a term that fails there leaves both lists and the form
		// unchanged.
		Function function = new Function(term, newFunctionColor);
		functionViewPanel.addFunction(function);
		functions.add(function);
		actualizeShownFunctionsPart();
		functionViewPanel.repaint();
		// Only after a successful add: the form is cleared, the pending colour returns to black
		// and focus goes back for the next term.
		field.setText("");
		newFunctionColor = NEW_FUNCTION_COLOR;
		button.setForeground(newFunctionColor);
		field.requestFocus();
	}

	/** Compares terms with all whitespace removed. */
	private boolean existsTermInFunctions(String term) {
		// Example: " x ^ 2 " and "x^2" both become "x^2" and match.
		String normalizedTerm = term.trim().replaceAll("\\s+", "");
		for (Function function : functions) {
			if (function.getTerm().trim().replaceAll("\\s+", "").equals(normalizedTerm)) {
				return true;
			}
		}
		return false;
	}

	private Component createShownFunctionsPart() {
		functionsPanel.setBorder(BorderFactory.createTitledBorder("Funktionen"));
		functionsPanel.setLayout(new VerticalLayout(2, 3));
		return new JScrollPane(functionsPanel);
	}

	private void actualizeShownFunctionsPart() {
		// Rebuilds every row from the functions list, in insertion order, instead of patching
		// rows. Each row's colour and remove buttons get 25x25 pixels.
		functionsPanel.removeAll();
		Dimension dimension = new Dimension(25, 25);
		for (Function function : functions) {
			addFunction(dimension, function);
		}

		functionsPanel.revalidate();
		functionsPanel.repaint();
		// Also revalidates the whole window so the scroll pane reacts to the new number of rows.
		revalidate();
	}

	private void addFunction(Dimension dimension, Function function) {
		JPanel panel = new JPanel();
		functionsPanel.add(panel);
		panel.setLayout(new BorderLayout());
		JLabel termLabel = createFunctionTermLabel(function);
		panel.add(termLabel, BorderLayout.CENTER);
		panel.add(createFunctionButtonPanel(dimension, function, termLabel), BorderLayout.EAST);
	}

	private JLabel createFunctionTermLabel(Function function) {
		JLabel label = new JLabel(function.getTerm());
		label.setForeground(function.getColor());
		return label;
	}

	/**
	 * One row's buttons: a colour square next to a remove button, side by side in equal grid
	 * cells.
	 */
	private JPanel createFunctionButtonPanel(Dimension dimension, Function function, JLabel label) {
		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout(1, 2));
		panel.add(createFunctionColorButton(dimension, function, label));
		panel.add(createRemoveFunctionButton(dimension, function));
		return panel;
	}

	private ColoredSquareButton createFunctionColorButton(Dimension dimension,
			Function function,
			JLabel label) {
		ColoredSquareButton button = new ColoredSquareButton(function.getColor());
		button.setForeground(function.getColor());
		button.setPreferredSize(dimension);
		button.addActionListener(event -> functionColorButtonPressed(function, label, button));
		return button;
	}

	private void functionColorButtonPressed(Function function, JLabel label, ColoredSquareButton button) {
		// The chooser starts at the pending colour for new functions, not at this function's
		// colour.
		Color color = JColorChooser.showDialog(getFrame(), "Eine Farbe für die Funktion wählen:", newFunctionColor);
		if (null != color) {
			button.setForeground(color);
			label.setForeground(color);
			function.setColor(color);
			// The panel's copy is found by term; terms are unique in the list because adding
			// refuses whitespace-equal duplicates.
			functionViewPanel.setFunctionColor(function.getTerm(), color);
			button.setSquareColor(color);
			functionViewPanel.repaint();
		}
	}

	private JButton createRemoveFunctionButton(Dimension dimension, Function function) {
		JButton button = new XButton();
		button.setPreferredSize(dimension);
		button.addActionListener(event -> removeFunction(function));
		return button;
	}

	private void removeFunction(Function function) {
		// Removes the row's own Function object from the local list and removes its term from the
		// panel, then rebuilds the rows.
		functions.remove(function);
		functionViewPanel.removeFunction(function.getTerm());
		actualizeShownFunctionsPart();
		functionViewPanel.repaint();
	}

	public void quit() {
		closeDialog();
	}

	private void warning(String message) {
		createErrorHandler().warning(message);
	}

	private void error(String message) {
		createErrorHandler().error(message);
	}

	/**
	 * Public overload that also passes the exception to the error handler.
	 */
	public void error(String message, Exception e) {
		createErrorHandler().error(message, e);
	}

	@Override
	public void setNewRangeOfValues(double xFrom, double xTo, double yFrom, double yTo) {
		String xFromText = numberToString(xFrom);
		String xToText = numberToString(xTo);
		String yFromText = numberToString(yFrom);
		String yToText = numberToString(yTo);
		xMinField.setText(xFromText);
		xMaxField.setText(xToText);
		yMinField.setText(yFromText);
		yMaxField.setText(yToText);
	}

	/** A plain decimal without exponent, trailing zeros and trailing decimal point. */
	private String numberToString(double value) {
		// Example: 10.0 gives "10", 2.50 gives "2.5", 1.0E-5 gives "0.00001". All of these pass
		// the range pattern.
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	public String askUserAboutNameForScreenshot() {
		// Opens a save dialog at the user's home directory, filtered to ".png" files, and returns
		// what GuiTools.saveFileAs yields.
		FileFilter filter = GuiTools.createExtensionFileFilter(".png");
		return GuiTools.saveFileAs(getFrame(), SystemTools.getHomeDirectory(), filter);
	}

	public RenderedImage getSnapshot() {
		// The image takes the panel's current size, which must not be zero, since BufferedImage
		// rejects a zero width or height.
		int width = functionViewPanel.getWidth();
		int height = functionViewPanel.getHeight();
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		// Holds the AWT tree lock while painting off-screen, as AWT painting does, so the
		// component tree stays steady during the draw.
		synchronized (functionViewPanel.getTreeLock()) {
			functionViewPanel.paint(image.createGraphics());
		}
		return image;
	}

}
