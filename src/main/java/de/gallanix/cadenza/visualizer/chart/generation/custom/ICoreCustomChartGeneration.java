/*
 * Contract for the core side of one custom chart type: it builds the chart factory from a
 * generation model, names the data sets of the model it uses, and fills a table result map for a
 * data set, which may fail with ExecutionFailedException.
 */
package de.gallanix.cadenza.visualizer.chart.generation.custom;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.template.TableResultMap;
import de.gallanix.cadenza.visualizer.chart.generation.converter.IChartFactory;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetKey;

public interface ICoreCustomChartGeneration {

  IChartFactory createChartFactory(SimpleChartGenerationModel model);

  DataSetKey[] getRelevantDataSetKeys(SimpleChartGenerationModel model);

  void retrieveTableResult(
      ICadenzaModel cadenzaModel,
      DataSet dataSet,
      TableResultMap tableResultMap) throws ExecutionFailedException;

}
