/*
 * Layers two models over the caller's: a FilterTableModel hides rejected rows, and a
 * SorterTableModel on top orders the rest; the table shows the sorter. createFilters builds one
 * text field per column and, for each enabled column, a pattern filter of the current type bound
 * to that column. Typing updates that filter and works out again whether any filter is active,
 * notifying listeners only when the answer changes. The "InSrc" methods map table rows back
 * through both models.
 */
package de.gallanix.lib.gui.table;

import de.gallanix.lib.common.model.filter.Filter;
import de.gallanix.lib.common.model.table.FilterTableModel;
import de.gallanix.lib.common.model.table.SorterTableModel;
import de.gallanix.lib.common.model.table.filter.AbstractPatternTableFilter;
import de.gallanix.lib.common.model.table.filter.SubstringTableFilter;
import de.gallanix.lib.common.model.table.filter.TableFilterSetup;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.swing.list.ListSelectionMode;

/**
 * A table with a row of filter fields above it: rows are shown whose cells match the text of every
 * filled field (by default as case-insensitive substring). The rows can be sorted; the "InSrc"
 * methods give row indices of the model set.
 */
public class FilterableTable extends JPanel {

  private final JTable table = new ToolTipProvidedJTable();
  private final JPanel filterPanel = new JPanel();
  /**
   * One field per model column, in column order, so a field's index is its column.
   */
  private final List<JTextField> filterFields = new ArrayList<JTextField>();
  /**
   * Holds only the filters of enabled columns, so once any column is disabled these indices no
   * longer match column indices.
   */
  private final List<AbstractPatternTableFilter> filters = new ArrayList<AbstractPatternTableFilter>();
  private final List<IFilterableTableListener> listeners = new ArrayList<IFilterableTableListener>();
  private final boolean[] filterColumns;
  private Class<? extends AbstractPatternTableFilter> filterType = SubstringTableFilter.class;
  private FilterTableModel filterTableModel;
  private SorterTableModel sorterTableModel;
  /**
   * The last value sent to listeners; comparing against it means listeners hear only changes.
   */
  private boolean filterActive;

  public FilterableTable() {
    this(null, new DefaultTableModel());
  }

  public FilterableTable(String title, TableModel tableModel) {
    this(title, tableModel, null);
  }

  /** filterColumns[i] tells whether column i gets a filter field (null: all columns). */
  public FilterableTable(String title, TableModel tableModel, boolean[] filterColumns) {
    super(new BorderLayout());
    // The flags are cloned, so changes the caller later makes to its array have no effect.
    this.filterColumns = filterColumns == null ? null : filterColumns.clone();
    if (title != null && title.length() > 0) {
      setBorder(BorderFactory.createTitledBorder(title));
    }
    add(filterPanel, BorderLayout.NORTH);
    add(new JScrollPane(table), BorderLayout.CENTER);
    // Must come after the panel and the scroll pane are added, because it fills the filter panel
    // with the new fields.
    setTableModel(tableModel);
  }

  /** Adds a filter of the caller's own to the shown model; it narrows the rows while active. */
  public void addFilter(Filter filter) {
    // The filter goes into the current FilterTableModel; setTableModel builds a new one, so
    // filters added here do not carry over.
    filterTableModel.addFilter(filter);
  }

  public JTable getJTable() {
    return table;
  }

  public SorterTableModel getSorterTableModel() {
    return sorterTableModel;
  }

  /** Shows another model with empty filter fields. */
  public void setTableModel(TableModel tableModel) {
    filterTableModel = new FilterTableModel(tableModel);
    // The sorter wraps the filter model, so sorting applies only to the rows that pass the
    // filters.
    sorterTableModel = new SorterTableModel(filterTableModel);
    table.setModel(sorterTableModel);
    createFilters();
  }

  /**
   * Sets how the filter fields match: an AbstractPatternTableFilter class or an instance of one;
   * other values keep the current way.
   */
  @SuppressWarnings("unchecked")
  public void setAllFilterTypes(Object filterType) {
    if (filterType instanceof AbstractPatternTableFilter) {
      this.filterType = ((AbstractPatternTableFilter) filterType).getClass();
    }
    else if (filterType instanceof Class && AbstractPatternTableFilter.class.isAssignableFrom((Class<?>) filterType)) {
      this.filterType = (Class<? extends AbstractPatternTableFilter>) filterType;
    }
    else {
      return;
    }
    // The field texts are saved because createFilters replaces every field with an empty one.
    // Writing them back fires each new field's listener, so the restored texts drive the new
    // filters.
    final List<String> texts = new ArrayList<String>();
    for (JTextField field : filterFields) {
      texts.add(field.getText());
    }
    createFilters();
    for (int i = 0; i < texts.size() && i < filterFields.size(); i++) {
      filterFields.get(i).setText(texts.get(i));
    }
  }

  private void createFilters() {
    for (AbstractPatternTableFilter filter : filters) {
      filterTableModel.removeFilter(filter);
    }
    filters.clear();
    filterFields.clear();
    filterPanel.removeAll();
    final int columnCount = filterTableModel.getColumnCount();
    filterPanel.setLayout(new GridLayout(1, Math.max(1, columnCount)));
    for (int column = 0; column < columnCount; column++) {
      final JTextField field = new JTextField();
      filterFields.add(field);
      filterPanel.add(field);
      // Columns beyond the flags array count as disabled. A null entry keeps the list aligned
      // while it is being built and is removed after the loop.
      if (filterColumns != null && (column >= filterColumns.length || !filterColumns[column])) {
        field.setEnabled(false);
        filters.add(null);
        continue;
      }
      final AbstractPatternTableFilter filter = createFilter();
      ((TableFilterSetup) filter.getFilterSetup()).setColumnToFilter(column);
      filters.add(filter);
      filterTableModel.addFilter(filter);
      // Each listener captures its own field and filter, so typing in one field changes only that
      // column's filter.
      field.getDocument().addDocumentListener(new DocumentListener() {
        @Override
        public void insertUpdate(DocumentEvent e) {
          update();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
          update();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
          update();
        }

        private void update() {
          final String text = field.getText();
          ((TableFilterSetup) filter.getFilterSetup()).setRowSetup(text.length() == 0 ? null : text);
          updateFilterActive();
        }
      });
    }
    // Removes the disabled-column placeholders so that updateFilterActive sees only real filters.
    filters.removeIf(filter -> filter == null);
    filterPanel.revalidate();
    updateFilterActive();
  }

  private AbstractPatternTableFilter createFilter() {
    try {
      // The filter type needs a no-argument constructor; if it cannot be created reflectively, a
      // substring filter is used without any error.
      return filterType.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) {
      return new SubstringTableFilter();
    }
  }

  private void updateFilterActive() {
    boolean active = false;
    for (AbstractPatternTableFilter filter : filters) {
      active |= filter.isActive();
    }
    if (active != filterActive) {
      filterActive = active;
      // Listeners are called on a copy, so one of them may add a listener during notification.
      for (IFilterableTableListener listener : new ArrayList<IFilterableTableListener>(listeners)) {
        listener.filterActive(active);
      }
    }
  }

  public boolean isFilterActive() {
    return filterActive;
  }

  public void addFilterableTableListener(IFilterableTableListener listener) {
    listeners.add(listener);
  }

  /** Empties all filter fields and the selection. */
  public void reset() {
    for (JTextField field : filterFields) {
      // Each cleared field fires its document listener, which clears that column's filter.
      field.setText(""); //$NON-NLS-1$
    }
    table.clearSelection();
  }

  public void sortByColumn(int column, boolean ascending) {
    sorterTableModel.sortByColumn(column, ascending);
  }

  public ListSelectionModel getSelectionModel() {
    return table.getSelectionModel();
  }

  public void setSelectionMode(ListSelectionMode selectionMode) {
    table.setSelectionMode(selectionMode.getListSelectionMode());
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    table.setEnabled(enabled);
    for (int i = 0; i < filterFields.size(); i++) {
      // Enabling leaves the fields of disabled columns disabled.
      filterFields.get(i).setEnabled(enabled && (filterColumns == null || (i < filterColumns.length && filterColumns[i])));
    }
  }

  /** The model row shown in the given table row. */
  public int getRowIndexInSrc(int rowIndex) {
    // A table row is mapped through the sorter to a filter-model row, then through the filter
    // model to the caller's row.
    return filterTableModel.getRowIndexInModel(sorterTableModel.getRowIndexInModel(rowIndex));
  }

  /** The table row showing the given model row, -1 where it is filtered out. */
  public int getMappedRowIndex(int srcRowIndex) {
    // A linear scan over every shown row; a model row that is filtered out gives -1.
    for (int row = 0; row < table.getRowCount(); row++) {
      if (getRowIndexInSrc(row) == srcRowIndex) {
        return row;
      }
    }
    return -1;
  }

  public int getSelectedRowInSrc() {
    final int row = table.getSelectedRow();
    // With no selection, -1 is returned without mapping.
    return row < 0 ? -1 : getRowIndexInSrc(row);
  }

  public int[] getSelectedRowsInSrc() {
    final int[] rows = table.getSelectedRows();
    // The selected table rows are replaced in place by their source rows, keeping the table order.
    for (int i = 0; i < rows.length; i++) {
      rows[i] = getRowIndexInSrc(rows[i]);
    }
    return rows;
  }

  /** The model rows of all rows shown, in table order. */
  public int[] getAllRowsInSrc() {
    final int[] rows = new int[table.getRowCount()];
    for (int i = 0; i < rows.length; i++) {
      rows[i] = getRowIndexInSrc(i);
    }
    return rows;
  }
}
