/*
 * Same column-wise layout as the object table, but typed to String. Each added array becomes one
 * column; every read or write checks its row and column index with ensureLegalIndices before
 * reaching the column array.
 */
package de.gallanix.cadenza.core.data;

/**
 * StringDataTable is a data table implementation that provides {@link java.lang.String} values.
 * 
 */
public class StringDataTable extends AbstractDataTable<String[]> {

  public StringDataTable(int rowCount) {
    super(rowCount);
  }

  public void addColumn(String[] values) {
    getDataValues().add(values);
  }

  public String getDataValue(int rowIndex, int columnIndex) {
    ensureLegalIndices(rowIndex, columnIndex);
    String[] columCells = getDataValues().get(columnIndex);
    return columCells[rowIndex];
  }

  public void setDataValue(String newValue, int rowIndex, int columnIndex) {
    ensureLegalIndices(rowIndex, columnIndex);
    String[] columCells = getDataValues().get(columnIndex);
    columCells[rowIndex] = newValue;
  }
}
