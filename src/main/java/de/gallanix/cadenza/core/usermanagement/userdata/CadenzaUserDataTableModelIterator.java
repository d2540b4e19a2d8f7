/*
 * Turns the rows of a five-column table model into CadenzaUserDataTableRow objects one at a time,
 * with rowIndex as the cursor. Columns are read by position: user id, start selector, standard
 * MML, driver name and JDBC URL, the same order as the reader's SELECT.
 */
package de.gallanix.cadenza.core.usermanagement.userdata;

import de.gallanix.lib.tools.NumberUtilities;

import javax.swing.table.TableModel;

public class CadenzaUserDataTableModelIterator {

  private final TableModel tableModel;
  /**
   * Stays at -1 until a row is read; first() jumps to 0, and next() advances by one.
   */
  private int rowIndex;

  public CadenzaUserDataTableModelIterator(final TableModel tableModel) {
    this.rowIndex = -1;
    this.tableModel = tableModel;
  }

  public CadenzaUserDataTableRow first() {
    rowIndex = 0;
    return createCadenzaUserDataTableRow();
  }

  public CadenzaUserDataTableRow next() {
    rowIndex++;
    return createCadenzaUserDataTableRow();
  }

  private CadenzaUserDataTableRow createCadenzaUserDataTableRow() {
    final Integer userId = NumberUtilities.toInteger((Number) tableModel.getValueAt(rowIndex, 0));
    final Integer startSelectorId = NumberUtilities
        .toInteger((Number) tableModel.getValueAt(rowIndex, 1));
    final Integer standardMmlId = NumberUtilities.toInteger((Number) tableModel.getValueAt(
        rowIndex, 2));
    final String driverName = (String) tableModel.getValueAt(rowIndex, 3);
    final String jdbcURL = (String) tableModel.getValueAt(rowIndex, 4);
    return new CadenzaUserDataTableRow(
        userId,
        startSelectorId,
        standardMmlId,
        driverName,
        jdbcURL);
  }

  /**
   * With three rows, two next() calls leave the index at 1, and 1 < 2 gives true; a third call
   * makes it 2, which gives false.
   */
  public boolean hasNext() {
    return rowIndex < tableModel.getRowCount() - 1;
  }
}
