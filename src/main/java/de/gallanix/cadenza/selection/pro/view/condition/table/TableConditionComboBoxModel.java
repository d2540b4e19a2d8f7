/*
 * Turns one column of a table model into combo box entries by collapsing each run of consecutive
 * equal values into a single EnabledComboItem, so the values are distinct only when the table is
 * sorted by that column. An entry is enabled when any row in its run has true in column 0.
 * Selecting an entry also writes its text into the optional filter setup.
 */
package de.gallanix.cadenza.selection.pro.view.condition.table;

import de.gallanix.lib.common.model.table.filter.TableFilterSetup;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.table.TableModel;

public class TableConditionComboBoxModel extends AbstractListModel implements ComboBoxModel {

  private TableModel tableModel;
  private int column;
  private TableFilterSetup setup;
  private Vector items;
  private EnabledComboItem selItem;

  public TableConditionComboBoxModel(TableModel tm, int column, TableFilterSetup setup) {
    this.tableModel = tm;
    this.column = column;
    this.setup = setup;

    items = new Vector();
  }

  public void reload() {
    int oldSize = items.size();
    items = new Vector();

    setSelectedItem(null);
    if (oldSize > 0) {
      fireIntervalRemoved(this, 0, oldSize - 1);
    }

    int rowCount = tableModel.getRowCount();
    if (rowCount > 0) {
      // Example: values A, A, B with flags false, true, false give A enabled (set by row 1) and B
      // disabled. The flag resets to false at each new value, and then that row's own flag is
      // checked.
      Object item, lastItem = tableModel.getValueAt(0, column);
      boolean enabled = ((Boolean) tableModel.getValueAt(0, 0)).booleanValue();

      for (int i = 1; i < rowCount; i++) {
        item = tableModel.getValueAt(i, column);
        if (item == null ? lastItem != null : !item.equals(lastItem)) {
          items.addElement(new EnabledComboItem(lastItem, enabled));
          lastItem = item;
          enabled = false;
        }

        if (!enabled && ((Boolean) tableModel.getValueAt(i, 0)).booleanValue()) {
          enabled = true;
        }
      }
      items.addElement(new EnabledComboItem(lastItem, enabled));

      fireIntervalAdded(this, 0, items.size() - 1);
    }
  }

  @Override
  public int getSize() {
    return items.size();
  }

  @Override
  public Object getElementAt(int index) {
    return items.elementAt(index);
  }

  @Override
  public Object getSelectedItem() {
    return selItem;
  }

  @Override
  public void setSelectedItem(Object o) {
    selItem = (EnabledComboItem) o;
    if (setup != null) {
      setup.setRowSetup(o == null ? "" : o.toString());
    }
  }

  public TableModel getTableModel() {
    return tableModel;
  }
}
