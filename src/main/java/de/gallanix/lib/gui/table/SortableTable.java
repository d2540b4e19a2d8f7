package de.gallanix.lib.gui.table;

import de.gallanix.lib.common.model.table.SorterTableModel;
import de.gallanix.lib.gui.table.renderer.SortButtonRenderer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A table showing its model through a SorterTableModel; a click on a column header sorts by it, a
 * second click turns the direction.
 */
public class SortableTable extends BugFixedJTable {

  private final SortButtonRenderer headerRenderer = new SortButtonRenderer();
  private SorterTableModel sorterTableModel;

  public SortableTable(TableModel originalTableModel) {
    super(new SorterTableModel(originalTableModel));
    sorterTableModel = (SorterTableModel) getModel();
    getTableHeader().addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        final int column = convertColumnIndexToModel(getTableHeader().columnAtPoint(e.getPoint()));
        if (column >= 0) {
          sortByColumn(column, sorterTableModel.getSortedColumn() != column || !sorterTableModel.isSortedAscending());
        }
      }
    });
    initHeaderRenderers();
  }

  public TableModel getOriginalTableModel() {
    return sorterTableModel.getModel();
  }

  /** Shows another model; the sorting starts anew. */
  public void setOriginalTableModel(TableModel originalTableModel) {
    sorterTableModel.setModel(originalTableModel);
    updateSortArrow();
  }

  public SorterTableModel getSorterTableModel() {
    return sorterTableModel;
  }

  public void sortByColumn(int column, boolean ascending) {
    sorterTableModel.sortByColumn(column, ascending);
    updateSortArrow();
  }

  /** The row of the original model shown in the given table row. */
  public int getRowIndexInAnchor(int rowIndex) {
    return sorterTableModel.getRowIndexInModel(rowIndex);
  }

  @Override
  public void createDefaultColumnsFromModel() {
    super.createDefaultColumnsFromModel();
    initHeaderRenderers();
  }

  private void initHeaderRenderers() {
    final TableColumnModel columnModel = getColumnModel();
    for (int i = 0; headerRenderer != null && i < columnModel.getColumnCount(); i++) {
      columnModel.getColumn(i).setHeaderRenderer(headerRenderer);
    }
  }

  private void updateSortArrow() {
    headerRenderer.setSortedColumn(sorterTableModel.getSortedColumn());
    headerRenderer.setAscending(sorterTableModel.isSortedAscending());
    getTableHeader().repaint();
  }
}
