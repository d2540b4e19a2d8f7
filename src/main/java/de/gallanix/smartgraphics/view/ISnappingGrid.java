/*
 * Declares snapping of a whole position, or of a single x or y quantity, to the nearest grid
 * point.
 */
package de.gallanix.smartgraphics.view;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;

public interface ISnappingGrid {

  public PhysicalPosition getNearestPoint(PhysicalPosition position);

  public Quantity getNearestX(Quantity value);

  public Quantity getNearestY(Quantity value);

}
