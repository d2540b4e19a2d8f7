/*
 * Pairs a table result with a print name. Both are required to be non-null at construction and are
 * never reassigned afterwards.
 */
package de.gallanix.cadenza.core.resulttray;

import de.gallanix.cadenza.core.result.ITableResult;

import net.gallanix.commons.core.util.Ensure;

public class TableResultItem implements ITableResultItem {

  private final ITableResult result;

  private final String printName;

  public TableResultItem(ITableResult result, String printName) {
    // Both arguments are checked before either field is assigned.
    Ensure.ensureArgumentNotNull(result);
    Ensure.ensureArgumentNotNull(printName);

    this.result = result;
    this.printName = printName;
  }

  @Override
  public ITableResult getResult() {
    return result;
  }

  @Override
  public String getPrintName() {
    return printName;
  }

}
