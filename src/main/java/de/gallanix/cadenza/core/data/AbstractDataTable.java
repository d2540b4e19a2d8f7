/*
 * Base for column-oriented tables. The row count is fixed at construction, while the column count
 * grows as subclasses add one array per column to dataValues. The ensure methods throw
 * IllegalArgumentException before a subclass indexes into a column array.
 */
package de.gallanix.cadenza.core.data;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDataTable<T> {

	private final int rowCount;
	private final List<T> dataValues = new ArrayList<T>();

	public AbstractDataTable(int rowCount) {
		this.rowCount = rowCount;
	}

	public int getDataRowCount() {
		return rowCount;
	}

	public int getDataColumnCount() {
		return dataValues.size();
	}

	protected List<T> getDataValues() {
		return dataValues;
	}

	/**
	 * The row is checked first, so when both indices are bad, the row message is the one reported.
	 */
	protected void ensureLegalIndices(int rowIndex, int columnIndex) {
		ensureLegalRowIndex(rowIndex);
		ensureLegalColumnIndex(columnIndex);
	}

	protected void ensureLegalRowIndex(int rowIndex) {
		if (rowIndex < 0) {
			throw new IllegalArgumentException("Row index must be greater than 0, but was: " //$NON-NLS-1$
					+ rowIndex);
		}
		// Valid rows are 0 to rowCount minus 1. For example, with rowCount 3, the index 3 is
		// rejected.
		if (rowIndex >= getDataRowCount()) {
			throw new IllegalArgumentException("Row index must not be greater than or even " //$NON-NLS-1$
					+ getDataRowCount() + " but was " + rowIndex); //$NON-NLS-1$
		}
	}

	protected void ensureLegalColumnIndex(int columnIndex) {
		if (columnIndex < 0) {
			throw new IllegalArgumentException("Column index must be greater than 0, but was: " //$NON-NLS-1$
					+ columnIndex);
		}
		// The limit is the current list size, so the valid column range widens with each added
		// column.
		if (columnIndex >= getDataColumnCount()) {
			throw new IllegalArgumentException("Column index must not be greater than or even " //$NON-NLS-1$
					+ getDataColumnCount() + " but was " + columnIndex); //$NON-NLS-1$
		}
	}
}
