/*
 * Defines the two left interval boundary kinds, CLOSED and OPEN, as anonymous subclasses that
 * differ only in what isClosed returns; the private constructor keeps any other subclass or
 * instance from being made outside this class.
 */
package de.gallanix.lib.interval.model.twosided;

import de.gallanix.lib.resources.LibResources;

public abstract class LeftIntervalBoundaryType extends IntervalBoundaryType {
  private LeftIntervalBoundaryType(final String name) {
    super(name);
  }

  /**
   * The localized name is read from LibResources once, when this class is initialized, and is
   * passed up to IntervalBoundaryType.
   */
  public static final LeftIntervalBoundaryType CLOSED = new LeftIntervalBoundaryType(
      LibResources.getInstance().getString("LeftIntervalBoundaryType.closed")) { //$NON-NLS-1$

        @Override
        public boolean isClosed() {
          return true;
        }
      };

  public static final LeftIntervalBoundaryType OPEN = new LeftIntervalBoundaryType(
      LibResources.getInstance().getString("LeftIntervalBoundaryType.open")) { //$NON-NLS-1$

        @Override
        public boolean isClosed() {
          return false;
        }
      };
}
