/*
 * Filters a condition's values on the client. The filter table model holds one row of text
 * patterns, one column per visible column. executeQuery loads all values, compares each row's
 * visible columns with the patterns and copies the matching rows into the value table. Registered
 * listeners are told before the query starts and, through the finally block, after it ends, even
 * when loading throws.
 */
package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.lfu.sds.client.event.FilterTableConditionModelEvent;
import de.gallanix.lfu.sds.client.event.FilterTableConditionModelListener;
import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lib.common.model.table.MutableDefaultTableModel;
import de.gallanix.lib.common.model.table.TableUtilities;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Table condition whose values are only shown after the user filtered them: the filter table has
 * one row with a pattern per visible column ('*' matches any text).
 */
public class FilterTableConditionModel extends TableConditionModel {

  private final List<FilterTableConditionModelListener> listeners = new ArrayList<FilterTableConditionModelListener>();
  private final DefaultTableModel filterTableModel;

  public FilterTableConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
    // The headers are the visible columns' print names, with a single row for the patterns.
    // executeQuery pairs column i of this row with the i-th visible column name, so both lists
    // must come in the same order.
    filterTableModel = new DefaultTableModel(RepositoryUtilities.getVisibleColumnPrintNames(conDesc).toArray(), 1);
    // Starts with no rows, so nothing is listed until executeQuery fills it.
    tableModel = new MutableDefaultTableModel(getResultColumnNames(), 0);
  }

  public TableModel getFilterTableModel() {
    return filterTableModel;
  }

  public void addFilterTableConditionModelListener(FilterTableConditionModelListener listener) {
    listeners.add(listener);
  }

  /** Loads the condition's values and keeps those matching the filter row. */
  public void executeQuery(Window parent) {
    FilterTableConditionModelEvent event = new FilterTableConditionModelEvent(this);
    for (FilterTableConditionModelListener listener : listeners) {
      listener.startFilterQuery(event);
    }
    try {
      TableModel all = loadTableModel();
      String[] visible = RepositoryUtilities.getVisibleColumnNames(conDesc).toArray(new String[0]);
      // Clears the rows of the previous query, so the table shows only rows that match the current
      // patterns.
      tableModel.removeAllRows();
      for (int row = 0; row < all.getRowCount(); row++) {
        boolean match = true;
        for (int col = 0; col < visible.length; col++) {
          Object pattern = filterTableModel.getValueAt(0, col);
          Object value = all.getValueAt(row, TableUtilities.getColumnIndex(all, visible[col]));
          // A null or empty pattern matches every value. Otherwise both value and pattern are
          // lowercased, so matching ignores case. A row is kept only if every visible column
          // matches.
          match &= pattern == null || String.valueOf(pattern).isEmpty()
              || String.valueOf(value).toLowerCase().matches(toRegex(String.valueOf(pattern).toLowerCase()));
        }
        if (match) {
          tableModel.addRow(TableUtilities.getRow(all, row));
        }
      }
    }
    finally {
      for (FilterTableConditionModelListener listener : listeners) {
        listener.endFilterQuery(event);
      }
    }
  }

  /** '*' matches any text; a pattern without '*' matches values starting with it. */
  private static String toRegex(String pattern) {
    // Quoting keeps regex characters literal, and each '*' closes the quote, inserts .* and
    // reopens it. For example, "ab*c" becomes \Qab\E.*\Qc\E and matches "abxyc", while "ab"
    // becomes \Qab\E.* and matches "abc" but not "xab".
    return java.util.regex.Pattern.quote(pattern).replace("*", "\\E.*\\Q") + (pattern.contains("*") ? "" : ".*");
  }

  @Override
  public void accept(IConditionModelVisitor visitor) {
    visitor.visitFilterTableConditionModel(this);
  }
}
