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
   * Blocks until a table model has been set.
   */
  public synchronized Object getValue() {
    // Interrupts are printed and swallowed, so the loop keeps waiting until a value is set.
    while (value == null) {
      try {
        wait();
      }
      catch (java.lang.InterruptedException e) {
        e.printStackTrace();
      }
    }

    return value;
  }

  public void reset() {
    super.reset();
    setValue((TableModel)null);
  }

  public int getSize() {
        // Blocks like getValue, so the zero branch is not reached while no table is set.
        TableModel value = (TableModel) getValue();
        return (value != null) ? value.getRowCount() : 0;
    }
}
