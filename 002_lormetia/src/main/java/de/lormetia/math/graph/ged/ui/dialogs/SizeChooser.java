/*
 * Modal dialog that asks the user for an integer size, either through a grid of preset buttons or
 * by typing a number into a field and pressing Enter. Both paths go through valueEntered(int),
 * which stores the value and closes the dialog. Callers read getSize() once the modal dialog
 * returns. If the dialog is closed another way, such as Escape, or the typed text does not parse,
 * the result stays NO_VALUE.
 */
package de.lormetia.math.graph.ged.ui.dialogs;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.text.NumberString;
import de.lormetia.math.graph.ged.pixel.PixelPoint;
import de.lormetia.math.graph.ged.ui.GuiElements;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;

public class SizeChooser extends ModalDialogBase {

	/**
	 * Returned by getSize() when no size was chosen or the typed text could not be parsed.
	 */
	public static final int NO_VALUE = -1;

	private int size;
	private final PixelPoint coords;
	private final GuiElements elements;

	public SizeChooser(int oldSize, PixelPoint coords, String property, GuiElements elements) {
		super(elements.getFrameLocation(), elements.getProgramImage(),
				"Größe für " + property + " wählen (alter Wert ist " + oldSize + "):");
		addEscapeBehaviour();
		this.size = NO_VALUE;
		this.coords = coords;
		this.elements = elements;
		fillDialog();
	}

	@Override
	protected void populateDialog() {
		add(createNumberButtonsPart(), BorderLayout.CENTER);
		add(createEnterValuePart(), BorderLayout.SOUTH);
		setLocation();
	}

	private void setLocation() {
		new MouseClickLocationSetter(this, coords, elements).setLocation();
	}

	private Component createNumberButtonsPart() {
		JPanel result = new JPanel();
		// GridLayout uses the row count and ignores the column count here, so 25 buttons in 5 rows
		// end up as 5 columns.
		result.setLayout(new GridLayout(5, 4));
		// Buttons fill the grid row by row, so this order makes each column count upward: the
		// first column reads 1 to 5 and the last reads 35, 40, 50, 75, 100.
		List<Integer> sizes = CollectionsHelper.buildListFrom(1, 6, 11, 16, 35,
				2, 7, 12, 18, 40,
				3, 8, 13, 20, 50,
				4, 9, 14, 25, 75,
				5, 10, 15, 30, 100);
		for (int size : sizes) {
			String labelText = Integer.toString(size);
			JButton button = new JButton(labelText);
			// The lambda captures the loop's size value, so each button reports its own label's
			// number.
			button.addActionListener(e -> valueEntered(size));
			result.add(button);
		}

		return result;
	}

	private Component createEnterValuePart() {
		JPanel result = new JPanel();
		result.setLayout(new BorderLayout());
		NumberFormat format = NumberFormat.getInstance();
		// The minimum and maximum fraction digits are both zero, so the field shows whole numbers
		// only.
		format.setMaximumFractionDigits(0);
		format.setMinimumFractionDigits(0);
		JFormattedTextField field = new JFormattedTextField(format);
		GuiTools.setEditFieldColors(field);
		// Fires on Enter. Text that parseIntIgnore cannot read becomes NO_VALUE, and the dialog
		// still closes.
		field.addActionListener(
				e -> valueEntered(field.getText()));
		result.add(field, BorderLayout.CENTER);
		return result;
	}

	private void valueEntered(String newSizeText) {
		int newSize = NumberString.parseIntIgnore(newSizeText, NO_VALUE);
		valueEntered(newSize);
	}

	private void valueEntered(int newSize) {
		this.size = newSize;
		closeDialog();
	}

	public int getSize() {
		return size;
	}

}
