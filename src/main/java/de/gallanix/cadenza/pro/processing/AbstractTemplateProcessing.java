/*
 * Template processing built on the conversion base: it keeps the saved template data alongside the
 * model and service manager, and exposes that data and its template description. It builds a base
 * object from the description and the result cache's factory.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.TemplateProcessingBaseObject;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.service.IServiceManagerExtension;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

public abstract class AbstractTemplateProcessing
    extends AbstractResultProTemplateConversionProcessing
    implements IProTemplateProcessing {

  private final ISavedTemplateData templateData;

  public AbstractTemplateProcessing(
      ICadenzaModel cadenzaModel,
      IServiceManagerExtension serviceManager,
      ITableResultFactory resultFactory,
      ISavedTemplateData templateData) {
    super(cadenzaModel, serviceManager, resultFactory);
    this.templateData = templateData;
  }

  /**
   * Unlike getBaseObject this is not final, so a subclass may report another description, and
   * getBaseObject then uses whatever this returns.
   */
  @Override
  public ITemplateDescription getTemplateDescription() {
    return templateData.getTemplateDescription();
  }

  public ISavedTemplateData getSavedTemplateData() {
    return templateData;
  }

  @Override
  public final TemplateProcessingBaseObject getBaseObject() {
    return new TemplateProcessingBaseObject(getTemplateDescription(), getResultCache()
        .getResultFactory());
  }
}
