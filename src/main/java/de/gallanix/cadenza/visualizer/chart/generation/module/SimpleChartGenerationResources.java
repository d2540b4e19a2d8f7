/*
 * Singleton resources for the chart generation module. Language files use the prefix
 * "SimpleChartGeneration", and images are loaded from the module's package path.
 */
package de.gallanix.cadenza.visualizer.chart.generation.module;

import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;

import net.gallanix.commons.swing.image.IImageProvider;

public class SimpleChartGenerationResources extends AbstractDisyResources {

  /**
   * Created eagerly when the class loads and never reassigned. The private constructor keeps it
   * the only instance.
   */
  private static SimpleChartGenerationResources instance = new SimpleChartGenerationResources();

  private SimpleChartGenerationResources() {
  }

  public static SimpleChartGenerationResources getInstance() {
    return instance;
  }

  @Override
  protected String getLanguageFilePrefix() {
    return "SimpleChartGeneration";
  }

  @Override
  protected IImageProvider createImageProvider() {
    return new ImageProvider("de/gallanix/cadenza/visualizer/chart/generation");
  }
}
