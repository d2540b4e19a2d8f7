package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;

/**
 * Processing of a saved template on a table result.
 */
public interface ITemplateProcessing extends IProcessing {

  public ITemplateDescription getTemplateDescription();

  /**
   * getTemplateProcessing in the registry selects processings by this value and compares with ==.
   */
  public TemplateProcessingType getProcessingType();

  /**
   * Returns the cache of the table result the processing works on.
   */
  public ITableResultCache getResultCache();

  /**
   * Returns the validator that checks the processing against the result processing factory, or
   * <code>null</code> where the processing needs no such check.
   */
  public default IProcessingValidator getValidator() {
    // DelegatingTemplateProcessing does not forward this method, so decorators get this default
    // unless they override it.
    return null;
  }
}
