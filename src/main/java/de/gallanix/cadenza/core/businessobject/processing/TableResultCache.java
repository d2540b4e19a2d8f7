/*
 * Creates the table result from its factory on the first getResult call and returns that same
 * object on every later call; the factory is fixed at construction and checked against null.
 */
package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import net.gallanix.commons.core.util.Ensure;

public class TableResultCache implements ITableResultCache {

  private final ITableResultFactory resultFactory;
  private ITableResult result;

  public TableResultCache(ITableResultFactory resultFactory) {
    Ensure.ensureArgumentNotNull(resultFactory);
    this.resultFactory = resultFactory;
  }

  @Override
  public synchronized ITableResult getResult() throws ExecutionFailedException, PreconditionFailedException {
    // The method is synchronized, so concurrent first calls create only one result. If
    // createTableResult throws, the field stays null and the next call tries again.
    if (result == null) {
      result = resultFactory.createTableResult();
    }
    return result;
  }

  @Override
  public ITableResultFactory getResultFactory() {
    return resultFactory;
  }
}
