package de.gallanix.lib.common.model.table;

import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * A table model that hands out whole rows.
 */
public interface RowAccessableTableModel extends TableModel {

  /**
   * A raw Vector of the row's values, so callers cast each element themselves.
   */
  Vector getRow(int rowIndex);
}
