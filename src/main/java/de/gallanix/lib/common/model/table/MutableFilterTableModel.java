package de.gallanix.lib.common.model.table;

import de.gallanix.lib.common.model.filter.Filter;
import de.gallanix.lib.common.model.filter.FilterEvent;
import de.gallanix.lib.common.model.filter.Filterable;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * A mutable map table model that shows only the rows passing all of its filters.
 */
public class MutableFilterTableModel extends MutableMapTableModel implements Filterable {
  // intervening Filter rowMap array
  private int[] filterMap;

  // flag indicating if filters are active
  private boolean isFiltered;

  // contains all the Filters
  private final Hashtable filters = new Hashtable();

  /**
   * Constructs a MutableFilterTableModel wrapping the given mutable table model.
   */
  public MutableFilterTableModel(IMutableTableModel mutableTableModel) {
    // The super constructor fires events before filters is assigned, which is why applyFilters
    // checks filters for null.
    super(mutableTableModel);
    isFiltered = false;
  }

  /**
   * @return number of rows in the filtered model, except if no rows are to be filtered.
   */
  @Override
  public int getRowCount() {
    // if a filtrate is defined, return the number of rows therein,
    // otherwise the row count of the wrapped model
    return isFiltered ? filterMap.length : getModel().getRowCount();
  }

  /**
   * Adds a <code>Filter</code> to this TableFilterModel.
   * @param filter
   *          the filter being added
   */
  @Override
  public void addFilter(Filter filter) {
    // an equal filter already present is replaced
    final Filter oldFilter = (Filter) filters.put(filter, filter);
    // first, unregister listener for old filter
    if (oldFilter != null) {
      // Unregisters from the replaced filter so its events no longer refilter this model.
      oldFilter.removeFilterListener(this);
    }
    filter.addFilterListener(this); // register new filter for events
    // An inactive filter replacing an inactive one cannot change the visible rows, so no event is
    // fired.
    if (filter.isActive() || (oldFilter != null && oldFilter.isActive())) {
      // one or the other filter was active, so the filtered rows may change
      fireTableDataChanged();
    }
  }

  /**
   * Removes a <code>Filter</code> from this TableFilterModel.
   * @param filter
   *          the filter being removed
   */
  @Override
  public void removeFilter(Filter filter) {
    // Only a filter that was actually registered is unregistered, and may fire an event.
    if (null != filters.remove(filter)) {
      filter.removeFilterListener(this); // unregister from filter
      if (filter.isActive()) {
        // filter was active, now results must change at the very least
        fireTableDataChanged();
      }
    }
  }

  /**
   * This method batch-applies filters on a one-shot basis and populates the filterMap
   * instantaneously as soon as it is called.
   */
  @Override
  @SuppressWarnings("unchecked")
  public synchronized void applyFilters() {
    // filters is still null while the super constructor fires its first event
    if (filters != null) {
      // apply each filter to produce an integration subset of rows
      int[] preFilteredIndexes = null;
      for (Enumeration e = filters.elements() ; e.hasMoreElements() ;) {
        final Filter filter = (Filter) e.nextElement();
        // Each filter narrows the previous result. A null result from every filter means no
        // filtering is applied.
        preFilteredIndexes = filter.getFiltrate(getModel(), preFilteredIndexes);
      }
      filterMap = preFilteredIndexes;
      // An empty map still counts as filtered and shows zero rows, unlike a null map, which shows
      // all rows.
      isFiltered = filterMap != null; // filtered if map is not null (length doesn't matter)
    }
  }

  /**
   * Reacts to a changed filter. If the filter became more restrictive, it is applied to the
   * current filter map only; otherwise all filters are re-applied.
   * <p>
   * @param evt
   *          event of the filter whose results may have changed because one of the criteria changed
   */
  @Override
  public synchronized void filterChanged(FilterEvent evt) {
    if (evt.isMoreRestrictive()) {
      // Filter is more restrictive than before.
      // the old filter map can be updated based on the current filter.
      filterMap = ((Filter) evt.getSource()).getFiltrate(getModel(), filterMap);
      isFiltered = filterMap != null;
      // notify listeners without re-applying all filters
      super.fireTableChanged(new TableModelEvent(this));
    }
    else {
      // have to re-apply all filters to be certain of the data
      fireTableDataChanged();
    }
  }

  /**
   * Updates the filters before actually firing <code>TableModelEvent</code>s.
   */
  @Override
  public void fireTableChanged(TableModelEvent e) {
    // Filters are re-applied before listeners are told, so listeners read the new row map.
    applyFilters(); // filters all Filter objects, not just the filter with new properties
    super.fireTableChanged(e);
  }

  /**
   * @return rows not filtered out
   */
  @Override
  protected int[] getRowMap() {
    return filterMap;
  }

  /**
   * @return row index in the wrapped model if filtered; otherwise, input rowIndex
   */
  @Override
  public int getRowIndexInModel(int rowIndex) {
    if (isFiltered) {
      // Uses filterMap directly and not getRowMap(), so a subclass overriding getRowMap does not
      // change this mapping.
      rowIndex = filterMap[rowIndex];
    }
    return rowIndex;
  }

  /**
   * Returns the same index, effectively (since this method may be subclassed).
   * @param columnIndex
   *          the index of the column
   * @return supplied columnIndex arg
   */
  @Override
  public int getColumnIndexInModel(int columnIndex) {
    // Always the identity, ignoring any column map a subclass defines.
    return columnIndex;
  }
}
