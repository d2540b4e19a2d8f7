/*
 * Renders a chart to an image stream by choosing the Swing component that displays the chart's
 * visualization type and printing it with the image library. save asks getPrintComponent for that
 * component, optionally imposes a detail size, then hands it to ImageBuilder. Types without a
 * printable component end in an UnsupportedOperationException.
 */
package de.gallanix.cadenza.diag.util;

import de.gallanix.cadenza.core.data.image.IImageBuilder;
import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.model.visualization.IDChartVisualizationTypeVisitor;
import de.gallanix.lib.image.ImageBuilder;
import de.gallanix.lib.image.ImageOutputFormatOptions;
import de.gallanix.lib.io.UnsupportedFileFormatException;

import java.awt.Dimension;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JComponent;

import net.gallanix.commons.core.util.Ensure;

public class ChartImageBuilder implements IImageBuilder {

  private final DChart chart;
  /**
   * Optional preferred size for the printed component. Null keeps the component's own preferred
   * size.
   */
  private final Dimension detailSize;

  public ChartImageBuilder(DChart chart) {
    this(chart, null);
  }

  public ChartImageBuilder(DChart chart, Dimension detailSize) {
    Ensure.ensureArgumentNotNull(chart);

    this.chart = chart;
    this.detailSize = detailSize;
  }

  @Override
  public void save(OutputStream outputStream, ImageOutputFormatOptions options) throws IOException,
      UnsupportedFileFormatException {
    JComponent component = getPrintComponent();
    if (component == null) {
      // The message names the current type even when the preferred type was used as the fallback.
      String message = "No visualization for type " + chart.getCurrentVisualizationType()
          + " supported.";
      throw new UnsupportedOperationException(message);
    }
    if (detailSize != null) {
      // Sets the size on the live component, so it stays in effect after saving.
      component.setPreferredSize(detailSize);
    }
    ImageBuilder.printComponent(component, options, outputStream);
  }

  private JComponent getPrintComponent() {
    // A one-element array lets the anonymous visitor hand back a result, since it can only capture
    // final locals.
    final JComponent[] component = new JComponent[1];
    DChartVisualizationType visualizationType = chart.getCurrentVisualizationType();
    if (visualizationType == DChartVisualizationType.NONE) {
      // NONE falls back to the preferred type. If that is NONE as well, no component is found.
      visualizationType = chart.getPreferredVisualizationType();
    }
    visualizationType.accept(new IDChartVisualizationTypeVisitor() {
      @Override
      public void visitVisualizationTypeNone(DChartVisualizationType type) {
        // nothing to do
      }

      @Override
      public void visitVisualizationTypeBusinessChart2d(DChartVisualizationType type) {
        component[0] = chart.getBusinessChart().getContent();
      }

      @Override
      public void visitVisualizationTypeBusinessChart3d(DChartVisualizationType type) {
        component[0] = chart.getBusinessChart3d();
      }

      @Override
      public void visitVisualizationTypeMapChart(DChartVisualizationType type) {
        // no print component available
      }

      @Override
      public void visitVisualizationTypeSlicedChart(DChartVisualizationType type) {
        // no print component available
      }
    });
    return component[0];
  }
}
