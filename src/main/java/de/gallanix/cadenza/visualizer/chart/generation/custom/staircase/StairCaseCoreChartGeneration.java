/*
 * Core side of the staircase chart: it ties the staircase generation type to a single data set
 * stored under DATASET_KEY and builds a 2D template converter over that data set. The wizard
 * classes use the same key to create, edit and validate that data set, so every one of them must
 * agree on it.
 */
package de.gallanix.cadenza.visualizer.chart.generation.custom.staircase;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.template.TableResultMap;
import de.gallanix.cadenza.visualizer.chart.generation.converter.Chart2dTemplateConverter;
import de.gallanix.cadenza.visualizer.chart.generation.converter.IChartFactory;
import de.gallanix.cadenza.visualizer.chart.generation.custom.ICoreCustomChartGeneration;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetKey;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.CustomChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;

public class StairCaseCoreChartGeneration implements ICoreCustomChartGeneration {

  /**
   * Constant type identity that a registry entry for this generation would be keyed by; one shared
   * instance per class load.
   */
  public static final IChartGenerationType GENERATION_TYPE = new CustomChartGenerationType("staircase.type");
  public static final DataSetKey DATASET_KEY = new DataSetKey("staircase");

  @Override
  public IChartFactory createChartFactory(SimpleChartGenerationModel model) {
    // The converter reads only the staircase data set, even when the model's template holds other
    // data sets.
    return new Chart2dTemplateConverter(model, new DataSetKey[] { DATASET_KEY });
  }

  @Override
  public DataSetKey[] getRelevantDataSetKeys(SimpleChartGenerationModel model) {
    return new DataSetKey[] { DATASET_KEY };
  }

  @Override
  public void retrieveTableResult(
      ICadenzaModel cadenzaModel,
      DataSet dataSet,
      TableResultMap tableResultMap) throws ExecutionFailedException {
    throw new IllegalStateException();

  }
}
