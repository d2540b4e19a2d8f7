package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

/**
 * Offers the processings of a saved template on the results of a result factory.
 */
public interface ITemplateProcessingFactory {

  /**
   * May return null or an empty array; ProcessingFactoryRegistry skips a null return.
   */
  public ITemplateProcessing[] createTemplateProcessings(
      ITableResultFactory resultFactory,
      ISavedTemplateData templateData);
}
