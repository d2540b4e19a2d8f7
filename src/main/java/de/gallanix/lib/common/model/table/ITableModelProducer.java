package de.gallanix.lib.common.model.table;

import javax.swing.table.TableModel;

/**
 * ITableModelProducer may be used for the <i>producer pattern</i>. Especially
 * for table models this pattern can be very useful, because through this 
 * pattern not only the target table model, but also some of the target table model's
 * parameters (such as a sort order or additional table models) that need 
 * to be initially set can be encapsulated in ITableModelProducer's concrete 
 * child class.
 * 
 */
public interface ITableModelProducer {
  /**
   * Builds a table model together with any initial settings it needs.
   */
  public TableModel produceTableModel ();
}
