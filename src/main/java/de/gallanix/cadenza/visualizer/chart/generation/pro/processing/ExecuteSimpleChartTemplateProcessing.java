/*
 * Runs a chart template and decides where the resulting chart is shown. The constructor keeps the
 * session model, and the base class keeps the result factory and the template data. In execute,
 * the chart is built from the template description with a generation context that reads everything
 * from that model. A chart that prefers the map is handed to the map client when one is running.
 * Every other chart, including a map chart with no map client, opens in the chart viewer window.
 */
package de.gallanix.cadenza.visualizer.chart.generation.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.businessobject.processing.TemplateProcessingType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.extension.IBusinessChartViewerExtension;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.pro.processing.AbstractResultProTemplateProcessing;
import de.gallanix.cadenza.pro.view.CadenzaViewId;
import de.gallanix.cadenza.pro.view.ICadenzaWorkbenchViewExtension;
import de.gallanix.cadenza.pro.view.template.TemplateTypeIconResources;
import de.gallanix.cadenza.visualizer.chart.generation.NamedSimpleChart;
import de.gallanix.cadenza.visualizer.chart.generation.custom.ICoreChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.custom.ICoreChartGenerationRegistryExtension;
import de.gallanix.cadenza.visualizer.chart.generation.model.IChartGenerationContext;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IProChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.custom.IProChartGenerationRegistryExtension;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;

import gis.services.ServiceUtilities;

import java.awt.Component;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;

/**
 * Runs a chart template on the current result: a map chart goes onto the selected map, any other
 * chart is shown in the chart viewer.
 */
public class ExecuteSimpleChartTemplateProcessing extends AbstractResultProTemplateProcessing {

  /**
   * The session model feeds both the generation context and the lookups of the view and viewer
   * extensions.
   */
  private final ICadenzaModel cadenzaModel;

  /**
   * A null model is rejected at construction; the factory and template data go to the base class.
   */
  public ExecuteSimpleChartTemplateProcessing(ICadenzaModel cadenzaModel, ITableResultFactory resultFactory,
      ISavedTemplateData templateData) {
    super(resultFactory, templateData);
    Ensure.ensureArgumentNotNull(cadenzaModel);
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  protected Icon getIcon() {
    return TemplateTypeIconResources.CHART_ICON;
  }

  @Override
  public TemplateProcessingType getProcessingType() {
    return TemplateProcessingType.EXECUTE;
  }

  /**
   * Builds the chart, then routes it either to the map or to the viewer, never to both.
   */
  @Override
  public void execute(Component parentComponent) throws ExecutionFailedException, PreconditionFailedException {
    DChart chart = new NamedSimpleChart(getResultCache().getResultFactory(), getTemplateDescription(),
        new IChartGenerationContext() {
          @Override
          public boolean isGisAvailable() {
            // GIS counts as available whenever the map client service can be reached at the moment
            // of the call.
            return ServiceUtilities.getGisTerm() != null;
          }

          @Override
          public IRawNavigatorTree getGeoRepositoryRawNavigatorTree() {
            // This context offers no geo repository navigator tree.
            return null;
          }

          @Override
          public ICadenzaModel getCadenzaModel() {
            return cadenzaModel;
          }

          @Override
          public ICoreChartGenerationProvider getCoreChartGenerationProvider() {
            // The core and pro generation providers are looked up again on each call as required
            // extensions of the session model.
            return (ICoreChartGenerationProvider) cadenzaModel.getExtensionProvider().getRequiredExtension(
                ICoreChartGenerationRegistryExtension.class);
          }

          @Override
          public IProChartGenerationProvider getProChartGenerationProvider() {
            return (IProChartGenerationProvider) cadenzaModel.getExtensionProvider().getRequiredExtension(
                IProChartGenerationRegistryExtension.class);
          }
        }).createChart();
    // Both conditions must hold for the map route; a map chart without a running map client falls
    // through to the viewer.
    if (chart.getPreferredVisualizationType() == DChartVisualizationType.MAP_CHART
        && ServiceUtilities.getGisTerm() != null) {
      ServiceUtilities.getGisTerm().getMapChartService().addChart(chart);
      cadenzaModel.getExtensionProvider().getRequiredExtension(
          ICadenzaWorkbenchViewExtension.class).bringToFront(CadenzaViewId.GISTERM);
      // Returning here stops the chart from also opening in a viewer window.
      return;
    }
    // The processing's print name becomes the title of the viewer window.
    cadenzaModel.getExtensionProvider().getRequiredExtension(
        IBusinessChartViewerExtension.class).showBusinessChart(getPrintName(), chart);
  }
}
