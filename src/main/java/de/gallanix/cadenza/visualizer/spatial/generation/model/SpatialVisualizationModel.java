package de.gallanix.cadenza.visualizer.spatial.generation.model;

import de.gallanix.cadenza.core.result.ITableResult;

import net.gallanix.commons.core.util.Ensure;

/**
 * A template applied to one table result. A preconfigured template was set up for this result, so
 * every attribute it names has to be there; otherwise missing attributes are left out.
 */
public class SpatialVisualizationModel {

  private final ITableResult result;
  private final ISpatialConversionContext conversionContext;
  private final SpatialVisualizationTemplate template;
  /**
   * False unless set, so by default missing attributes are left out. It is read during conversion
   * and has to be set before the converter runs.
   */
  private boolean preconfiguredTemplate;

  public SpatialVisualizationModel(ITableResult result, ISpatialConversionContext conversionContext,
      SpatialVisualizationTemplate template) {
    Ensure.ensureArgumentNotNull(result);
    Ensure.ensureArgumentNotNull(conversionContext);
    Ensure.ensureArgumentNotNull(template);
    this.result = result;
    this.conversionContext = conversionContext;
    this.template = template;
  }

  public ITableResult getResult() {
    return result;
  }

  public ISpatialConversionContext getConversionContext() {
    return conversionContext;
  }

  public SpatialVisualizationTemplate getTemplate() {
    return template;
  }

  public boolean isPreconfiguredTemplate() {
    return preconfiguredTemplate;
  }

  public void setPreconfiguredTemplate(boolean preconfiguredTemplate) {
    this.preconfiguredTemplate = preconfiguredTemplate;
  }
}
