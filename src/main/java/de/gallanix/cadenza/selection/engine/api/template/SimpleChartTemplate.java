/*
 * Renders a named simple chart's 2D business chart as the chart image, its legend, or a GIF file.
 * All rendering goes through one private method that builds the chart, rejects other visualization
 * types, and calls a passed-in IBufferedImageFactory. Chart-layer failures become
 * ProcessExecutionFailedException. Each axis setter registers a modificator that writes one bound
 * into the template's data-set axis settings.
 */
package de.gallanix.cadenza.selection.engine.api.template;

import de.gallanix.cadenza.api.chart.IChartTemplate;
import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.template.IImageProcessing;
import de.gallanix.cadenza.api.template.ITemplateDescriptor;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.sitraka.DBusinessChart;
import de.gallanix.cadenza.diag.sitraka.DResolution;
import de.gallanix.cadenza.engine.api.template.TemplateDescriptor;
import de.gallanix.cadenza.visualizer.chart.generation.IChartTemplateModificator;
import de.gallanix.cadenza.visualizer.chart.generation.NamedSimpleChart;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.lib.image.ImageBuilder;
import de.gallanix.lib.image.ImageFileFormat;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.io.UnsupportedFileFormatException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

/**
 * Chart template for a named simple chart; it can render to an image or GIF file (its image
 * processing), and the axis setters only queue changes to the template.
 */
public class SimpleChartTemplate implements IChartTemplate, IImageProcessing {

  private static final Logger logger = Logging.getLogger(SimpleChartTemplate.class);

  private final NamedSimpleChart namedChart;
  private final ITemplateDescriptor descriptor;

  public SimpleChartTemplate(NamedSimpleChart namedChart) {
    this.namedChart = namedChart;
    // Built once from the repository item name and chart name, so getDescriptor returns the same
    // instance on every call.
    this.descriptor = new TemplateDescriptor(namedChart.getRepositoryItemKey().getItemName(), namedChart.getName(),
        TemplateType.SIMPLE_CHART);
  }

  public ITemplateDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * The image is rendered before the file is opened, so a rendering failure never opens or
   * truncates the file; the image is then GIF-encoded into the stream.
   */
  public void saveAsGif(File file, final Dimension size) throws ProcessExecutionFailedException {
    // Declared outside the try so the finally block can close it; it is still null there if
    // rendering or opening the file failed.
    OutputStream outputStream = null;
    logger.debug("saving chart to " + file.getAbsolutePath());
    try {
      final BufferedImage image = createBufferedImage(size);
      outputStream = new FileOutputStream(file);
      ImageBuilder.encodeImage(image, ImageFileFormat.GIF, outputStream);
    }
    catch (UnsupportedFileFormatException e) {
      throw new ProcessExecutionFailedException(e);
    }
    catch (FileNotFoundException e) {
      throw new ProcessExecutionFailedException(e);
    }
    catch (IOException e) {
      throw new ProcessExecutionFailedException(e);
    }
    finally {
      IOUtilities.close(outputStream);
    }
  }

  /**
   * Full chart render: the factory forwards the caller's size and the NORMAL resolution that the
   * shared path passes.
   */
  public BufferedImage createBufferedImage(Dimension size) throws ProcessExecutionFailedException {
    return createBufferedImage(new IBufferedImageFactory() {
      public BufferedImage createBufferedImage(DBusinessChart businessChart, Dimension size, DResolution resolution) {
        return businessChart.createBufferedImage(size, resolution);
      }
    }, size);
  }

  public BufferedImage createBufferedImageForLegend(Dimension size) throws ProcessExecutionFailedException {
    return createBufferedImage(new IBufferedImageFactory() {
      public BufferedImage createBufferedImage(DBusinessChart businessChart, Dimension size, DResolution resolution) {
        // The resolution argument is ignored in favour of NORMAL; since the shared path also
        // passes NORMAL, the output is the same.
        return businessChart.createBufferedImageForLegend(size, DResolution.NORMAL);
      }
    }, size);
  }

  /**
   * Each call builds a new DChart from the named chart, and this method keeps no chart between
   * calls.
   */
  private BufferedImage createBufferedImage(IBufferedImageFactory imageFactory, Dimension size)
      throws ProcessExecutionFailedException {
    try {
      DChart chart = namedChart.createChart();
      DChartVisualizationType visualizationType = chart.getCurrentVisualizationType();

      // Only BUSINESS_CHART_2D and NONE pass. Any other type throws an unchecked
      // UnsupportedOperationException, which the catch blocks below do not wrap, so callers
      // receive it directly.
      if ((visualizationType != DChartVisualizationType.BUSINESS_CHART_2D)
          && visualizationType != DChartVisualizationType.NONE) {
        throw new UnsupportedOperationException("Save as gif not supported for visualization type "
            + visualizationType);
      }

      DBusinessChart businessChart = chart.getBusinessChart();
      // Resolution is fixed at NORMAL here, so callers choose only the size.
      return imageFactory.createBufferedImage(businessChart, size, DResolution.NORMAL);
    }
    catch (PreconditionFailedException e) {
      throw new ProcessExecutionFailedException(e);
    }
    catch (ExecutionFailedException e) {
      throw new ProcessExecutionFailedException(e);
    }
  }

  /**
   * Nothing in the template changes now; the Date is captured by reference, so mutating it before
   * the modificator runs changes the bound it applies.
   */
  public void setMinimumX(final Date minimumX) {
    namedChart.addTemplateModificator(new IChartTemplateModificator() {

      public void apply(ISimpleChartTemplate template) {
        template.getDataSetMap().getXAxisSettings().setMinimumDate(minimumX);
      }
    });
  }

  /**
   * Mirrors setMinimumX for the upper bound, writing the maximum date of the X axis settings.
   */
  public void setMaximumX(final Date maximumX) {
    namedChart.addTemplateModificator(new IChartTemplateModificator() {

      public void apply(ISimpleChartTemplate template) {
        template.getDataSetMap().getXAxisSettings().setMaximumDate(maximumX);
      }
    });
  }

  /**
   * Y bounds are plain doubles written with setMin and setMax on the Y axis settings rather than
   * as dates.
   */
  public void setMinimumY(final double minimumY) {
    namedChart.addTemplateModificator(new IChartTemplateModificator() {

      public void apply(ISimpleChartTemplate template) {
        template.getDataSetMap().getYAxisSettings().setMin(minimumY);
      }
    });
  }

  public void setMaximumY(final double maximumY) {
    namedChart.addTemplateModificator(new IChartTemplateModificator() {

      public void apply(ISimpleChartTemplate template) {
        template.getDataSetMap().getYAxisSettings().setMax(maximumY);
      }
    });
  }
}
