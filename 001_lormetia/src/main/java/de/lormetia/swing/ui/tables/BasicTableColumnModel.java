/*
 * Builds table columns with a header and a preferred width, optionally limited by a minimum or
 * maximum width. Each new column takes the next model index from a running counter, so columns
 * must be added in the same order as the columns of the table model.
 */
package de.lormetia.swing.ui.tables;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class BasicTableColumnModel extends DefaultTableColumnModel {
	private static final long serialVersionUID = 1L;
	/**
	 * Holds the next model index. It starts at 0 and goes up by one for each added column.
	 */
	private int colNumber;

	public void addWidthColumn(int width, String columnHeader) {
		addColumn(createTableColumn(width, columnHeader));
	}

	public void addMinWidthColumn(int width, String columnHeader) {
		addWidthColumnWithSpecialMinWidth(width, columnHeader, width);
	}

	public void addWidthColumnWithSpecialMinWidth(int width, String columnHeader, int minWidth) {
		TableColumn column = createTableColumn(width, columnHeader);
		column.setMinWidth(minWidth);
		addColumn(column);
	}

	/**
	 * Setting both the minimum and the maximum to the width fixes the column, for example width 80
	 * gives min 80 and max 80.
	 */
	public void addMinMaxWidthColumn(int width, String columnHeader) {
		addMinWidthColumnWithSpecialMaxWidth(width, columnHeader, width);
	}

	/**
	 * minWidth also serves as the preferred width, and only the maximum can differ from it.
	 */
	public void addMinWidthColumnWithSpecialMaxWidth(int minWidth, String columnHeader, int maxWidth) {
		TableColumn column = createTableColumn(minWidth, columnHeader);
		column.setMinWidth(minWidth);
		column.setMaxWidth(maxWidth);
		addColumn(column);
	}

	public void addMaxWidthColumn(int width, String columnHeader) {
		TableColumn column = createTableColumn(width, columnHeader);
		column.setMaxWidth(width);
		addColumn(column);
	}

	private TableColumn createTableColumn(int width, String columnHeader) {
		TableColumn column = new TableColumn(colNumber++, width);
		column.setHeaderValue(columnHeader);
		return column;
	}
}
