/*
 * Stores a table of arbitrary objects column by column: each added array is one column, indexed by
 * row. Reads and writes first check both indices through ensureLegalIndices and then index
 * straight into that column's array.
 */
package de.gallanix.cadenza.core.data;

/**
 * ObjectDataTable is a data table implementation that provides values of any type.
 * 
 */
public class ObjectDataTable extends AbstractDataTable<Object[]> {

  public ObjectDataTable(int rowCount) {
    super(rowCount);
  }

  public void addColumn(Object[] values) {
    getDataValues().add(values);
  }

  public Object getDataValue(int rowIndex, int columnIndex) {
    ensureLegalIndices(rowIndex, columnIndex);
    Object[] columCells = getDataValues().get(columnIndex);
    return columCells[rowIndex];
  }

  public void setDataValue(Object newValue, int rowIndex, int columnIndex) {
    ensureLegalIndices(rowIndex, columnIndex);
    Object[] columCells = getDataValues().get(columnIndex);
    columCells[rowIndex] = newValue;
  }
}
