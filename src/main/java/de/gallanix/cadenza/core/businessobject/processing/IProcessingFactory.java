package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;

/**
 * Offers the processings that fit a table result; an empty array (or <code>null</code>) if none.
 */
public interface IProcessingFactory {

  /**
   * Callers must treat both null and an empty array as no processings.
   */
  public IProcessing[] createProcessings(ITableResult result, ITableResultFactory resultFactory);
}
