/*
 * Base for filters that select table rows by testing the cell values of one column, keeping the
 * column and row setup in a TableFilterSetup it creates for itself. getFiltrate walks either every
 * model row or a given list of row indices and sorts each into kept or dropped. When the filter is
 * negated it swaps the two groups. It records the dropped group for getUnfilteredIndices.
 * Subclasses supply only objectMatches; activation and change events come from AbstractFilter.
 */
package de.gallanix.lib.common.model.table.filter;

import de.gallanix.lib.common.model.filter.AbstractFilter;
import de.gallanix.lib.common.model.filter.FilterSetup;

import javax.swing.table.TableModel;

public abstract class AbstractTableFilter extends AbstractFilter implements TableFilter {

  /**
   * Created in the constructor and replaced by setFilterSetup in subclasses; the column and
   * row-setup accessors below read and write through it.
   */
  protected TableFilterSetup filterSetup;
  // indicates whether null values might match the filter
  protected boolean isNullValueAllowed = false;
  // contains the indices that have been filtered out
  private int[] unfilteredIndices;
  // contains static pre-filtered indices
  private int[] staticPrefilteredIndices;
  // indicates whether this filter negates the semantics of its implementation,
  // that is,
  // what has formerly been the group of rows filtered out now is the group
  // allowed.
  private boolean isNegated;

  public AbstractTableFilter() {
    super();
    // Passing this registers the filter as a listener on its own setup, so it is told when the
    // setup changes.
    filterSetup = new TableFilterSetup(this);
  }

  @Override
  public FilterSetup getFilterSetup() {
    return filterSetup;
  }

  @Override
  public int[] getFiltrate(final Object filterableElements, int[] preFilteredIndices) {
    // An inactive filter returns the input list unchanged, which may be null, and records no
    // dropped rows.
    if (!isActive()) {
      unfilteredIndices = null;
      return preFilteredIndices;
    }
    final TableModel elements = (TableModel)filterableElements;
    final int columnIndex = filterSetup.getColumnToFilter();
    int filteredCount = 0;
    int unfilteredCount = 0;
    int[] tmpFilteredIndices;
    int[] tmpUnfilteredIndices;
    // With neither a caller list nor a static list, every row of the model is tested.
    if (preFilteredIndices == null && staticPrefilteredIndices == null) {
      final int rowCount = elements.getRowCount();
      tmpFilteredIndices = new int[rowCount];
      tmpUnfilteredIndices = new int[rowCount];
      for (int i = 0; i < rowCount; i++) {
        final Object value = elements.getValueAt(i, columnIndex);
        // A null cell is dropped without calling objectMatches unless nulls are allowed; when they
        // are allowed, null must still pass objectMatches.
        if ((value == null && !isNullValueAllowed) || !objectMatches(value)) {
          tmpUnfilteredIndices[unfilteredCount++] = i;
        }
        else {
          tmpFilteredIndices[filteredCount++] = i;
        }
      }
    }
    else {

      // A list passed by the caller takes precedence; the static list is used only when the caller
      // passes null.
      if (preFilteredIndices == null) {
        preFilteredIndices = staticPrefilteredIndices;
      }
      final int rowCount = preFilteredIndices.length;
      tmpFilteredIndices = new int[rowCount];
      tmpUnfilteredIndices = new int[rowCount];
      for (int i = 0; i < rowCount; i++) {
        final Object value = elements.getValueAt(preFilteredIndices[i], columnIndex);
        if ((value == null && !isNullValueAllowed) || !objectMatches(value)) {
          tmpUnfilteredIndices[unfilteredCount++] = preFilteredIndices[i];
        }
        else {
          tmpFilteredIndices[filteredCount++] = preFilteredIndices[i];
        }
      }
    }
    // Example: input {0,2,5} where only row 2 fails gives {0,5} kept and {2} dropped; when
    // negated, it returns {2} and records {0,5}.
    if (isNegated) {
      final int[] tmpSwap = tmpUnfilteredIndices;
      tmpUnfilteredIndices = tmpFilteredIndices;
      tmpFilteredIndices = tmpSwap;
      final int swap = unfilteredCount;
      unfilteredCount = filteredCount;
      filteredCount = swap;
    }
    // The scratch arrays are sized for the worst case, so both results are trimmed to their
    // counts; each keeps the input order.
    unfilteredIndices = new int[unfilteredCount];
    System.arraycopy(tmpUnfilteredIndices, 0, unfilteredIndices, 0, unfilteredCount);
    final int[] filtratedIndices = new int[filteredCount];
    System.arraycopy(tmpFilteredIndices, 0, filtratedIndices, 0, filteredCount);
    return filtratedIndices;
  }

  @Override
  public int[] getUnfilteredIndices() {
    return unfilteredIndices;
  }

  @Override
  public void setUnfilteredIndices(final int[] unfilteredIndices) {
    // Overwrites what getFiltrate recorded, until the next filtering call replaces it.
    this.unfilteredIndices = unfilteredIndices;
  }

  protected abstract boolean objectMatches(Object value);

  @Override
  public int[] getStaticPrefilteredIndices() {
    return staticPrefilteredIndices;
  }

  @Override
  public void setStaticPrefilteredIndices(final int[] staticPrefilteredIndices) {
    // Used by getFiltrate whenever it is called with null pre-filtered indices; null here restores
    // testing of every model row.
    this.staticPrefilteredIndices = staticPrefilteredIndices;
  }

  @Override
  public int getColumnToFilter() {
    return filterSetup.getColumnToFilter();
  }

  @Override
  public Object getRowSetup() {
    return filterSetup.getRowSetup();
  }

  @Override
  public void setColumnToFilter(final int columnIndex) {
    filterSetup.setColumnToFilter(columnIndex);
  }

  @Override
  public void setRowSetup(final Object rowSetup) {
    filterSetup.setRowSetup(rowSetup);
  }

  @Override
  public boolean isNegated() {
    return isNegated;
  }

  @Override
  public void setNegated(final boolean negated) {
    // Takes effect on the next getFiltrate call; no change event is fired here.
    isNegated = negated;
  }

  protected boolean isNullValueAllowed() {
    return isNullValueAllowed;
  }

  protected void setNullValueAllowed(final boolean nullValueAllowed) {
    isNullValueAllowed = nullValueAllowed;
  }

  @Override
  public boolean usesPattern() {
    return false;
  }
}
