/*
 * Pro side of the staircase chart. It offers the chart only for 2D business charts and takes its
 * icon and name from the staircase chart type. It supplies the single-page wizard and seeds the
 * template with the staircase data set when the user picks this chart type.
 */
package de.gallanix.cadenza.visualizer.chart.generation.custom.staircase;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.GroupingDataSeriesUpdater;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.SimpleChartGenerationWizardConfiguration;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.custom.ICustomChartGenerationWizardPageProvider;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.custom.IProCustomChartGeneration;

import javax.swing.Icon;

public class StairCaseProChartGeneration implements IProCustomChartGeneration {

  @Override
  public boolean isSupportedVisualizationType(DChartVisualizationType type) {
    return type == DChartVisualizationType.BUSINESS_CHART_2D;
  }

  @Override
  public Icon getIcon() {
    return DChartType.STAIR_CASE_CHART.getIcon(false);
  }

  @Override
  public String getPrintName() {
    return DChartType.STAIR_CASE_CHART.getPrintName();
  }

  @Override
  public ICustomChartGenerationWizardPageProvider createCustomWizardPageProvider(
      SimpleChartGenerationWizardConfiguration wizard,
      SimpleChartGenerationModel model) {
    return new StairCaseWizardPageProvider(wizard, model);
  }

  @Override
  public void applyChartType(SimpleChartGenerationModel model) {
    ISimpleChartTemplate template = model.getTemplate();

    // The data set is created only if none exists under the key, so choosing the chart type again
    // keeps the attributes already picked.
    if (template.getDataSetMap().getDataSet(StairCaseCoreChartGeneration.DATASET_KEY) == null) {
      // A new data set gets grouping switched on and the staircase chart type. It is stored under
      // the shared key and then tied to the model's table result map through
      // GroupingDataSeriesUpdater.
      DataSet stairCaseDataSet = new DataSet(null);
      stairCaseDataSet.setGrouping(true);
      stairCaseDataSet.setChartType(DChartType.STAIR_CASE_CHART);
      template.getDataSetMap().setDataSet(StairCaseCoreChartGeneration.DATASET_KEY, stairCaseDataSet);
      GroupingDataSeriesUpdater.attachTo(stairCaseDataSet, model.getTableResultMap());
    }
  }
}
