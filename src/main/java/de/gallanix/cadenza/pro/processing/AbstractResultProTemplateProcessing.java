/*
 * Template-backed result processing that takes its print name and template description from the
 * saved template data given at construction. It builds its base object from that description plus
 * the result factory held by the result cache.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.TemplateProcessingBaseObject;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

public abstract class AbstractResultProTemplateProcessing
    extends AbstractResultProProcessing
    implements IProTemplateProcessing {
  private final ISavedTemplateData templateData;

  public AbstractResultProTemplateProcessing(
      ITableResultFactory resultFactory,
      ISavedTemplateData templateData) {
    super(resultFactory);
    this.templateData = templateData;
  }

  @Override
  public String getPrintName() {
    return templateData.getTemplateDescription().getPrintName();
  }

  @Override
  public final ITemplateDescription getTemplateDescription() {
    return templateData.getTemplateDescription();
  }

  @Override
  public final TemplateProcessingBaseObject getBaseObject() {
    // A new base object is created on every call, pairing the current template description with
    // the cache's result factory.
    return new TemplateProcessingBaseObject(getTemplateDescription(), getResultCache()
        .getResultFactory());
  }
}
