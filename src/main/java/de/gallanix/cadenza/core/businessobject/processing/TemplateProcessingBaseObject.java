/*
 * Holder pairing a template description with the result factory it works on, as the base object of
 * a template processing. Neither value is checked, so either getter may return null.
 */
package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.result.ITableResultFactory;

public class TemplateProcessingBaseObject implements ITemplateProcessingBaseObject {

  private final ITemplateDescription templateDescription;
  private final ITableResultFactory resultFactory;

  public TemplateProcessingBaseObject(ITemplateDescription templateDescription, ITableResultFactory resultFactory) {
    this.templateDescription = templateDescription;
    this.resultFactory = resultFactory;
  }

  @Override
  public ITemplateDescription getTemplateDescription() {
    return templateDescription;
  }

  @Override
  public ITableResultFactory getResultFactory() {
    return resultFactory;
  }
}
