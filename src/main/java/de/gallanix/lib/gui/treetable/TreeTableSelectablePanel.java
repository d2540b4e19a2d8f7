/*
 * Adapts a SortableTreeTable to the indexed-panel contract. Selected and visible rows are mapped
 * through getMappedIndices, and incoming indices go through getTableRowIndices before selection.
 * Sorting is read from the sorter tree-table model but applied through the tree table itself.
 */
package de.gallanix.lib.gui.treetable;

import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.common.model.table.sort.TableSortOptions;
import de.gallanix.lib.gui.table.SortableTreeTable;
import de.gallanix.lib.tools.NumberUtilities;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

public class TreeTableSelectablePanel extends MappedIndexSelectablePanel
{
  private final SortableTreeTable treeTable;
  private final JComponent content;

  public TreeTableSelectablePanel(SortableTreeTable treeTable)
  {
    this.treeTable = treeTable;
    // The scroll pane is built once, so every getContent call returns the same component to the
    // tabbed pane.
    this.content = new JScrollPane(treeTable);
  }

  public int[] getSelectedIndices()
  {
    return getMappedIndices(treeTable.getSelectedRows());
  }

  public int[] getAllIndices()
  {
    return getMappedIndices(NumberUtilities.createAscendingIntArray(treeTable.getRowCount()));
  }

  public String getTitle()
  {
    return "Baumansicht";
  }

  public JComponent getContent()
  {
    return content;
  }

  public void setSelectedIndices(int[] indices)
  {
    // Unlike the filter view, no scroll step follows, so the selected rows may lie outside the
    // visible area.
    TableUtilities.setSelectedIndices(getTableRowIndices(indices), treeTable.getSelectionModel());
  }

  public void panelActivated()
  {
  }

  public void panelDeactivated()
  {
  }

  public TableSortOptions getSortOptions()
  {
    return treeTable.getSorterTreeTableModel().getSortOptions();
  }

  public void setSortOptions(TableSortOptions sortOptions)
  {
    // Sorting goes through the tree table rather than the sorter model directly, unlike the read
    // in getSortOptions.
    treeTable.sort(sortOptions);
  }

}
