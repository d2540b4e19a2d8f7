package de.gallanix.lib.gui.table;

import de.gallanix.lib.common.model.table.sort.TableSortOptions;
import de.gallanix.lib.common.model.treetable.SorterTreeTableModel;
import de.gallanix.lib.common.model.treetable.TreeTableModel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A tree table whose rows are sorted (per level) by a column; a click on a column header sorts by
 * it, a second click turns the direction.
 */
public class SortableTreeTable extends JTreeTable {

  private SorterTreeTableModel sorterTreeTableModel;

  public SortableTreeTable() {
    super();
    getTableHeader().addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        final int column = convertColumnIndexToModel(getTableHeader().columnAtPoint(e.getPoint()));
        if (column < 0 || sorterTreeTableModel == null) {
          return;
        }
        final boolean ascending = sorterTreeTableModel.getSortedColumn() != column
            || !sorterTreeTableModel.isSortedAscending();
        sortByColumn(column, ascending);
      }
    });
  }

  public void setOriginalTreeTableModel(TreeTableModel model) {
    sorterTreeTableModel = new SorterTreeTableModel(model);
    setTreeTableModel(sorterTreeTableModel);
  }

  public SorterTreeTableModel getSorterTreeTableModel() {
    return sorterTreeTableModel;
  }

  public void sortByColumn(int column, boolean ascending) {
    sort(new TableSortOptions(column, ascending));
  }

  public void sort(TableSortOptions sortOptions) {
    if (sorterTreeTableModel != null) {
      sorterTreeTableModel.setSortOptions(sortOptions);
    }
  }
}
