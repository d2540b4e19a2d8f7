/*
 * Fixed set of three drag modes, each a shared constant whose toString returns its readable label.
 */
package de.gallanix.smartgraphics.model;

public class DragMode {

  public static final DragMode INSIDE = new DragMode("Inside");

  public static final DragMode TO_OUTSIDE = new DragMode("To Outside");
  public static final DragMode FROM_OUTSIDE = new DragMode("From Outside");

  private final String description;

  /**
   * Private, so no instances exist beyond these three constants.
   */
  private DragMode(final String description) {
    this.description = description;
  }

  @Override
  public String toString() {
    return description;
  }
}
