/*
 * Orders two model row indices for display by checking the sorting model's directives in turn and
 * reading each row's cell in that directive's column from the underlying model. Nulls rank below
 * any value, non-null pairs go to the column's comparator, and the first nonzero result decides,
 * negated for a descending directive. Rows that tie in every listed column compare as 0.
 */
package de.gallanix.lib.common.model.table;

import de.gallanix.lib.common.model.table.sort.SortDirection;

import java.util.Comparator;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public class SortingTableModelRowComparator implements Comparator<Integer>{
  
  private final SortingTableModel sortingTableModel;

  public SortingTableModelRowComparator(SortingTableModel sortingTableModel) {
    Ensure.ensureArgumentNotNull(sortingTableModel);
    this.sortingTableModel = sortingTableModel;
  }
  
  @Override
  public int compare(Integer rowIndex1, Integer rowIndex2) {
    List<SortingDirective> sortingColumns = sortingTableModel.getSortingColumns();
    
    for (SortingDirective directive: sortingColumns) {      
      int columnIndex = directive.getColumnIndex();
      Object o1 = sortingTableModel.getModel().getValueAt(rowIndex1, columnIndex);
      Object o2 = sortingTableModel.getModel().getValueAt(rowIndex2, columnIndex);
      
      int comparison = 0;
      if (o1 == null  && o2 == null) {
        comparison = 0;
      }
      else if (o1 == null) {
        // Null ranks low before the direction is applied, so nulls come first when ascending and
        // last when descending.
        comparison = -1;
      }
      else if (o2 == null) {
        comparison = 1;
      }
      else {
        Comparator<Object> comparator = sortingTableModel.getComparator(columnIndex);
        comparison = comparator.compare(o1, o2);
      }
      
      if (comparison != 0) {
        // Example: the comparator returns 3 on a descending column, so -3 is returned and the
        // second row comes first.
        return directive.getDirection() == SortDirection.DESCENDING ? -comparison : comparison;
      }
    }
    
    return 0;
  }
}
