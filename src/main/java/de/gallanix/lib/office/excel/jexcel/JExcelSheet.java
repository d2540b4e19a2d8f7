/*
 * Wraps a JExcelAPI sheet for reading. getValue maps one cell to a Java value by its cell type,
 * getValues copies every cell through getValue into a row-major array, and getTableModel exposes
 * that array to Swing. getColumnClasses scans each column from a given row down and merges the
 * cell types it finds into one class per column.
 */
package de.gallanix.lib.office.excel.jexcel;

import de.gallanix.lib.office.excel.IExcelSheet;
import de.gallanix.lib.tools.NumberUtilities;

import java.util.Date;
import java.util.HashMap;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import jxl.BooleanCell;
import jxl.Cell;
import jxl.CellType;
import jxl.DateCell;
import jxl.LabelCell;
import jxl.NumberCell;
import jxl.Sheet;

public class JExcelSheet implements IExcelSheet {

	private final Sheet sheet;

	/**
	 * Only these four types have a class; empty, formula and error cells map to null and add
	 * nothing to a column's class.
	 */
	private static final HashMap<CellType, Class<?>> COLUMNCLASS_BY_CELLTYPE =
		new HashMap<CellType, Class<?>>() {
			{
				put(CellType.LABEL, String.class);
				put(CellType.NUMBER, Double.class);
				put(CellType.DATE, Date.class);
				put(CellType.BOOLEAN, Boolean.class);
			}
		};


	public JExcelSheet(Sheet sheet) {
		this.sheet = sheet;
	}

	public Object getValue(int row, int column) {
		// The library takes the column before the row, the reverse of this method's parameters.
		final Cell cell = sheet.getCell(column, row);
		CellType cellType = cell.getType();
		if (cellType == CellType.LABEL) {
			return ((LabelCell) cell).getString();
		} else if (cellType == CellType.NUMBER) {
			final double value = ((NumberCell) cell).getValue();
			return NumberUtilities.createBestFittingNumberObject(value);
		} else if (cellType == CellType.DATE) {
			return ((DateCell) cell).getDate();
		} else if (cellType == CellType.BOOLEAN) {
			return ((BooleanCell)cell).getValue();
		} else if (cellType == CellType.EMPTY) {
			return null;
		} else {
			// Formula cells give their result as a plain cell of that type would, so a column of
			// numbers keeps Number values; error cells give their displayed contents.
			if (cell instanceof NumberCell) {
				return NumberUtilities.createBestFittingNumberObject(((NumberCell) cell).getValue());
			} else if (cell instanceof DateCell) {
				return ((DateCell) cell).getDate();
			} else if (cell instanceof BooleanCell) {
				return ((BooleanCell) cell).getValue();
			}
			return cell.getContents();
		}
	}

	public TableModel getTableModel() {
		// Values are copied into a new array once, so later writes to the sheet do not show in
		// this model.
		final Object data[][] = getValues();
		return new AbstractTableModel() {

			public int getColumnCount() {
				// A sheet with no rows has no first row, so it has no columns.
				return data.length == 0 ? 0 : data[0].length;
			}

			public int getRowCount() {
				return data.length;
			}

			public Object getValueAt(int rowIndex, int columnIndex) {
				return data[rowIndex][columnIndex];
			}
		};
	}

	public Object[][] getValues() {
		int rowCount = sheet.getRows();
		int columnCount = sheet.getColumns();
		// The array has one entry per sheet row and column; a 3-row, 2-column sheet gives
		// data[3][2], with null for empty cells.
		Object[][] data = new Object[rowCount][columnCount];
		for (int row = 0; row < rowCount; ++row) {
			for (int col = 0; col < columnCount; ++col) {
				data[row][col] = getValue(row, col);
			}
		}
		return data;
	}


	public Class<?>[] getColumnClasses(int firstRow) {
		// Entries start null and stay null for a column holding only empty or unmapped cells; a
		// firstRow at or past the row count leaves every entry null.
		final Class<?>[] columnClasses = new Class[getColumnCount()];
		// every column may have a different class
		for (int column = 0; column < getColumnCount(); ++column) {
			// check every row
			for (int row = firstRow; row < getRowCount(); ++row) {
				final Class<?> columnClass = getColumnClassFor(sheet.getCell(column, row).getType());
				// Example: cells NUMBER, EMPTY, NUMBER give Double, then Double, then Double; a
				// LABEL after them turns the column to Object.
				columnClasses[column] = getCommonColumnClass(columnClass, columnClasses[column]);
			}
		}
		return columnClasses;
	}

	/**
	 * Null means no type seen yet and yields the other class; two different non-null classes widen
	 * to Object.
	 */
	private Class<?> getCommonColumnClass(Class<?> class1, Class<?> class2) {
		Class<?> commonClass;
		if (class1 == class2) {
			commonClass = class1;
		} else if (class1 == null) {
			commonClass = class2;
		} else if (class2 == null) {
			commonClass = class1;
		} else {
			commonClass = Object.class;
		}
		return commonClass;
	}
	
	private Class<?> getColumnClassFor(CellType cellType) {
		return COLUMNCLASS_BY_CELLTYPE.get(cellType);
	}

	private int getRowCount() {
		return sheet.getRows();
	}

	public int getColumnCount() {
		return sheet.getColumns();
	}
}
