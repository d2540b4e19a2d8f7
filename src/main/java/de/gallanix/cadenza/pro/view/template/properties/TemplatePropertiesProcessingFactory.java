/*
 * Supplies the properties processing for a saved template only when its data is writable,
 * otherwise an empty array. Each call builds new processings that share the Cadenza model given to
 * the constructor.
 */
package de.gallanix.cadenza.pro.view.template.properties;

import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessingFactory;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

import java.util.ArrayList;
import java.util.List;

public class TemplatePropertiesProcessingFactory implements ITemplateProcessingFactory {

  private final ICadenzaModel model;

  public TemplatePropertiesProcessingFactory(
      ICadenzaModel model) {
    this.model = model;
  }

  @Override
  public ITemplateProcessing[] createTemplateProcessings(
      ITableResultFactory resultFactory,
      ISavedTemplateData templateData) {
    List<ITemplateProcessing> processings = new ArrayList<ITemplateProcessing>();
    if (templateData.isWritable()) {
      processings.add(new TemplatePropertiesProcessing(model, templateData, resultFactory));
    }
    // The array is sized from the list and holds zero or one processing.
    return processings.toArray(new ITemplateProcessing[processings.size()]);
  }
}
