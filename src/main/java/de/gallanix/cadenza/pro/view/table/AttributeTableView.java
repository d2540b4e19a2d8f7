/*
 * Panel that shows a table model in a sortable table with a title label above it. The model is
 * wrapped in a SelectionFilterTableModel, and cells are drawn through a factory that replaces null
 * values. Selection can be read and set by model row: each model index is translated to its
 * position in the sorted view through the sorter model. Selection listeners are attached directly
 * to the table's selection model.
 */
package de.gallanix.cadenza.pro.view.table;

import de.gallanix.lib.common.model.table.SelectionFilterTableModel;
import de.gallanix.lib.gui.table.BugFixedJTable;
import de.gallanix.lib.gui.table.ITableCellRendererFactory;
import de.gallanix.lib.gui.table.SortableTable;

import java.awt.BorderLayout;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class AttributeTableView extends JPanel {

  private final SortableTable tableView;

  public AttributeTableView(TableModel model, String nullValueDisplayText) {
    super();
    // The raw model is always wrapped here and in setModel, and getWrapperModel depends on that
    // when it casts.
    tableView = new SortableTable(new SelectionFilterTableModel(model));
    tableView.createDefaultColumnsFromModel();
    // With auto-resize off, columns keep their own widths and the scroll pane scrolls horizontally
    // instead of squeezing them.
    tableView.setAutoResizeMode(SortableTable.AUTO_RESIZE_OFF);
    tableView.getTableHeader().setReorderingAllowed(false);
    tableView.addCellRendererFactory(createRendererFactory(nullValueDisplayText));
    
    // getTitle() returns null here, so this label is empty unless a subclass overrides it.
    setLayout(new BorderLayout());
    add(new JLabel(getTitle(), JLabel.CENTER), BorderLayout.NORTH);
    add(new JScrollPane(tableView), BorderLayout.CENTER);
  }

  /**
   * Hook for subclasses to supply another renderer factory. It is called from the constructor, so
   * an override runs before the subclass's own fields are initialised.
   */
  protected ITableCellRendererFactory createRendererFactory(String nullValueDisplayText) {
    return new DefaultAttributeTableCellRendererFactory(nullValueDisplayText);
  }

  public final ListSelectionModel getSelectionModel() {
    return tableView.getSelectionModel();
  }

  protected final SelectionFilterTableModel getWrapperModel() {
    return (SelectionFilterTableModel) tableView.getOriginalTableModel();
  }

  /**
   * values is indexed by model row. Each true entry is mapped to its view row, and entries that
   * map to -1 are skipped. For example, {true,false,true} on a three-row table sorted in reverse
   * selects view rows 2 and 0. Setting the adjusting flag around the clear-and-add sequence lets
   * listeners treat it as one change, and the finally block always resets the flag.
   */
  public final void setSelection(boolean[] values) {
    final ListSelectionModel selectionModel = tableView.getSelectionModel();
    selectionModel.setValueIsAdjusting(true);
    try {
      clearSelection();
      for (int i = 0; i < values.length; i++) {
        if (values[i]) {
          final int index = tableView.getSorterTableModel().getMappedIndexFor(i);
          if (index != -1) {
            tableView.getSelectionModel().addSelectionInterval(index, index);
          }
        }
      }
    }
    finally {
      selectionModel.setValueIsAdjusting(false);
    }
  }

  /**
   * Takes a model row index and returns false when that row has no view position, rather than
   * passing -1 to the table.
   */
  public final boolean isSelected(int index) {
    final int mappedIndex = tableView.getSorterTableModel().getMappedIndexFor(index);
    if (mappedIndex == -1) {
      return false;
    }
    return tableView.isRowSelected(mappedIndex);
  }

  /**
   * Builds a standalone selection model in model index space that is not attached to the table.
   * For example, {false,true,true} selects indices 1 and 2.
   */
  protected final ListSelectionModel getFilterSelectionModel(boolean[] values) {
    final ListSelectionModel selectionModel = new DefaultListSelectionModel();
    for (int i = 0; i < values.length; i++) {
      if (values[i]) {
        selectionModel.addSelectionInterval(i, i);
      }
    }
    return selectionModel;
  }

  public String getTitle() {
    return null;
  }

  public final BugFixedJTable getJTable() {
    return tableView;
  }

  /**
   * Replaces the displayed model with a new wrapper around tm, so any earlier wrapper returned by
   * getWrapperModel is no longer used.
   */
  public final void setModel(TableModel tm) {
    tableView.setOriginalTableModel(new SelectionFilterTableModel(tm));
  }

  public final void selectAll() {
    tableView.selectAll();
  }

  public final void clearSelection() {
    tableView.clearSelection();
  }

  protected final int getRowIndexInAnchor(int rowIndex) {
    return tableView.getRowIndexInAnchor(rowIndex);
  }

  public final void addListSelectionListener(ListSelectionListener listener) {
    tableView.getSelectionModel().addListSelectionListener(listener);
  }

  public final void removeListSelectionListener(ListSelectionListener listener) {
    tableView.getSelectionModel().removeListSelectionListener(listener);
  }
}
