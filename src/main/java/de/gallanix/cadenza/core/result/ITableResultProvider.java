/*
 * Supplies one table result on request and may throw PreconditionFailedException.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;

public interface ITableResultProvider {
  public ITableResult getTableResult() throws PreconditionFailedException;
}
