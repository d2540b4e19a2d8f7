/*
 * Supplies, for each result factory and saved template, the single processing that executes a
 * chart template. That processing is wrapped so that result limits are checked before it runs.
 */
package de.gallanix.cadenza.visualizer.chart.generation.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessingFactory;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.pro.processing.ResultLimitsCheckingProcessingDecorator;

import net.gallanix.commons.core.util.Ensure;

/**
 * Supplies the processing that runs a chart template.
 */
public class SimpleChartTemplateProcessingFactory implements ITemplateProcessingFactory {

  /**
   * The session model is passed on to every processing created here.
   */
  private final ICadenzaModel cadenzaModel;

  public SimpleChartTemplateProcessingFactory(ICadenzaModel cadenzaModel) {
    Ensure.ensureArgumentNotNull(cadenzaModel);
    this.cadenzaModel = cadenzaModel;
  }

  /**
   * Each call returns a new array holding exactly one processing, wrapped in the result limits
   * check.
   */
  @Override
  public ITemplateProcessing[] createTemplateProcessings(ITableResultFactory resultFactory,
      ISavedTemplateData templateData) {
    return new ITemplateProcessing[] {
      new ResultLimitsCheckingProcessingDecorator(new ExecuteSimpleChartTemplateProcessing(cadenzaModel,
          resultFactory, templateData)) };
  }
}
