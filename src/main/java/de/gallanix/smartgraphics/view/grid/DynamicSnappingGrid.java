/*
 * Snaps physical positions to the nearest point of a grid. Spacing and the snapping flag are read
 * from the shared configuration model on every call, so a setting change takes effect at once.
 * When snapping is off, positions and single coordinates pass through unchanged.
 */
package de.gallanix.smartgraphics.view.grid;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.view.ISnappingGrid;

import net.gallanix.commons.core.util.Ensure;

public class DynamicSnappingGrid implements ISnappingGrid {

  private final GridConfigurationModel configurationModel;

  public DynamicSnappingGrid(GridConfigurationModel configurationModel) {
    Ensure.ensureArgumentNotNull(configurationModel);
    this.configurationModel = configurationModel;
  }

  /**
   * The flag is checked here as well, so a disabled grid returns the same position object instead
   * of building a new one.
   */
  public PhysicalPosition getNearestPoint(PhysicalPosition position) {
    if (!configurationModel.getGridConfiguration().isSnappingEnabled()) {
      return position;
    }
    return new PhysicalPosition(getNearestX(position.getX()), getNearestY(position.getY()));
  }

  public Quantity getNearestX(Quantity x) {
    return nearestGridPoint(x, configurationModel.getGridConfiguration().getHorizontalGridSpacing());
  }

  public Quantity getNearestY(Quantity y) {
    return nearestGridPoint(y, configurationModel.getGridConfiguration().getVerticalGridSpacing());
  }

  private Quantity nearestGridPoint(Quantity original, Quantity gridSpacing) {
    if (!configurationModel.getGridConfiguration().isSnappingEnabled()) {
      return original;
    }
    // Divides the coordinate by the spacing, both in points, and rounds to the nearest whole
    // index. With 1 cm spacing, 2.6 cm gives round(2.6)=3. Math.round sends halves upward, so 2.5
    // becomes 3 and -2.5 becomes -2.
    long nearestGridIndex = Math.round(original.getAmountInPoints() / gridSpacing.getAmountInPoints());
    // Scales the spacing by the index, so the example above returns 3 cm.
    return gridSpacing.times(nearestGridIndex);
  }
}
