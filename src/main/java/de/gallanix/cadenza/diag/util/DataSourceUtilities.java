/*
 * Static checks on a DDataSource cell: editability and selection are answered only by sources that
 * implement the matching optional interface. The ensure methods throw IllegalArgumentException
 * when a row or column index falls outside the source's current counts.
 */
package de.gallanix.cadenza.diag.util;

import de.gallanix.cadenza.diag.datasource.DDataCellEditable;
import de.gallanix.cadenza.diag.datasource.DDataCellSelectable;
import de.gallanix.cadenza.diag.datasource.DDataSource;

public class DataSourceUtilities extends DataUtilities {

  /**
   * Returns false for any source that does not implement DDataCellEditable, so plain sources read
   * as wholly read-only.
   */
  public static boolean isDataCellEditable(DDataSource dataSource, int rowIndex, int columnIndex) {
    if (dataSource instanceof DDataCellEditable) {
      return ((DDataCellEditable) dataSource).isDataCellEditable(rowIndex, columnIndex);
    }
    else {
      return false;
    }
  }

  /**
   * Selection follows the same rule: sources without DDataCellSelectable report no selected cells.
   */
  public static boolean isDataCellSelected(DDataSource dataSource, int rowIndex, int columnIndex) {
    if (dataSource instanceof DDataCellSelectable) {
      return ((DDataCellSelectable) dataSource).isDataCellSelected(rowIndex, columnIndex);
    }
    else {
      return false;
    }
  }

  /**
   * The row is checked first, so when both indices are bad the exception names the row.
   */
  public static void ensureLegalIndices(DDataSource dataSource, int rowIndex, int columnIndex) {
    ensureLegalRowIndex(dataSource, rowIndex);
    ensureLegalColumnIndex(dataSource, columnIndex);
  }

  public static void ensureLegalRowIndex(DDataSource dataSource, int rowIndex) {
    if (rowIndex < 0) {
      throw new IllegalArgumentException("Row index must be greater than 0, but was: " + rowIndex); //$NON-NLS-1$
    }
    // Valid rows run from 0 to count minus one: with 5 rows, index 5 throws, and a source with no
    // rows rejects every index.
    if (rowIndex >= dataSource.getDataRowCount()) {
      throw new IllegalArgumentException("Row index must not be greater than or even " + dataSource.getDataRowCount() + " but was " + rowIndex); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
  }

  public static void ensureLegalColumnIndex(DDataSource dataSource, int columnIndex) {
    if (columnIndex < 0) {
      throw new IllegalArgumentException("Column index must be greater than 0, but was: " + columnIndex);//$NON-NLS-1$
    }
    if (columnIndex >= dataSource.getDataColumnCount()) {
      throw new IllegalArgumentException("Column index must not be greater than or even " //$NON-NLS-1$ 
          + dataSource.getDataColumnCount() + " but was " + columnIndex); //$NON-NLS-1$
    }
  }
}
