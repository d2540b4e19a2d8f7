/*
 * Holds the state shared by the x- and y-axis visualizations: one chart-library axis created per
 * instance, an annotated flag fixed at construction, and a replaceable array of boundary values.
 */
package de.gallanix.cadenza.diag.axis;

import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.WrappedJCAxis;

import de.gallanix.cadenza.diag.boundaries.BoundaryValue;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractAxisVisualization implements IAxisVisualization {

  private final WrappedJCAxis sitrakaAxis = new WrappedJCAxis();
  private final boolean isAnnotatedAxis;
  /**
   * Starts as a zero-length array, so callers get an empty array before any setter call; the
   * setter keeps the caller's array itself, so later changes to it show through here.
   */
  private BoundaryValue[] boundaryValues = new BoundaryValue[0];

  public AbstractAxisVisualization(boolean isAnnotated) {
    isAnnotatedAxis = isAnnotated;
  }

  @Override
  public JCAxis getSitrakaAxis() {
    return sitrakaAxis;
  }

  @Override
  public boolean isAnnotatedAxis() {
    return isAnnotatedAxis;
  }

  @Override
  public void setBoundaryValues(BoundaryValue[] boundaryValues) {
    Ensure.ensureArgumentNotNull(boundaryValues);
    this.boundaryValues = boundaryValues;
  }

  @Override
  public BoundaryValue[] getBoundaryValues() {
    return boundaryValues;
  }
}
