/*
 * Saves and restores the chart-generation settings of a simple chart template under a
 * "chartGeneration" preferences node, with one child node each for header, footer, legend, x axis
 * and y axis. Storing passes each current settings object to the persister together with its
 * counterpart from a freshly built default template. Loading works the other way: it fills a new
 * default template from the stored nodes and then replaces the target template's chart options and
 * data-set map with it.
 */
package de.gallanix.cadenza.visualizer.chart.generation.preferences;

import de.gallanix.cadenza.pro.module.preferences.ICadenzaPreferences;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ChartOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.SimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetMap;

/**
 * Hands the actual per-setting reads and writes to an IChartGenerationPreferencesPersister, which
 * tests can replace through the second constructor.
 */
public class ChartGenerationPreferencesManager {

  /**
   * Does the reading and writing of the individual settings; supplied by the caller or the default
   * ChartGenerationPreferencesPersister.
   */
  private final IChartGenerationPreferencesPersister persister;
  /**
   * The "chartGeneration" child of the preferences given to the constructor; every key node used
   * here hangs below it.
   */
  private final ICadenzaPreferences preferences;

  private final static String HEADER_PROPERTIES_KEY = "headerProperties"; //$NON-NLS-1$
  private final static String FOOTER_PROPERTIES_KEY = "footerProperties"; //$NON-NLS-1$
  private final static String Y_AXIS_PROPERTIES_KEY = "yAxisProperties"; //$NON-NLS-1$
  private final static String X_AXIS_PROPERTIES_KEY = "xAxisProperties"; //$NON-NLS-1$
  private final static String LEGEND_PROPERTIES_KEY = "legendProperties"; //$NON-NLS-1$

  public ChartGenerationPreferencesManager(ICadenzaPreferences cadenzaPreferences) {
    this(cadenzaPreferences, new ChartGenerationPreferencesPersister());

  }

  public ChartGenerationPreferencesManager(ICadenzaPreferences cadenzaPreferences,
      IChartGenerationPreferencesPersister persister) {
    this.persister = persister;
    this.preferences = cadenzaPreferences.node("chartGeneration"); //$NON-NLS-1$

  }

  /**
   * The defaults come from a new SimpleChartTemplate, so the comparison baseline is whatever that
   * class builds by default, not the values stored earlier.
   */
  public void store(ISimpleChartTemplate template) {
    SimpleChartTemplate defaultTemplate = new SimpleChartTemplate();
    ChartOptions chartOptions = template.getChartOptions();
    ChartOptions defaultChartOptions = defaultTemplate.getChartOptions();
    DataSetMap dataSetMap = template.getDataSetMap();
    DataSetMap defaultDataSetMap = defaultTemplate.getDataSetMap();
    persister.storeHeaderProperties(preferences.node(HEADER_PROPERTIES_KEY), chartOptions
        .getHeaderProperties(), defaultChartOptions.getHeaderProperties());
    // Footer settings have the same type as the header settings, so they go through the header
    // method but into their own "footerProperties" node.
    persister.storeHeaderProperties(preferences.node(FOOTER_PROPERTIES_KEY), chartOptions
        .getFooterProperties(), defaultChartOptions.getFooterProperties());
    persister.storeLegendProperties(preferences.node(LEGEND_PROPERTIES_KEY), chartOptions
        .getLegendProperties(), defaultChartOptions.getLegendProperties());
    persister.storeAxisProperties(preferences.node(X_AXIS_PROPERTIES_KEY), dataSetMap
        .getXAxisSettings(), defaultDataSetMap.getXAxisSettings());
    persister.storeAxisProperties(preferences.node(Y_AXIS_PROPERTIES_KEY), dataSetMap
        .getYAxisSettings(), defaultDataSetMap.getYAxisSettings());
  }

  /**
   * The template's own current values play no part in the load: each missing stored value falls
   * back to the default template's value.
   */
  public void load(ISimpleChartTemplate template) {
    SimpleChartTemplate defaultTemplate = new SimpleChartTemplate();
    ChartOptions chartOptions = defaultTemplate.getChartOptions();
    DataSetMap dataSetMap = defaultTemplate.getDataSetMap();
    persister.loadHeaderProperties(preferences.node(HEADER_PROPERTIES_KEY), chartOptions
        .getHeaderProperties());
    persister.loadHeaderProperties(preferences.node(FOOTER_PROPERTIES_KEY), chartOptions
        .getFooterProperties());
    persister.loadLegendProperties(preferences.node(LEGEND_PROPERTIES_KEY), chartOptions
        .getLegendProperties());
    persister.loadAxisProperties(preferences.node(X_AXIS_PROPERTIES_KEY), dataSetMap
        .getXAxisSettings());
    persister.loadAxisProperties(preferences.node(Y_AXIS_PROPERTIES_KEY), dataSetMap
        .getYAxisSettings());
    // Only after every persister call has filled the default template's objects are they put on
    // the target, replacing its chart options and data-set map.
    template.setChartOptions(defaultTemplate.getChartOptions());
    template.setDataSetMap(defaultTemplate.getDataSetMap());
  }
}
