/*
 * Checks whether a template description can be processed by a processing factory, given the result
 * factory held by a table result cache.
 */
package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.result.template.TemplateProcessingAggregation;

public class CacheProcessingValidator implements IProcessingValidator {

  /**
   * Not final and not set by the constructor, so isValid passes null to the check if it runs
   * before setResultProcessingFactory.
   */
  private ITemplateResultProcessingFactory processingFactory;
  private final ITemplateDescription<?> description;
  private final ITableResultCache cache;

  public CacheProcessingValidator(ITableResultCache cache, ITemplateDescription<?> description) {
    this.cache = cache;
    this.description = description;
  }

  @Override
  public boolean isValid() {
    // The cache's result factory is read on each call rather than stored, so the check uses the
    // cache's current factory.
    return TemplateProcessingAggregation.isValidFor(cache.getResultFactory(), processingFactory, description);
  }

  @Override
  public void setResultProcessingFactory(ITemplateResultProcessingFactory processingFactory) {
    this.processingFactory = processingFactory;
  }

}
