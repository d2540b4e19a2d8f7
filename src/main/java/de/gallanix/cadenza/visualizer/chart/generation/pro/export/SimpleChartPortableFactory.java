/*
 * Creates a SimpleChartPortable for each template handed to it for export, passing along the model
 * it was built with.
 */
package de.gallanix.cadenza.visualizer.chart.generation.pro.export;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.repositories.ITemplateDescriptionProvider;
import de.gallanix.cadenza.core.repository.template.ITemplateInputStreamProvider;
import de.gallanix.cadenza.pro.export.factory.AbstractTemplatePortableFactory;
import de.gallanix.cadenza.pro.export.portable.IPortable;

public class SimpleChartPortableFactory extends AbstractTemplatePortableFactory{

  /**
   * The model is kept for every portable created, which takes the platform from it.
   */
  private ICadenzaModel cadenzaModel;

  public SimpleChartPortableFactory(ICadenzaModel cadenzaModel) {
    super(cadenzaModel.getPlatform());
    this.cadenzaModel = cadenzaModel;
  }

  /**
   * The template description provider goes unused; only the source type, description and stream
   * provider reach the portable.
   */
  @Override
  public IPortable createPortable(ICadenzaObjectType sourceType, ITemplateDescription templateDescription, ITemplateInputStreamProvider inputStreamProvider, ITemplateDescriptionProvider templateDescriptionProvider) {
    return new SimpleChartPortable(cadenzaModel, sourceType, templateDescription, inputStreamProvider);
  }

}
