/*
 * Creates and holds the fixed pages of the chart generation wizard, all sharing one model and
 * attached to one wizard configuration, and decides which pages open and close the data-source
 * part of the wizard. That decision reads the template's generation type through a visitor. The
 * default type uses the built-in generic data-source pages. A custom type delegates to a page
 * provider that is obtained through the model context's pro chart generation provider and cached
 * per type. addPages must run before any page getter, because until then every page field is null.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.CustomChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.DefaultChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationTypeVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IProChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.SimpleChartGenerationWizardConfiguration;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.custom.ICustomChartGenerationWizardPageProvider;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.custom.IProCustomChartGeneration;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.ChartOptionsPage;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.charttype.ChartGenerationTypePage;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic.GenericDatasourcePage;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic.GroupingDataSourceDataSeriesPage;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic.NonGroupingDataSourceDataSeriesPage;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.visualizationtype.VisualizationTypePage;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;

public class WizardPageManager {
  private ChartOptionsPage chartOptionsPage;
  private ChartGenerationTypePage chartGenerationTypePage;
  private GenericDatasourcePage genericDatasourcePage;
  private GroupingDataSourceDataSeriesPage groupingDataSourceDataSeriesPage;
  private NonGroupingDataSourceDataSeriesPage nonGroupingDataSourceDataSeriesPage;
  private VisualizationTypePage visualizationTypePage;
  private SimpleChartGenerationWizardConfiguration wizard;
  /**
   * Raw map from chart generation type to its page provider; entries are added lazily and never
   * removed, so each type's provider lives as long as this manager.
   */
  private final Map customGenerationPageProviders = new HashMap();
  private final SimpleChartGenerationModel model;

  public WizardPageManager(SimpleChartGenerationWizardConfiguration wizard, SimpleChartGenerationModel model) {
    super();
    Ensure.ensureArgumentNotNull(wizard);
    Ensure.ensureArgumentNotNull(model);
    this.wizard = wizard;
    this.model = model;
  }

  public void addPages() {
    // Each page is attached to the wizard right after it is created so it can reach the
    // configuration and this manager through it; calling addPages again replaces every page with a
    // new instance.
    visualizationTypePage = new VisualizationTypePage(model);
    visualizationTypePage.setWizard(getWizard());

    genericDatasourcePage = new GenericDatasourcePage(model);
    genericDatasourcePage.setWizard(getWizard());

    groupingDataSourceDataSeriesPage = new GroupingDataSourceDataSeriesPage(model);
    groupingDataSourceDataSeriesPage.setWizard(getWizard());

    nonGroupingDataSourceDataSeriesPage = new NonGroupingDataSourceDataSeriesPage(model);
    nonGroupingDataSourceDataSeriesPage.setWizard(getWizard());

    chartGenerationTypePage = new ChartGenerationTypePage(model);
    chartGenerationTypePage.setWizard(getWizard());

    chartOptionsPage = new ChartOptionsPage(model);
    chartOptionsPage.setWizard(getWizard());
  }

  private SimpleChartGenerationWizardConfiguration getWizard() {
    return wizard;
  }

  public IWizardPage getStartingPage() {
    return getVisualizationTypePage();
  }

  public VisualizationTypePage getVisualizationTypePage() {
    return visualizationTypePage;
  }

  public ChartOptionsPage getChartOptionsPage() {
    return chartOptionsPage;
  }

  public ChartGenerationTypePage getChartGenerationTypePage() {
    return chartGenerationTypePage;
  }

  public GroupingDataSourceDataSeriesPage getGroupingDataSourceDataSeriesPage() {
    return groupingDataSourceDataSeriesPage;
  }

  public NonGroupingDataSourceDataSeriesPage getNonGroupingDataSourceDataSeriesPage() {
    return nonGroupingDataSourceDataSeriesPage;
  }

  public GenericDatasourcePage getGenericDatasourcePage() {
    return genericDatasourcePage;
  }

  public IWizardPage getFirstCustomWizardPage() {
    // The one-element array lets the anonymous visitor hand back its result, since it can only
    // capture final locals.
    final IWizardPage[] page = new IWizardPage[1];
    // The generation type is read from the template at call time, so a type chosen earlier in the
    // wizard decides which page is returned.
    final IChartGenerationType chartGenerationType = model.getTemplate().getGenerationType();
    chartGenerationType.accept(new IChartGenerationTypeVisitor() {
      @Override
      public void visitDefaultChartGenerationType(DefaultChartGenerationType generationType) {
        page[0] = getGenericDatasourcePage();
      }

      @Override
      public void visitCustomChartGenerationType(CustomChartGenerationType generationType) {
        ICustomChartGenerationWizardPageProvider pageProvider = getCustomPageProvider(generationType);
        // For a custom type T, the first call builds T's provider and caches it, and a later
        // getLastCustomWizardPage for T reuses it, so both ends come from the same page sequence.
        page[0] = pageProvider.getFirstCustomWizardPage();
      }
    });
    return page[0];
  }

  public IWizardPage getLastCustomWizardPage() {
    final IWizardPage[] page = new IWizardPage[1];
    final IChartGenerationType chartGenerationType = model.getTemplate().getGenerationType();
    chartGenerationType.accept(new IChartGenerationTypeVisitor() {
      @Override
      public void visitDefaultChartGenerationType(DefaultChartGenerationType generationType) {
        // The built-in sequence ends on the data series page that matches whether the root data
        // set is grouping; for example, a grouping root yields the
        // GroupingDataSourceDataSeriesPage.
        if (model.getTemplate().getDataSetMap().getRootDataSet().isGrouping()) {
          page[0] = getGroupingDataSourceDataSeriesPage();
        } else {
          page[0] = getNonGroupingDataSourceDataSeriesPage();
        }
      }

      @Override
      public void visitCustomChartGenerationType(CustomChartGenerationType generationType) {
        ICustomChartGenerationWizardPageProvider pageProvider = getCustomPageProvider(generationType);
        page[0] = pageProvider.getLastCustomWizardPage();
      }
    });
    return page[0];
  }

  private ICustomChartGenerationWizardPageProvider getCustomPageProvider(IChartGenerationType chartGenerationType) {
    // On a cache miss the provider is created once with this wizard and model; if the context's
    // provider is a ProChartGenerationRegistry, a type with no registration throws
    // IllegalStateException here.
    if (!customGenerationPageProviders.containsKey(chartGenerationType)) {
      IProChartGenerationProvider chartGenerationProvider = model.getContext().getProChartGenerationProvider();
      IProCustomChartGeneration chartGeneration = chartGenerationProvider.getChartGeneration(chartGenerationType);
      ICustomChartGenerationWizardPageProvider pageProvider = chartGeneration.createCustomWizardPageProvider(wizard, model);
      customGenerationPageProviders.put(chartGenerationType, pageProvider);
    }
    // Both paths end in this lookup, so a newly inserted provider is returned the same way as a
    // cached one.
    return (ICustomChartGenerationWizardPageProvider) customGenerationPageProviders.get(chartGenerationType);
  }

}
