package de.gallanix.lib.common.model.table.group;

import javax.swing.table.TableModel;

/**
 * IdentityGroupRecords pass the row index mapping through to the given
 * provider.
 */
public class IdentityGroupRecord extends GroupRecord {

  private final IOriginalRowIndexProvider rowIndexProvider;

  public IdentityGroupRecord(TableModel model, IOriginalRowIndexProvider rowIndexProvider) {
    super(model);
    this.rowIndexProvider = rowIndexProvider;
  }

  @Override
  public int getOriginalRowIndex(int rowIndex) {
    // Delegates straight to the provider, which is the parent record or the identity mapping at
    // the root.
    return rowIndexProvider.getOriginalRowIndex(rowIndex);
  }
}
