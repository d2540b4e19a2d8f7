/*
 * Supplies the Swing table model whose contents are to be exported.
 */
package de.gallanix.cadenza.pro.office.export;

import javax.swing.table.TableModel;

public interface IExportTableProvider {

  public TableModel getTableModel();
}
