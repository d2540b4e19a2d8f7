package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.result.ITableResultFactory;

/**
 * Derives the result factory of a template's own result (e.g. a table analysis) from the result
 * it is applied to; <code>null</code> if the template yields no result.
 */
public interface ITemplateResultProcessingFactory {

  /**
   * A null return means the template has no own result. The registry holds at most one such
   * factory per template type.
   */
  public ITableResultFactory createTemplateResultProcessing(
      ITableResultFactory resultFactory,
      ITemplateDescription templateDescription);
}
