/*
 * Combines several snapping grids into one. For each axis it asks every grid for its nearest
 * coordinate, then lets SnappingGridUtilities pick from those candidates the one nearest the
 * input. X and Y are resolved separately, so a snapped point may take its x from one grid and its
 * y from another.
 */
package de.gallanix.smartgraphics.view.snap;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.view.ISnappingGrid;
import de.gallanix.smartgraphics.view.snap.util.SnappingGridUtilities;

import java.util.ArrayList;
import java.util.List;

public class DynamicSnappingComposite implements ISnappingGrid {

  /**
   * The order of this array fixes the order of the candidates handed to the utility.
   */
  private final ISnappingGrid[] snappingGrids;

  public DynamicSnappingComposite(ISnappingGrid[] snappingGrids) {
    this.snappingGrids = snappingGrids;
  }

  @Override
  public PhysicalPosition getNearestPoint(PhysicalPosition position) {
    return new PhysicalPosition(
        getNearestX(position.getX()),
        getNearestY(position.getY()));
  }

  @Override
  public Quantity getNearestX(Quantity x) {
    List<Quantity> quantities = new ArrayList<Quantity>();
    for (ISnappingGrid grid : snappingGrids) {
      quantities.add(grid.getNearestX(x));
    }
    return SnappingGridUtilities.getNearestPosition(quantities, x);
  }

  @Override
  public Quantity getNearestY(Quantity y) {
    List<Quantity> quantities = new ArrayList<Quantity>();
    for (ISnappingGrid grid : snappingGrids) {
      quantities.add(grid.getNearestY(y));
    }
    return SnappingGridUtilities.getNearestPosition(quantities, y);
  }
}
