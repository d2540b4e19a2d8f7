/*
 * Picks the IChartFactory that turns a SimpleChartGenerationModel into a chart, using two visitor
 * passes. The template's generation type is visited first. A custom generation type gets its
 * factory from the context's core chart generation provider. A default generation type passes this
 * object to the template's visualization type, and the matching visitVisualizationType method
 * stores a converter. The chosen factory travels through the mutable converter field, which
 * getChartTemplateConverter returns after the visits. The field stays null if no visit assigns it.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter;

import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.model.visualization.IDChartVisualizationTypeVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.converter.mapchart.MapChartTemplateConverter;
import de.gallanix.cadenza.visualizer.chart.generation.custom.ICoreCustomChartGeneration;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.CustomChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.DefaultChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationTypeVisitor;

public class ChartTemplateConverterFactory implements IDChartVisualizationTypeVisitor {

  private SimpleChartGenerationModel model;
  /**
   * Written only by the visit callbacks and read once at the end of getChartTemplateConverter; it
   * is null until one of them runs.
   */
  private IChartFactory converter;

  public ChartTemplateConverterFactory(SimpleChartGenerationModel model) {
    this.model = model;
  }

  public IChartFactory getChartTemplateConverter() {
    IChartGenerationType chartGenerationType = model.getTemplate().getGenerationType();
    chartGenerationType.accept(new IChartGenerationTypeVisitor() {
      public void visitDefaultChartGenerationType(DefaultChartGenerationType generationType) {
        // Passes the outer factory, not the anonymous visitor, so the visualization type calls
        // back into the visitVisualizationType methods below, which set converter.
        model.getTemplate().getVisualizationType().accept(ChartTemplateConverterFactory.this);
      }

      public void visitCustomChartGenerationType(CustomChartGenerationType generationType) {
        ICoreCustomChartGeneration chartGeneration = model.getContext().getCoreChartGenerationProvider()
            .getChartGeneration(generationType);
        // The custom generation builds the chart factory itself from the model; the visualization
        // type is not consulted on this path.
        converter = chartGeneration.createChartFactory(model);
      }
    });
    return converter;
  }

  /**
   * None, 3D business and sliced visualizations throw UnsupportedOperationException at once
   * instead of leaving converter null.
   */
  public void visitVisualizationTypeNone(DChartVisualizationType type) {
    throw new UnsupportedOperationException();
  }

  public void visitVisualizationTypeBusinessChart2d(DChartVisualizationType type) {
    // 2D business charts are the only visualization here handled by Chart2dTemplateConverter.
    converter = new Chart2dTemplateConverter(model);
  }

  public void visitVisualizationTypeBusinessChart3d(DChartVisualizationType type) {
    throw new UnsupportedOperationException();
  }

  public void visitVisualizationTypeMapChart(DChartVisualizationType type) {
    converter = new MapChartTemplateConverter(model);
  }

  public void visitVisualizationTypeSlicedChart(DChartVisualizationType type) {
    throw new UnsupportedOperationException();
  }

}
