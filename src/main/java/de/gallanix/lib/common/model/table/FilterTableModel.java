/*
 * Shows only the rows of a wrapped table model that pass its active filters, kept in a table keyed
 * by the filter itself. filterMap holds the model row index of each visible row, and isFiltered is
 * true whenever a map exists. Every outgoing event first re-runs the active filters through
 * applyFilters. The exception is the more-restrictive path in filterChanged, which narrows the
 * current map with just the changed filter. Filter listeners are registered on add, dropped on
 * remove and registered again after deserialization.
 */
package de.gallanix.lib.common.model.table;

import de.gallanix.lib.common.model.filter.Filter;
import de.gallanix.lib.common.model.filter.FilterEvent;
import de.gallanix.lib.common.model.filter.Filterable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Hashtable;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

public class FilterTableModel extends MapTableModel implements Filterable {

  /**
   * Model row indexes of the visible rows; null when no active filter produced a map.
   */
  private int[] filterMap;

  private boolean isFiltered;

  private final Hashtable<Filter, Filter> filters = new Hashtable<Filter, Filter>();

  public FilterTableModel(TableModel tableModel) {
    super(tableModel);
    isFiltered = false;
  }

  @Override
public int getRowCount() {
    return isFiltered ? filterMap.length : getModel().getRowCount();
  }

  @Override
public void addFilter(Filter filter){
    // An equal filter replaces the stored one, and the replaced one stops being listened to.
    Filter oldFilter = filters.put(filter, filter);
    if (oldFilter != null) {
      oldFilter.removeFilterListener(this);
    }
    filter.addFilterListener(this);

    // A replaced active filter may have hidden rows that the new one shows, so everything is
    // recomputed; otherwise a newly active filter only narrows the current map.
    if (oldFilter != null && oldFilter.isActive()) {
      fireTableDataChanged();
    }
    else if (filter.isActive()) {
      FilterEvent filterEvent = new FilterEvent(filter, filter.getFilterSetup(), true);
      filterChanged(filterEvent);
    }

  }

  @Override
public void removeFilter(Filter filter) {
    if (filters.remove(filter) != null) {
      filter.removeFilterListener(this);
      if (filter.isActive()) {
        fireTableDataChanged();
      }
    }
  }

  @Override
  public synchronized void applyFilters() {
    if (filters != null) {
      int[] preFilteredIndexes = null;
      TableModel tableModel = getModel();

      for (Filter filter : filters.values()) {
        if (filter.isActive()) {
          // Each active filter is handed the previous result, starting from null, in the table's
          // iteration order.
          preFilteredIndexes = filter.getFiltrate(tableModel, preFilteredIndexes);
        }
      }
      this.filterMap = preFilteredIndexes;
      this.isFiltered = filterMap != null;
    }
  }

  @Override
public synchronized void filterChanged(FilterEvent evt) {

    if (evt.isMoreRestrictive()) {
      // Narrows the existing map with only the source filter, then calls the parent's
      // fireTableChanged directly so the filters are not all run again.
      filterMap = ((Filter) evt.getSource()).getFiltrate(getModel(), filterMap);
      isFiltered = filterMap != null;
      super.fireTableChanged(new TableModelEvent(this));

    }
    else {
      fireTableDataChanged();
    }
  }

  @Override
public void fireTableChanged(TableModelEvent e) {
    applyFilters();
    super.fireTableChanged(e);
  }

  @Override
public void tableChanged(TableModelEvent e) {
    if (!isFiltered) {
      fireTableChanged(e);
      return;
    }
    // Events arriving while isAdjusting is set are dropped.
    if (!isAdjusting) {
      // A single-row change to a row hidden by the filters re-filters and tells the listeners, as
      // the row may have become visible; a header event passes on as a structure change.
      if (e.getFirstRow() == e.getLastRow()) {
        if (rowFiltered(e.getFirstRow())) {
          fireTableChanged(e.getFirstRow() == TableModelEvent.HEADER_ROW
              ? new TableModelEvent(this, TableModelEvent.HEADER_ROW) : new TableModelEvent(this));
          return;
        }

        // A visible row's change is passed on under its view index instead of its model index.
        int row = getMappedIndexFor(e.getFirstRow());
        fireTableChanged(new TableModelEvent(this, row, row, e.getColumn(), e.getType()));
      }
      else {
        fireTableDataChanged();
      }
    }
  }

  private boolean rowFiltered(int rowIndex) {
    if (!isFiltered)
      return false;

    // Linear scan of the map, costing one pass per single-row event.
    for (int mappedIndex : filterMap) {
      if (mappedIndex == rowIndex) {
        return false;
      }
    }
    return true;
  }

  @Override
protected int[] getRowMap() {
    return filterMap;
  }

  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    
    // Registers this model again with each deserialized filter, whose listener list, as in
    // AbstractFilter, starts empty after reading.
    for (Filter filter : filters.values()) {
      filter.addFilterListener(this);
    }
  }
  
  @Override
public int getRowIndexInModel(int rowIndex) {
    if (isFiltered) {
      // Example: filterMap {2, 5, 7} maps view row 1 to model row 5.
      rowIndex = filterMap[rowIndex];
    }

    return rowIndex;
  }

  public void removeAllFilters() {
    for (Filter filter : filters.values()) {
      filter.removeFilterListener(this);
    }
    filters.clear();
    fireTableDataChanged();
  }

}
