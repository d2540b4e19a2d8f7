package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;

/**
 * Holds the result factory and the table result it created, created once on first request.
 */
public interface ITableResultCache {

  /**
   * May throw on the call that creates the result. After one successful creation, the same result
   * is returned.
   */
  public ITableResult getResult() throws ExecutionFailedException, PreconditionFailedException;

  public ITableResultFactory getResultFactory();
}
