/*
 * Loads a spatial visualization on demand, reporting failures as ProcessExecutionFailedException.
 */
package de.gallanix.cadenza.visualizer.mapgeneration.engine.image;

import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;

public interface ISpatialVisualizationLoader {

  public SpatialVisualizationObject loadSpatialVisualization() throws ProcessExecutionFailedException;

}
