/*
 * Computes which chart generation types the chart-type list offers for a given visualization type.
 * Business 2D and map visualizations get a fixed table of built-in types. The none, 3D and sliced
 * visualization types are rejected with IllegalArgumentException. Custom types from the provider
 * are then appended when they report support for the visualization type. The result is a new array
 * with the built-in types first, in table order, followed by the custom types in the provider's
 * order.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.charttype;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.model.visualization.IDChartVisualizationTypeVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.DefaultChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IProChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.custom.IProCustomChartGeneration;

import java.util.ArrayList;
import java.util.Arrays;

public class ChartGenerationTypeProvider {

  /**
   * Shared instances reused by every call; their order here is the order in which they appear at
   * the start of the returned array.
   */
  private static final IChartGenerationType[] SUPPORTED_2D_CHART_TYPES = {
      new DefaultChartGenerationType(DChartType.COLUMN_CHART),
      new DefaultChartGenerationType(DChartType.STACKED_COLUMN_CHART),
      new DefaultChartGenerationType(DChartType.BAR_CHART),
      new DefaultChartGenerationType(DChartType.STACKED_BAR_CHART),
      new DefaultChartGenerationType(DChartType.AREA_CHART),
      new DefaultChartGenerationType(DChartType.STACKED_AREA_CHART),
      new DefaultChartGenerationType(DChartType.PLOT_CHART),
      new DefaultChartGenerationType(DChartType.VERTICAL_PLOT_CHART),
      new DefaultChartGenerationType(DChartType.SCATTERPLOT_CHART),
      new DefaultChartGenerationType(DChartType.PIE_CHART),
      new DefaultChartGenerationType(DChartType.RADAR_CHART)
  };

  /**
   * Map charts offer the same eleven built-in types, in the same order, as business 2D charts.
   */
  private static final IChartGenerationType[] SUPPORTED_MAP_CHART_TYPES = {
      new DefaultChartGenerationType(DChartType.COLUMN_CHART),
      new DefaultChartGenerationType(DChartType.STACKED_COLUMN_CHART),
      new DefaultChartGenerationType(DChartType.BAR_CHART),
      new DefaultChartGenerationType(DChartType.STACKED_BAR_CHART),
      new DefaultChartGenerationType(DChartType.AREA_CHART),
      new DefaultChartGenerationType(DChartType.STACKED_AREA_CHART),
      new DefaultChartGenerationType(DChartType.PLOT_CHART),
      new DefaultChartGenerationType(DChartType.VERTICAL_PLOT_CHART),
      new DefaultChartGenerationType(DChartType.SCATTERPLOT_CHART),
      new DefaultChartGenerationType(DChartType.PIE_CHART),
      new DefaultChartGenerationType(DChartType.RADAR_CHART)
  };

  public static IChartGenerationType[] getAvailableChartTypes(
      DChartVisualizationType visualizationType,
      IProChartGenerationProvider chartGenerationProvider) {
    // Filled by the visitor below; it is final so the anonymous class can capture it.
    final ArrayList generationTypes = new ArrayList();
    visualizationType.accept(new IDChartVisualizationTypeVisitor() {

      @Override
      public void visitVisualizationTypeNone(DChartVisualizationType type) {
        // Throwing from inside the visitor aborts the whole call, so no custom type is consulted
        // and no array is returned.
        throwTypeNotSupportedException(type);
      }

      @Override
      public void visitVisualizationTypeBusinessChart2d(DChartVisualizationType type) {
        generationTypes.addAll(Arrays.asList(SUPPORTED_2D_CHART_TYPES));
      }

      @Override
      public void visitVisualizationTypeBusinessChart3d(DChartVisualizationType type) {
        throwTypeNotSupportedException(type);
      }

      @Override
      public void visitVisualizationTypeMapChart(DChartVisualizationType type) {
        generationTypes.addAll(Arrays.asList(SUPPORTED_MAP_CHART_TYPES));
      }

      @Override
      public void visitVisualizationTypeSlicedChart(DChartVisualizationType type) {
        throwTypeNotSupportedException(type);
      }

      private void throwTypeNotSupportedException(DChartVisualizationType type) {
        throw new IllegalArgumentException("No chart types for " + type); //$NON-NLS-1$
      }
    });
    // Custom types are appended only after the visitor has accepted the visualization type. Each
    // one is kept only if its generation object reports support. For example, a custom type that
    // supports only map charts appears for a map visualization but not for a 2D one.
    IChartGenerationType[] customTypes = chartGenerationProvider.getTypes();
    for (int i = 0; i < customTypes.length; i++) {
      IProCustomChartGeneration customGeneration = chartGenerationProvider.getChartGeneration(customTypes[i]);
      if (customGeneration.isSupportedVisualizationType(visualizationType)) {
        generationTypes.add(customTypes[i]);
      }
    }
    // The list is copied into a correctly sized typed array, so callers get IChartGenerationType[]
    // rather than Object[].
    return (IChartGenerationType[]) generationTypes.toArray(new IChartGenerationType[generationTypes.size()]);
  }
}
