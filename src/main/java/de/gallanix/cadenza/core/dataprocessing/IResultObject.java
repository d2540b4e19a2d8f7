/*
 * Contract for a result that exposes its contents as a Swing TableModel.
 */
package de.gallanix.cadenza.core.dataprocessing;

import javax.swing.table.TableModel;

public interface IResultObject {

  public TableModel getTableModel();
  
}
