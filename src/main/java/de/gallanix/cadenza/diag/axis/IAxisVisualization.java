/*
 * Contract for one chart axis: its chart-library axis, an annotated flag and its boundary values.
 * The two constants name the flag values.
 */
package de.gallanix.cadenza.diag.axis;

import com.klg.jclass.chart.JCAxis;

import de.gallanix.cadenza.diag.boundaries.BoundaryValue;

public interface IAxisVisualization {

  boolean ANNOTATED_AXIS = true;
  boolean PLAIN_AXIS = false;

  public JCAxis getSitrakaAxis();

  public boolean isAnnotatedAxis();
  
  public void setBoundaryValues(BoundaryValue[] boundaryValues);
  
  public BoundaryValue[] getBoundaryValues();
}
