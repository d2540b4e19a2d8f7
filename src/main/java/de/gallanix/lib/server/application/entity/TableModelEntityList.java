package de.gallanix.lib.server.application.entity;

import javax.swing.table.TableModel;

public class TableModelEntityList extends AbstractEntityList {

  protected TableModel value;

  private static final long serialVersionUID = 0L;

  public TableModelEntityList() {
      this (null);
  }

  public TableModelEntityList(String aName) {
      this (null, aName);
  }

  public TableModelEntityList(TableModel table, String aName) {
      super (aName);
      value = table;
  }

  /**
   * Throws ClassCastException for anything that is not a TableModel.
   */
  public void setValue(final Object aValue) {
    setValue((TableModel)aValue);
  }

  /**
   * Only a non-null value wakes threads blocked in getValue; setting null never releases them.
   */
  public synchronized void setValue( final TableModel value ) {
    this.value = value;
    if (value != null) {
      notifyAll();
    }
  }

  public void setTableModel(final TableModel table) {
    setValue(table);
  }

  public TableModel getTableModel() {
    return value;
  }

  /**
   * Blocks until a table model has been set or the waiting thread is interrupted.
   */
  public synchronized Object getValue() {
    // On interrupt the flag is restored and the current value, possibly null, is returned.
    while (value == null) {
      try {
        wait();
      }
      catch (java.lang.InterruptedException e) {
        e.printStackTrace();
        Thread.currentThread().interrupt();
        return value;
      }
    }

    return value;
  }

  public void reset() {
    super.reset();
    setValue((TableModel)null);
  }

  public int getSize() {
        // Blocks like getValue, so the zero branch is reached only if the wait is interrupted.
        TableModel value = (TableModel) getValue();
        return (value != null) ? value.getRowCount() : 0;
    }
}
