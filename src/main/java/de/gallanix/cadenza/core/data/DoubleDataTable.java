/*
 * Holds double columns in which NaN marks an empty cell. addEmptyColumn fills a column with NaN,
 * and isCellEmpty tests for it.
 */
package de.gallanix.cadenza.core.data;

public class DoubleDataTable extends AbstractDataTable<double[]> {

	public DoubleDataTable(int rowCount) {
		super(rowCount);
	}

	public void addColumn(double[] values) {
		getDataValues().add(values);
	}

	public void addEmptyColumn() {
		// The length is taken from the row count, so the new column covers every row index that
		// the checks accept.
		double[] values = new double[getDataRowCount()];
		for (int index = 0; index < values.length; index++) {
			values[index] = Double.NaN;
		}
		addColumn(values);
	}

	public double getDataValue(int rowIndex, int columnIndex) {
		ensureLegalIndices(rowIndex, columnIndex);
		double[] columCells = getDataValues().get(columnIndex);
		return columCells[rowIndex];
	}

	public void setDataValue(double newValue, int rowIndex, int columnIndex) {
		ensureLegalIndices(rowIndex, columnIndex);
		double[] columCells = getDataValues().get(columnIndex);
		columCells[rowIndex] = newValue;
	}

	public boolean isCellEmpty(int rowIndex, int columnIndex) {
		ensureLegalIndices(rowIndex, columnIndex);
		// The indices are checked again inside getDataValue. Storing NaN through setDataValue also
		// makes a cell count as empty.
		return Double.isNaN(getDataValue(rowIndex, columnIndex));
	}
}
