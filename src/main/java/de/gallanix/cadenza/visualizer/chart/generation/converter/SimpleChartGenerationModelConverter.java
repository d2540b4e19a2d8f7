/*
 * Converts a SimpleChartGenerationModel into a DChart. convert first fetches any table results
 * that the relevant data sets still lack, then runs the model's precondition checks, then asks
 * ChartTemplateConverterFactory for an IChartFactory and delegates chart creation to it. Fetching
 * comes before the checks, so any check that reads the table result map runs only after the map
 * has been filled.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.template.TableResultKey;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.visualizer.chart.generation.custom.ICoreCustomChartGeneration;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetKey;

public class SimpleChartGenerationModelConverter {

  private SimpleChartGenerationModel model;

  public SimpleChartGenerationModelConverter(SimpleChartGenerationModel model) {
    this.model = model;
  }

  public DChart convert() throws PreconditionFailedException, ExecutionFailedException {
    // Runs before checkPreconditions; an ExecutionFailedException while fetching stops conversion
    // before any check or chart building happens.
    retrieveMissingTableResults();
    model.checkPreconditions();
    final ChartTemplateConverterFactory factory = new ChartTemplateConverterFactory(model);
    final IChartFactory chartFactory = factory.getChartTemplateConverter();
    // A null factory means no visit assigned a converter; it becomes an
    // UnsupportedOperationException that names the visualization type.
    if (chartFactory == null) {
      throw new UnsupportedOperationException(model.getTemplate().getVisualizationType() + " charts not supported");
    }
    return chartFactory.createChart();
  }

  /**
   * For each relevant data set key, looks up the data set and fetches its table result only when
   * the model's table result map has none for that key.
   */
  private void retrieveMissingTableResults() throws ExecutionFailedException {
    final DataSetKey[] dataSetKeys = model.getRelevantDataSetKeys();
    for (int i = 0; i < dataSetKeys.length; i++) {
      final DataSet dataSet = model.getTemplate().getDataSetMap().getDataSet(dataSetKeys[i]);
      final TableResultKey tableResultKey = dataSet.getTableResultKey();
      // A result already in the map is reused, so calling convert again does not fetch it a second
      // time.
      if (!model.getTableResultMap().containsTableResult(tableResultKey)) {
        // The generation is resolved again for every missing data set, always from the template's
        // generation type.
        final ICoreCustomChartGeneration chartGeneration = model.getContext().getCoreChartGenerationProvider()
            .getChartGeneration(model.getTemplate().getGenerationType());
        // The generation receives the Cadenza model, the data set and the shared table result map
        // together.
        chartGeneration.retrieveTableResult(model.getContext().getCadenzaModel(), dataSet, model.getTableResultMap());
      }
    }
  }
}
