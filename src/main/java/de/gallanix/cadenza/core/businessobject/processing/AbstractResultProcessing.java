package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.core.result.ITableResultFactory;

/**
 * Base for processings on a table result; the result is created once, when first needed.
 */
public abstract class AbstractResultProcessing implements IProcessing {

  private final ITableResultCache resultCache;

  public AbstractResultProcessing(ITableResultFactory resultFactory) {
    // Each processing gets its own cache, so only callers of this instance share the created
    // result.
    this.resultCache = new TableResultCache(resultFactory);
  }

  public ITableResultCache getResultCache() {
    return resultCache;
  }
}
