package de.gallanix.cadenza.visualizer.spatial.generation.model;

import de.gallanix.cadenza.visualizer.core.backgroundmap.BackgroundMapOptions;

/**
 * How a spatial visualization is shown; by default over the current map.
 */
public class SpatialPresentationOptions {

  /**
   * Created once and handed out by reference, so edits through the getter change these options.
   */
  private final BackgroundMapOptions backgroundMapOptions = new BackgroundMapOptions();

  public BackgroundMapOptions getBackgroundMapOptions() {
    return backgroundMapOptions;
  }
}
