/*
 * Executes a spatial visualization template against the current result as a template processing.
 * The constructor keeps the session model, the template data and the feature layer builder
 * factory. execute hands these to a separate executor that places the layers on the map. Any
 * failure is reported as an execution failure, and the map view comes to the front only after
 * success.
 */
package de.gallanix.cadenza.visualizer.map.generation.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.businessobject.processing.TemplateProcessingType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.pro.processing.AbstractResultProTemplateProcessing;
import de.gallanix.cadenza.pro.view.CadenzaViewId;
import de.gallanix.cadenza.pro.view.ICadenzaWorkbenchViewExtension;
import de.gallanix.cadenza.pro.view.template.TemplateTypeIconResources;

import gis.gisterm.map.featurelayer.IFeatureLayerBuilderFactory;

import java.awt.Component;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;

/**
 * Runs a spatial visualization template on the current result: its layers are shown in the map
 * view, which is brought to the front.
 */
public class SpatialVisualizationTemplateProcessing extends AbstractResultProTemplateProcessing {

  private final ICadenzaModel cadenzaModel;
  private final ISavedTemplateData templateData;
  /**
   * Passed unchanged to the executor, which uses it to build the feature layers.
   */
  private final IFeatureLayerBuilderFactory featureLayerBuilderFactory;

  public SpatialVisualizationTemplateProcessing(ICadenzaModel cadenzaModel, ITableResultFactory resultFactory,
      ISavedTemplateData templateData, IFeatureLayerBuilderFactory featureLayerBuilderFactory) {
    super(resultFactory, templateData);
    Ensure.ensureArgumentNotNull(cadenzaModel);
    this.cadenzaModel = cadenzaModel;
    this.templateData = templateData;
    this.featureLayerBuilderFactory = featureLayerBuilderFactory;
  }

  @Override
  protected Icon getIcon() {
    return TemplateTypeIconResources.MAP_ICON;
  }

  @Override
  public TemplateProcessingType getProcessingType() {
    return TemplateProcessingType.EXECUTE;
  }

  /**
   * Every exception from the executor is wrapped, including the errors for a missing map client or
   * no open map, so callers see only ExecutionFailedException.
   */
  @Override
  public void execute(Component parentComponent) throws ExecutionFailedException, PreconditionFailedException {
    try {
      // Only the result factory is taken from the base class's cache; the executor builds its own
      // cache from it.
      new ExecuteSpatialVisualizationProcessing(cadenzaModel, getResultCache().getResultFactory(), templateData,
          featureLayerBuilderFactory).execute(parentComponent);
    }
    catch (Exception e) {
      throw new ExecutionFailedException(e);
    }
    // Runs only when execution succeeded, because a failure leaves the block by throwing.
    cadenzaModel.getExtensionProvider().getRequiredExtension(
        ICadenzaWorkbenchViewExtension.class).bringToFront(CadenzaViewId.GISTERM);
  }
}
