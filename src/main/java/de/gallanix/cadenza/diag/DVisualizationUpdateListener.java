package de.gallanix.cadenza.diag;

/**
 * Listener that is notified when a visualization gets updated.
 */
public interface DVisualizationUpdateListener {
  public void visualizationUpdated(DVisualizationUpdatedEvent ev);

  /**
   * true asks the listener to hold back updates, false lets them through again.
   */
  public void supressUpdates(boolean suppressed);
}
