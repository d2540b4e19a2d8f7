/*
 * Snaps positions to a rectangular grid whose spacings and snapping switch are read from the
 * shared configuration model on every call, so changes there take effect at once. Each coordinate
 * is rounded to the nearest whole multiple of the spacing for its axis; with snapping off, inputs
 * come back unchanged.
 */
package de.gallanix.smartgraphics.view.snap.grid;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.view.ISnappingGrid;

import net.gallanix.commons.core.util.Ensure;

public class DynamicSnappingGrid
    implements
    ISnappingGrid {

  private final GridConfigurationModel configurationModel;

  public DynamicSnappingGrid(GridConfigurationModel configurationModel) {
    Ensure.ensureArgumentNotNull(configurationModel);
    this.configurationModel = configurationModel;
  }

  @Override
  public PhysicalPosition getNearestPoint(PhysicalPosition position) {
    if (!configurationModel.getGridConfiguration().isSnappingEnabled()) {
      return position;
    }
    return new PhysicalPosition(getNearestX(position.getX()), getNearestY(position.getY()));
  }

  @Override
  public Quantity getNearestX(Quantity x) {
    return nearestGridPoint(x, configurationModel.getGridConfiguration().getHorizontalGridSpacing());
  }

  @Override
  public Quantity getNearestY(Quantity y) {
    return nearestGridPoint(y, configurationModel.getGridConfiguration().getVerticalGridSpacing());
  }

  /**
   * Works in points so both values share a unit: 2.6 cm over a 1 cm spacing gives index 2.6,
   * rounded to 3, result 3 cm; Math.round sends 2.5 up to 3 and -2.5 up to -2.
   */
  private Quantity nearestGridPoint(Quantity original, Quantity gridSpacing) {
    if (!configurationModel.getGridConfiguration().isSnappingEnabled()) {
      return original;
    }
    final long nearestGridIndex = Math.round(original.getAmountInPoints() / gridSpacing.getAmountInPoints());
    return gridSpacing.times(nearestGridIndex);
  }
}
