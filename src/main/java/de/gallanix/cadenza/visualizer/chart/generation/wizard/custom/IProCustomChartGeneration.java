/*
 * Describes a custom chart generation: the visualization types it supports, its icon and display
 * name, how it applies its chart type to the model, and how it creates the provider of its own
 * wizard pages.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.custom;

import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.SimpleChartGenerationWizardConfiguration;

import javax.swing.Icon;

public interface IProCustomChartGeneration {
  boolean isSupportedVisualizationType(DChartVisualizationType visualizationType);

  Icon getIcon();

  String getPrintName();

  void applyChartType(SimpleChartGenerationModel model);

  ICustomChartGenerationWizardPageProvider createCustomWizardPageProvider(
      SimpleChartGenerationWizardConfiguration simpleChartGenerationWizard,
      SimpleChartGenerationModel model);
}
