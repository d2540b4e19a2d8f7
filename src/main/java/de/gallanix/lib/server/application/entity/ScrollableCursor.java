package de.gallanix.lib.server.application.entity;

/**
 * Position of a view in an entity list: the first shown entity and how many are shown at once.
 */
public class ScrollableCursor {

  private int position;
  private int pageSize = 50;

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    // Negative positions are clamped, so -5 becomes 0.
    this.position = Math.max(0, position);
  }

  public int getPageSize() {
    return pageSize;
  }

  public void setPageSize(int pageSize) {
    // No check is made here, so zero or negative page sizes are accepted.
    this.pageSize = pageSize;
  }
}
