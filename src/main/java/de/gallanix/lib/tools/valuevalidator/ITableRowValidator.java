/*
 * Decides whether one row of a Swing TableModel is valid; calling isValid on NULL_VALIDATOR always
 * throws UnsupportedOperationException.
 */
package de.gallanix.lib.tools.valuevalidator;

import javax.swing.table.TableModel;

public interface ITableRowValidator {

  ITableRowValidator NULL_VALIDATOR = new ITableRowValidator() {

    @Override
    public boolean isValid(TableModel table, int rowIndex) {
      throw new UnsupportedOperationException();
    }
  };

  public boolean isValid(TableModel table, int rowIndex);
}
