/*
 * Adapts a FilterableTable to the indexed-panel contract. Rows that are selected or present in its
 * JTable go through the inherited getMappedIndices before being returned. Incoming indices go back
 * through getTableRowIndices before they reach the selection model. Sort options are read from and
 * written to the table's sorter model, so they can move between panels.
 */
package de.gallanix.lib.gui.treetable;

import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.common.model.table.sort.TableSortOptions;
import de.gallanix.lib.gui.table.FilterableTable;
import de.gallanix.lib.tools.NumberUtilities;

import javax.swing.JComponent;

public class FilterTableSelectablePanel extends MappedIndexSelectablePanel {

  private final FilterableTable filterTable;

  public FilterTableSelectablePanel(FilterableTable filterTable) {
    this.filterTable = filterTable;
  }

  @Override
  public int[] getSelectedIndices() {
    return getMappedIndices(filterTable.getJTable().getSelectedRows());
  }

  @Override
  public int[] getAllIndices() {
    // The input array is built from the JTable's current row count, so rows hidden by the filter
    // are not part of the result.
    return getMappedIndices(NumberUtilities.createAscendingIntArray(filterTable.getJTable().getRowCount()));
  }

  @Override
  public String getTitle() {
    return "Filteransicht";
  }

  @Override
  public JComponent getContent() {
    return filterTable;
  }

  @Override
  public void setSelectedIndices(int[] indices) {
    // The selection is set first so that the following scroll step targets the new selection
    // rather than the old one.
    TableUtilities.setSelectedIndices(getTableRowIndices(indices), filterTable.getJTable().getSelectionModel());
    TableUtilities.ensureSelectionVisible(filterTable.getJTable());
  }

  /**
   * The activation hooks are empty because switching tabs needs no extra setup or teardown here.
   */
  public void panelActivated() {
  }

  public void panelDeactivated() {
  }

  @Override
  public TableSortOptions getSortOptions() {
    return filterTable.getSorterTableModel().getSortOptions();
  }

  @Override
  public void setSortOptions(TableSortOptions sortOptions) {
    filterTable.getSorterTableModel().setSortOptions(sortOptions);
  }
}
