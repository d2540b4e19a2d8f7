/*
 * Stores each boolean column as an array in the base table's list. Reads and writes check both
 * indices, then fetch the column array and index it by row.
 */
package de.gallanix.cadenza.core.data;

public class BooleanDataTable extends AbstractDataTable<boolean[]> {

	public BooleanDataTable(int rowCount) {
		super(rowCount);
	}

	public void addColumn(boolean[] values) {
		// The array itself is stored, so later changes the caller makes to it show up in the
		// table.
		getDataValues().add(values);
	}

	public boolean getDataValue(int rowIndex, int columnIndex) {
		ensureLegalIndices(rowIndex, columnIndex);
		boolean[] columCells = getDataValues().get(columnIndex);
		return columCells[rowIndex];
	}

	public void setDataValue(boolean newValue, int rowIndex, int columnIndex) {
		ensureLegalIndices(rowIndex, columnIndex);
		boolean[] columCells = getDataValues().get(columnIndex);
		columCells[rowIndex] = newValue;
	}
}
