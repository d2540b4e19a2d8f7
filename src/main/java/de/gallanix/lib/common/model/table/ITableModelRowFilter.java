/*
 * Declares a test of whether one row of a given TableModel is accepted.
 */
package de.gallanix.lib.common.model.table;

import javax.swing.table.TableModel;

public interface ITableModelRowFilter {
  
  public boolean accept (TableModel model, int rowIndexInModel);

}
