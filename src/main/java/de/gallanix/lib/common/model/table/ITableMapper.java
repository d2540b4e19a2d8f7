/*
 * Declares a TableModel wrapping another TableModel that can be replaced and read back.
 */
package de.gallanix.lib.common.model.table;

import javax.swing.table.TableModel;

public interface ITableMapper extends TableModel {

  public void setModel (TableModel model);

  public TableModel getModel ();
}
