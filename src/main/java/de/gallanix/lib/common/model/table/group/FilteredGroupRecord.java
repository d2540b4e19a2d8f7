/*
 * A group record over a filtered table that maps a row of the filtered view back to an original
 * row in two steps: first to the row in the filter's underlying model, then through the supplied
 * index provider.
 */
package de.gallanix.lib.common.model.table.group;

import de.gallanix.lib.common.model.table.FilterTableModel;

public class FilteredGroupRecord extends GroupRecord {

  private final IOriginalRowIndexProvider rowIndexProvider;
  private final FilterTableModel filterTableModel;

  public FilteredGroupRecord(
      FilterTableModel filterTableModel,
      final IOriginalRowIndexProvider rowIndexProvider) {
    super(filterTableModel);
    this.filterTableModel = filterTableModel;
    this.rowIndexProvider = rowIndexProvider;
  }

  @Override
  public int getOriginalRowIndex(final int rowIndex) {
    // The order of the two steps matters, because the provider works with model row indices, not
    // with the filtered view's indices.
    return rowIndexProvider.getOriginalRowIndex(filterTableModel.getRowIndexInModel(rowIndex));
  }
}
