/*
 * Loads a simple chart template from a result that must be an EngineResult. The result's table is
 * wrapped as a table result factory, a generation context without GIS or pro providers is built
 * around the Cadenza model, ChartDataProcessing looks up the named chart by template id, and the
 * chart is wrapped as a SimpleChartTemplate.
 */
package de.gallanix.cadenza.selection.engine.api.template;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.exception.NoSuchTemplateException;
import de.gallanix.cadenza.api.template.ITemplate;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.model.IBasicCadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.engine.api.result.EngineResult;
import de.gallanix.cadenza.engine.api.template.ITemplateFactory;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.navigator.module.NavigatorNodeInfoFactoryRegistry;
import de.gallanix.cadenza.pro.repository.filechooser.IRepositoryFileChooserContext;
import de.gallanix.cadenza.visualizer.chart.generation.ChartDataProcessing;
import de.gallanix.cadenza.visualizer.chart.generation.NamedSimpleChart;
import de.gallanix.cadenza.visualizer.chart.generation.custom.ICoreChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.custom.ICoreChartGenerationRegistryExtension;
import de.gallanix.cadenza.visualizer.chart.generation.model.IChartGenerationContext;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IProChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.NullChartGenerationProvider;
import de.gallanix.gis.gisterm.file.open.GisRepositoryFileChooserContext;

public class SimpleChartTemplateFactory implements ITemplateFactory {

  /**
   * Minimal generation context that reports GIS as unavailable, supplies a
   * NullChartGenerationProvider as pro provider, and returns the same model for both the basic and
   * full model views.
   */
  private static class ChartGenerationContext implements IChartGenerationContext {

    private final ICadenzaModel cadenzaModel;
    private final IRepositoryFileChooserContext fileChooserContext;

    private ChartGenerationContext(ICadenzaModel cadenzaModel, IRepositoryFileChooserContext fileChooserContext) {
      this.cadenzaModel = cadenzaModel;
      this.fileChooserContext = fileChooserContext;
    }

    public boolean isGisAvailable() {
      return false;
    }

    public IBasicCadenzaModel getBasicCadenzaModel() {
      return cadenzaModel;
    }

    public IProChartGenerationProvider getProChartGenerationProvider() {
      return new NullChartGenerationProvider();
    }

    /**
     * Looked up on every call and cast, so the registered ICoreChartGenerationRegistryExtension
     * must also implement ICoreChartGenerationProvider or a ClassCastException follows.
     */
    public ICoreChartGenerationProvider getCoreChartGenerationProvider() {
      IExtensionProvider registry = getBasicCadenzaModel().getPlatform().getExtensionProvider();
      return (ICoreChartGenerationProvider) registry.getRequiredExtension(ICoreChartGenerationRegistryExtension.class);
    }

    public IRepositoryFileChooserContext getFileChooserContext() {
      return fileChooserContext;
    }

    public ICadenzaModel getCadenzaModel() {
      return cadenzaModel;
    }

    /**
     * Comes from the file chooser context that loadTemplate builds over a fresh
     * NavigatorNodeInfoFactoryRegistry.
     */
    public IRawNavigatorTree getGeoRepositoryRawNavigatorTree() {
      return fileChooserContext.getRawNavigatorTree();
    }
  }

  @Override
  public ITemplate loadTemplate(IResult result, String templateId, ICadenzaModel cadenzaModel)
      throws NoSuchTemplateException {
    // Any other IResult implementation fails here with ClassCastException.
    EngineResult engineResult = (EngineResult) result;
    // Both supported methods read the table result afresh from the engine result on each call;
    // persistence keys and source-derived factories throw UnsupportedOperationException.
    ITableResultFactory resultFactory = new ITableResultFactory() {

      public ITableResult createTableResult() {
        return engineResult.getTableResult();
      }

      public ICadenzaObjectType getCadenzaObjectType() {
        return engineResult.getTableResult().getCadenzaObjectType();
      }

      public String getPersistenceKey() {
        throw new UnsupportedOperationException();
      }

      public ITableResultFactory createResultFactoryForSource(ITableResultFactory sourceResultFactory) {
        throw new UnsupportedOperationException();
      }
    };
    // A new context, file chooser context and registry are built on every load, so nothing is
    // shared between templates.
    ChartDataProcessing processing = new ChartDataProcessing(new ChartGenerationContext(cadenzaModel,
        new GisRepositoryFileChooserContext(cadenzaModel, new NavigatorNodeInfoFactoryRegistry())));
    // Cast to NamedSimpleChart because SimpleChartTemplate needs its repository key, chart
    // creation and template modificators.
    NamedSimpleChart namedChart = (NamedSimpleChart) processing.getNamedChart(templateId, resultFactory);
    return new SimpleChartTemplate(namedChart);
  }
}
