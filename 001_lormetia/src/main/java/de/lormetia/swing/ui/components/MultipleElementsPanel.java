/*
 * Lays out a list of components in side-by-side columns, each column a vertically stacked
 * sub-panel, filling one column to its per-column limit before starting the next. Every change to
 * the element list goes through fillPanel, which discards all sub-panels and rebuilds them. It
 * resets the working limit, derives the column count, creates and adds that many column panels,
 * and then places each element by its index.
 */
package de.lormetia.swing.ui.components;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.layout.VerticalLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Zusammenstellung mehrerer Elemente, wie zum Beispiel JLabels, in einem
 * Panel, wobei sich die Dimensionen und das Layout dynamisch ergeben.
 */
public class MultipleElementsPanel<C extends Component> extends JPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Default caps for the constructors and createFromTexts calls that take no limits: at most 10
	 * columns and, as a starting point, 30 elements per column.
	 */
	private static final int MAXIMAL_NUMBER_OF_COLUMNS = 10;

	private static final int MAXIMAL_NUMBER_OF_ELEMENTS_PER_COLUMN = 30;

	private final List<C> elements = new ArrayList<C>();

	private int columns;

	private final int maximalNumberOfColumns;

	private final int wantedMaximalNumberOfElementsPerColumn;

	/**
	 * Working per-column limit. Each rebuild starts it at the wanted value, and
	 * determineNumberOfColumns raises it until the column count fits maximalNumberOfColumns.
	 */
	private int maximalNumberOfElementsPerColumn;

	private final List<JPanel> columnPanels;

	public MultipleElementsPanel() {
		this(new ArrayList<C>(), MAXIMAL_NUMBER_OF_COLUMNS,
				MAXIMAL_NUMBER_OF_ELEMENTS_PER_COLUMN);
	}

	public MultipleElementsPanel(List<C> components) {
		this(components, MAXIMAL_NUMBER_OF_COLUMNS,
				MAXIMAL_NUMBER_OF_ELEMENTS_PER_COLUMN);
	}

	public MultipleElementsPanel(int maximalNumberOfColumns,
			int wantedMaximalNumberOfElementsPerColumn) {
		this(new ArrayList<C>(), maximalNumberOfColumns,
				wantedMaximalNumberOfElementsPerColumn);

	}

	public MultipleElementsPanel(List<C> components,
			int maximalNumberOfColumns,
			int wantedMaximalNumberOfElementsPerColumn) {
		// The given elements are copied into the panel's own list, so later changes to the
		// caller's list do not reach the panel.
		elements.addAll(components);
		this.maximalNumberOfColumns = maximalNumberOfColumns;
		this.wantedMaximalNumberOfElementsPerColumn =
				wantedMaximalNumberOfElementsPerColumn;
		columnPanels = new ArrayList<JPanel>();
		fillPanel();
	}

	private void fillPanel() {
		removeAll();
		columnPanels.clear();
		// Without this reset, a limit raised for a larger list would stay raised after elements
		// are removed.
		maximalNumberOfElementsPerColumn =
				wantedMaximalNumberOfElementsPerColumn;
		columns = determineNumberOfColumns();
		setLayout(new GridLayout(0, columns));
		createColumnPanels();
		addColumnPanels();
		distributeElements();
		validate();
	}

	/**
	 * Rounds elements / limit up, so 35 elements at 30 per column give 2 columns, and an empty
	 * list still gets 1 column. Above the column cap the limit grows by one and the count is
	 * redone: 350 elements at 30 per column need 12 columns, so the limit climbs to 35, where 350
	 * / 35 gives exactly 10.
	 */
	private int determineNumberOfColumns() {
		int elementsCount = elements.size();
		int columns = elementsCount / maximalNumberOfElementsPerColumn;
		if (columns * maximalNumberOfElementsPerColumn < elementsCount) {
			columns++;
		}
		if (columns == 0) {
			columns = 1;
		} else if (columns > maximalNumberOfColumns) {
			maximalNumberOfElementsPerColumn++;
			columns = determineNumberOfColumns();
		}
		return columns;
	}

	private void createColumnPanels() {
		for (int i = 0; i < columns; i++) {
			JPanel columnPanel = createColumnPanel();
			columnPanels.add(columnPanel);
		}
	}

	private JPanel createColumnPanel() {
		JPanel result = new JPanel();
		result.setLayout(new VerticalLayout(3, 3));
		return result;
	}

	private void addColumnPanels() {
		for (JPanel columnPanel : columnPanels) {
			add(columnPanel);
		}
	}

	private void distributeElements() {
		for (int i = 0; i < elements.size(); i++) {
			C currentElement = elements.get(i);
			int column = determineColumn(i);
			JPanel columnPanel = columnPanels.get(column);
			columnPanel.add(currentElement);
		}
	}

	/**
	 * Counts how many full columns lie before the index, which is index / limit. At 30 per column,
	 * index 29 stays in column 0 and index 30 goes to column 1. The exception fires only if that
	 * column was never created.
	 */
	private int determineColumn(int index) {
		int column = 0;
		while (index + 1 > (column + 1) * maximalNumberOfElementsPerColumn) {
			column++;
		}
		if (column >= columns) {
			throw new RuntimeException("Fehler in der Berechnung!" + "\n"
					+ "	column = " + column + "\n"
					+ "	columns = " + columns + "\n"
					+ "	index = " + index + "\n"
					+ "	elements = " + elements);
		}
		return column;
	}

	/**
	 * Column panels are recreated on every rebuild, so colors must be applied again after
	 * addElement or removeElement.
	 */
	public void colorize(Colorizer colorizer) {
		colorizer.setColors(this);
		for (C label : elements) {
			colorizer.setColors(label);
		}
		for (JPanel panel : columnPanels) {
			colorizer.setColors(panel);
		}
	}

	public void addElement(C element) {
		elements.add(element);
		fillPanel();
	}

	public void removeElement(C element) {
		// Removes only the first equal element, and the panel is rebuilt even when nothing was
		// removed.
		elements.remove(element);
		fillPanel();
	}

	/**
	 * Returns the live list; changing it directly does not rebuild the panel.
	 */
	public List<C> getElements() {
		return elements;
	}

	public static MultipleElementsPanel<JLabel> createFromTexts(
			List<String> labelTexts) {
		return createFromTexts(labelTexts, MAXIMAL_NUMBER_OF_COLUMNS,
				MAXIMAL_NUMBER_OF_ELEMENTS_PER_COLUMN);
	}

	public static MultipleElementsPanel<JLabel> createFromTexts(
			List<String> labelTexts, int maximalNumberOfColumns,
			int wantedMaximalNumberOfElementsPerColumn) {
		List<JLabel> components = new ArrayList<JLabel>();
		for (String text : labelTexts) {
			JLabel label = createTextLabel(text);
			components.add(label);
		}
		return new MultipleElementsPanel<JLabel>(components,
				maximalNumberOfColumns, wantedMaximalNumberOfElementsPerColumn);
	}

	/**
	 * Each label gets a font enlarged by 2 through GuiTools.biggerFont and a one-pixel blue line
	 * border.
	 */
	public static JLabel createTextLabel(String text) {
		JLabel label = new JLabel(text);
		GuiTools.biggerFont(label, 2);
		label.setBorder(BorderFactory.createLineBorder(Color.BLUE, 1));
		return label;
	}
}
