/*
 * Contract for an operation on two table results: inputs and options are passed in through the
 * setters, and processTableResults returns the combined ITableResult.
 */
package de.gallanix.cadenza.core.result.operations;

import de.gallanix.cadenza.core.result.ITableResult;

public interface ITableResultOperation {

  public ITableResult processTableResults();

  public void setTableResult1(ITableResult result);

  public void setTableResult2(ITableResult result);

  public void setOptions(TableResultOperationOptions options);
}
