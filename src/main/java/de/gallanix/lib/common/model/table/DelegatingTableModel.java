/*
 * Passes every table call through to a replaceable wrapped model, returning 0 counts and null
 * values while no model is set. When registration is enabled, it listens to the wrapped model and
 * re-fires its events unchanged to its own listeners. Subclasses can mute all outgoing events
 * through suppressEvents. Cells are editable only after setTableEditable(true), and then only
 * where the wrapped model allows it.
 */
package de.gallanix.lib.common.model.table;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class DelegatingTableModel extends AbstractTableModel implements ITableMapper, TableModelListener {

  private TableModel tableModel;
  private final boolean addThisAsTableModelListener;
  private boolean tableEditable = false;
  
  /**
   * While true, fireTableChanged drops every event, including those forwarded from the wrapped
   * model.
   */
  protected boolean suppressEvents;
  
  public DelegatingTableModel () {
    this (null, true);
  }

  public DelegatingTableModel(boolean addThisAsTableModelListener) {
    this(null, addThisAsTableModelListener);
  }
  public DelegatingTableModel(TableModel tableModel) {
    this(tableModel, true);
  }

  public DelegatingTableModel(TableModel tableModel, boolean addThisAsTableModelListener) {
    super();
    this.addThisAsTableModelListener = addThisAsTableModelListener;
    // With a null model this returns at once because the field is still null, so no event is fired
    // during construction.
    setModel(tableModel);
  }
  
  public void setTableEditable(boolean editable){
    tableEditable=editable;
    
  }

  @Override
public TableModel getModel() {
    return tableModel;
  }

  @Override
public void setModel(TableModel tableModel) {
    // Setting the same model again neither re-registers nor fires an event.
    if (this.tableModel == tableModel) {
      return;
    }
    // Unregisters only when this instance registered, following the same flag.
    if (addThisAsTableModelListener && this.tableModel != null) {
      this.tableModel.removeTableModelListener(this);
    }
    this.tableModel = tableModel;
    if (addThisAsTableModelListener && tableModel != null) {
      tableModel.addTableModelListener(this);
    }
    fireTableStructureChanged();
  }

  @Override
public Class getColumnClass(int columnIndex) {
    return tableModel.getColumnClass(columnIndex);
  }

  @Override
public int getColumnCount() {
    return getColumnCount(tableModel);
  }

  protected static int getColumnCount(TableModel tableModel) {
    return tableModel != null ? tableModel.getColumnCount() : 0;
  }

  @Override
public String getColumnName(int columnIndex) {
    return tableModel != null ? tableModel.getColumnName(columnIndex) : null;
  }

  @Override
public int getRowCount() {
    return tableModel != null ? tableModel.getRowCount() : 0;
  }

  @Override
public Object getValueAt(int rowIndex, int columnIndex) {
    return tableModel != null ? tableModel.getValueAt(rowIndex, columnIndex) : null;
  }

  @Override
public boolean isCellEditable(int rowIndex, int columnIndex) {
    if (tableEditable) {
      return tableModel.isCellEditable(rowIndex, columnIndex);
    } 
    else {
      return false;
    }
  }

  @Override
public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    tableModel.setValueAt(aValue, rowIndex, columnIndex);
  }

  @Override
public void tableChanged(TableModelEvent e) {
    // Re-fires the wrapped model's event object as it is, so its source stays the wrapped model.
    fireTableChanged(e);
  }

  @Override
public void fireTableChanged(TableModelEvent e) {
    if (!suppressEvents) { 
      super.fireTableChanged(e);  
    }
  }
  
}
