/*
 * Single-column list of search results, held in a DefaultTableModel and exposed through a
 * FilterTableModel that hides navigation nodes the empty-folder filtering tree model reports as
 * invisible. Writes (add, remove, removeAll) go to the unfiltered model. Reads, row counts and
 * listener registration go through the filtered view, so row indexes refer only to visible rows.
 */
package de.gallanix.lfu.navigator.model;

import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lib.common.model.table.FilterTableModel;
import de.gallanix.lib.common.model.table.filter.AbstractTableFilter;
import de.gallanix.lib.gui.tree.EmptyFolderFilteringTreeModel;

import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class ListTableModel
{
  private final DefaultTableModel tableModel;

  private final FilterTableModel filterTableModel;

  public ListTableModel(
      final EmptyFolderFilteringTreeModel filteringTreeModel)
  {
    tableModel = new DefaultTableModel(0, 1);
    filterTableModel = new FilterTableModel(tableModel);
    filterTableModel.addFilter(new AbstractTableFilter()
    {

      protected boolean objectMatches(final Object comparee)
      {
        // Values that are not navigation nodes always pass the filter; only nodes are checked for
        // visibility in the tree.
        if (!(comparee instanceof INavigationNode))
        {
          return true;
        }
        return filteringTreeModel.isNodeVisible(comparee);
      }
    });
  }

  public void addElement(Object element)
  {
    tableModel.addRow(new Object[] { element });
  }

  public void removeElement(Object element)
  {
    if (tableModel.getRowCount() == 0)
    {
      return;
    }

    for (int r = 0; r < tableModel.getRowCount(); r++)
    {
      // Matches by identity rather than equals, and removes only the first matching row.
      if (tableModel.getValueAt(r, 0) == element)
      {
        tableModel.removeRow(r);
        return;
      }
    }
  }

  public void removeAll()
  {
    final int size = tableModel.getRowCount();
    // Deletes from the last row down, so the rows still to be removed keep valid indexes.
    for (int idx = size - 1; idx >= 0; idx--)
    {
      tableModel.removeRow(idx);
    }
  }

  public int getRowCount()
  {
    return filterTableModel.getRowCount();
  }

  public int getColumnCount()
  {
    return filterTableModel.getColumnCount();
  }

  public Object getValueAt(final int row, final int col)
  {
    return filterTableModel.getValueAt(row, col);
  }

  public void addTableModelListener(
      final TableModelListener tableModelListener)
  {
    filterTableModel.addTableModelListener(tableModelListener);
  }

  public TableModel getListTableModel()
  {
    return filterTableModel;
  }

}
