/*
 * Mirrors the left-boundary type for the right end of an interval: CLOSED and OPEN are the only
 * instances declared, and isClosed tells them apart rather than comparing their names.
 */
package de.gallanix.lib.interval.model.twosided;

import de.gallanix.lib.resources.LibResources;

public abstract class RightIntervalBoundaryType extends IntervalBoundaryType {

  /**
   * Being private, this constructor lets only the constants below subclass this abstract type.
   */
  private RightIntervalBoundaryType(String name) {
    super(name);
  }

  public static final RightIntervalBoundaryType CLOSED = new RightIntervalBoundaryType(LibResources
      .getInstance()
      .getString("RightIntervalBoundaryType.closed")) { //$NON-NLS-1$

    @Override
    public boolean isClosed() {
      return true;
    }
  };

  /**
   * OPEN uses its own resource key, so its name can differ from the left-side OPEN.
   */
  public static final RightIntervalBoundaryType OPEN = new RightIntervalBoundaryType(LibResources
      .getInstance()
      .getString("RightIntervalBoundaryType.open")) { //$NON-NLS-1$

    @Override
    public boolean isClosed() {
      return false;
    }
  };
}
