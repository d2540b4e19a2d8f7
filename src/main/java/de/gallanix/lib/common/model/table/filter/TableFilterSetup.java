/*
 * Holds one filter's parameters, an arbitrary row-setup object and the index of the column to
 * test, and notifies registered IFilterSetupChangeListeners when either changes. The owning filter
 * is registered as a listener on construction and can be swapped through setFilter. Events carry
 * this setup as their source and one of the two property names below, so listeners can tell which
 * value changed. The sort column and direction are stored alongside but fire no events.
 */
package de.gallanix.lib.common.model.table.filter;

import de.gallanix.lib.common.model.filter.Filter;
import de.gallanix.lib.common.model.filter.FilterSetup;
import de.gallanix.lib.common.model.filter.IFilterSetupChangeListener;

import java.beans.PropertyChangeEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TableFilterSetup implements FilterSetup, Serializable {

  private Object rowSetup;
  private int columnIndex;
  private IFilterSetupChangeListener filter;
  /**
   * Stays -1 until setSortedColumnIndex is called.
   */
  private int sortedColumnIndex = -1;
  private boolean ascending;
  private final List listeners = new ArrayList();
  // identifiers for the bean-properties
  public static final String PROPERTY_COLUMNTOFILTER = "columnToFilter";
  public static final String PROPERTY_ROWSETUP = "rowSetup";

  public TableFilterSetup(final Filter filter) {
    super();
    setFilter(filter);
    // Column 0 is tested unless setColumnToFilter chooses another.
    columnIndex = 0;
  }

  public void setRowSetup(final Object rowSetup) {
    boolean changed = false;
    // Change is judged with equals, so null to null or "a" to an equal "a" fires nothing, while
    // null to "" does fire.
    if (this.rowSetup == null) {
      if (rowSetup != null) {
        changed = true;
      }
    }
    else {
      changed = !this.rowSetup.equals(rowSetup);
    }
    if (changed) {
      final Object oldValue = this.rowSetup;
      this.rowSetup = rowSetup;
      firefilterSetupChanged(PROPERTY_ROWSETUP, oldValue, rowSetup);
    }
  }

  public Object getRowSetup() {
    return rowSetup;
  }

  public void setColumnToFilter(final int columnIndex) {
    if (this.columnIndex != columnIndex) {
      this.columnIndex = columnIndex;
      // Old and new values are sent as null; listeners must call getColumnToFilter to learn the
      // new index.
      firefilterSetupChanged(PROPERTY_COLUMNTOFILTER, null, null);
    }
  }

  public int getColumnToFilter() {
    return columnIndex;
  }

  @Override
  public void setFilter(final Filter filter) {
    // The previous filter is unregistered before the new one is added, so a replaced filter no
    // longer receives events.
    removeFilterSetupChangeListener(this.filter);
    this.filter = filter;
    addFilterSetupChangeListener(this.filter);
  }

  /**
   * There is (should be) exactly one column sorted at the same time.
   * <p>
   * The column indexing is equivalent to that of the corresponding filter's setup.
   */
  public void setSortedColumnIndex(final int colIndex) {
    sortedColumnIndex = colIndex;
  }

  public int getSortedColumnIndex() {
    return sortedColumnIndex;
  }

  public boolean isSortedAscending() {
    return ascending;
  }

  public void setIsSortedAscending(final boolean ascending) {
    this.ascending = ascending;
  }

  public void addFilterSetupChangeListener(final IFilterSetupChangeListener listener) {
    // Duplicates are not checked, so a listener added twice is notified twice.
    listeners.add(listener);
  }

  public void removeFilterSetupChangeListener(final IFilterSetupChangeListener listener) {
    listeners.remove(listener);
  }

  private void firefilterSetupChanged(final String propertyName, final Object oldValue, final Object newValue) {
    final PropertyChangeEvent event = new PropertyChangeEvent(this, propertyName, oldValue, newValue);
    // Listeners are called synchronously, in registration order, on the thread that changed the
    // value.
    for (final Iterator iter = listeners.iterator(); iter.hasNext();) {
      final IFilterSetupChangeListener listener = (IFilterSetupChangeListener)iter.next();
      listener.filterSetupChanged(event);
    }
  }
}
