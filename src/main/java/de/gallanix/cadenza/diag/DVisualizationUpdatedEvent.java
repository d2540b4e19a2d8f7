/*
 * Holds the source object given at construction and returns it from getSource.
 */
package de.gallanix.cadenza.diag;

public class DVisualizationUpdatedEvent {

  private Object source;

  public DVisualizationUpdatedEvent(final Object source) {
    this.source = source;
  }

  public Object getSource() {
    return source;
  }
}
