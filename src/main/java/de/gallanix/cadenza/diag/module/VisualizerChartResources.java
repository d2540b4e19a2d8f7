/*
 * Provides the single resource instance for the visualizer. Images come from the chart icon folder
 * on the class path, and language files use the prefix "Visualizer".
 */
package de.gallanix.cadenza.diag.module;

import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;
import de.gallanix.lib.resources.IResources;

import net.gallanix.commons.swing.image.IImageProvider;

public class VisualizerChartResources extends AbstractDisyResources {

  /**
   * The instance is created once, when the class loads, and the private constructor stops others
   * from being made.
   */
  private static final IResources INSTANCE = new VisualizerChartResources();

  private VisualizerChartResources() {
    // use getInstance() instead
  }

  public static IResources getInstance() {
    return VisualizerChartResources.INSTANCE;
  }

  @Override
  protected IImageProvider createImageProvider() {
    return new ImageProvider("de/gallanix/cadenza/diag/icons", true);
  }

  @Override
  protected String getLanguageFilePrefix() {
    return "Visualizer";
  }

}
