/*
 * Renders a spatial visualization into a GIF file. saveAsGif asks createBufferedImage for an image
 * of the requested size at normal resolution, then encodes it to the file. createBufferedImage
 * loads the visualization through the loader, fits its extent to the image size and dpi, and
 * paints the map on a white background. Every failure, including loader and encoder errors,
 * surfaces as ProcessExecutionFailedException.
 */
package de.gallanix.cadenza.visualizer.mapgeneration.engine.image;

import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.template.IImageProcessing;
import de.gallanix.gis.gisterm.rendering.MapRenderingProperties;
import de.gallanix.lib.image.ImageBuilder;
import de.gallanix.lib.image.ImageFileFormat;
import de.gallanix.lib.image.ImageResolution;
import de.gallanix.lib.image.ImageUtilities;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.logging.Logging;

import gis.gisterm.map.MapRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import net.gallanix.commons.core.logging.ILogger;

public class SpatialVisualizationImageProcessing implements IImageProcessing {

  public final static ILogger logger = Logging.getLogger(SpatialVisualizationImageProcessing.class);

  private final ISpatialVisualizationLoader loader;

  public SpatialVisualizationImageProcessing(ISpatialVisualizationLoader loader) {
    this.loader = loader;
  }

  @Override
  public void saveAsGif(File file, Dimension size)
      throws ProcessExecutionFailedException {

    OutputStream outputStream = null;
    logger.debug("saving spatial visualization to " + file.getAbsolutePath());
    try {
      // The image is rendered before the file stream opens, so a load or render failure leaves the
      // target file untouched.
      BufferedImage image =
          createBufferedImage(size, ImageResolution.NORMAL);
      outputStream = new FileOutputStream(file);
      ImageBuilder.encodeImage(image, ImageFileFormat.GIF, outputStream);
    }
    catch (Exception e) {
      throw new ProcessExecutionFailedException(e);
    }
    finally {
      IOUtilities.close(outputStream);
    }
  }

  private BufferedImage createBufferedImage(Dimension size, ImageResolution resolution)
      throws ProcessExecutionFailedException {
    SpatialVisualizationObject result = loader.loadSpatialVisualization();
    MapRenderer renderer = new MapRenderer(result.getMapModel(), true);
    renderer.setBackgroundColor(Color.WHITE);
    BufferedImage bufferedImage = ImageUtilities.createBufferedImage(size, false);
    Graphics2D graphics = (Graphics2D) bufferedImage.getGraphics();

    int dpi = resolution.getDpi();
    // Must run before render, because it changes the view properties of the map model the renderer
    // was built on.
    result.setResultExtentFor(size, dpi);

    renderer.render(graphics, size, new MapRenderingProperties(dpi, false));
    // Disposes the graphics context once painting is finished; the image itself stays valid.
    graphics.dispose();
    return bufferedImage;
  }
}
