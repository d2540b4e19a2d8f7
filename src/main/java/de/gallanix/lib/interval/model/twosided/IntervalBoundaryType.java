package de.gallanix.lib.interval.model.twosided;

/**
 * Common base of the left and right interval boundary types.
 * 
 */
public abstract class IntervalBoundaryType {

  private final String name;

  protected IntervalBoundaryType(final String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }

  /**
   * Determine if this interval boundary is closed.
   * 
   * @return <code>true</code>:
   *         <blockquote>if the interval should be inclusive on this boundary</blockquote>
   *         <code>false</code>:
   *         <blockquote>if the interval should be exclusive on this boundary</blockquote>
   */
  public abstract boolean isClosed();

  /**
   * Returns "<=" for a closed boundary and "<" for an open one, so the value itself counts as
   * inside only when the boundary is closed.
   */
  public String getOperator() {
    return isClosed() ? "<=" : "<";
  }
}
