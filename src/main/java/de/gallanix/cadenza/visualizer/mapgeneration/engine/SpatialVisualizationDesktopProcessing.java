/*
 * Adapts a spatial visualization run to the desktop processing interface: execute hands the parent
 * component to the wrapped processing and rethrows any failure as a
 * ProcessExecutionFailedException.
 */
package de.gallanix.cadenza.visualizer.mapgeneration.engine;

import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.template.IDesktopProcessing;
import de.gallanix.cadenza.visualizer.map.generation.pro.processing.ExecuteSpatialVisualizationProcessing;

import java.awt.Component;

import net.gallanix.commons.core.adaptable.DefaultAdaptable;

public class SpatialVisualizationDesktopProcessing extends DefaultAdaptable implements IDesktopProcessing {

  private final ExecuteSpatialVisualizationProcessing processing;

  public SpatialVisualizationDesktopProcessing(ExecuteSpatialVisualizationProcessing processing) {
    this.processing = processing;
  }

  @Override
  public void execute(Component parentComponent) throws ProcessExecutionFailedException {
    try {
      processing.execute(parentComponent);
    }
    catch (Exception e) {
      throw new ProcessExecutionFailedException(e);
    }
  }
}
