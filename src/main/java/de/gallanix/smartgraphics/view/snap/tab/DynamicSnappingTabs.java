/*
 * Snaps a position's x coordinate to the closest tab position in the shared
 * TabulatorConfigurationModel and leaves y unchanged. When snapping is off in the model's current
 * configuration, the input is returned as is. getNearestPoint checks that flag and then builds a
 * new position from getNearestX and getNearestY. Positions are read from the model on every call,
 * so edits take effect immediately.
 */
package de.gallanix.smartgraphics.view.snap.tab;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.view.ISnappingGrid;

import net.gallanix.commons.core.util.Ensure;

/**
 * <code>DynamicSnappingTabs</code> snaps the x coordinate to the nearest configured tabulator position
 * if snapping on tabulators is enabled. The y coordinate is left unchanged.
 */
public class DynamicSnappingTabs implements ISnappingGrid {

  private final TabulatorConfigurationModel configurationModel;

  public DynamicSnappingTabs(final TabulatorConfigurationModel configurationModel) {
    Ensure.ensureArgumentNotNull(configurationModel);
    this.configurationModel = configurationModel;
  }

  @Override
  public PhysicalPosition getNearestPoint(final PhysicalPosition point) {
    if (!configurationModel.getTabulatorConfiguration().isSnappingEnabled()) {
      return point;
    }
    return new PhysicalPosition(getNearestX(point.getX()), getNearestY(point.getY()));
  }

  @Override
  public Quantity getNearestX(final Quantity x) {
    return getNearestTabPosition(configurationModel.getTabPositions(), x);
  }

  @Override
  public Quantity getNearestY(final Quantity y) {
    return y;
  }

  /**
   * A linear scan that keeps the closest tab. Only a strictly smaller distance replaces the
   * current choice, so on a tie the earlier entry wins. An empty array returns the original.
   * Example: original 4 with tabs {1, 5, 3.5} gives distances 3, then 1, then 0.5, so the result
   * is 3.5.
   */
  private Quantity getNearestTabPosition(final Quantity[] tabPositions, final Quantity original) {
    Quantity nearestTabPosition = original;
    // The flag is checked again here because getNearestX can be called directly, without going
    // through getNearestPoint.
    if (!configurationModel.getTabulatorConfiguration().isSnappingEnabled()) {
      return original;
    }
    double distance = 0;
    boolean first = true;
    for (final Quantity tabPosition : tabPositions) {
      // compare with first
      if (first) {
        first = false;
        distance = Math.abs(original.minus(tabPosition).getAmount());
        nearestTabPosition = tabPosition;
      }
      if (Math.abs(original.minus(tabPosition).getAmount()) < distance) {
        distance = Math.abs(original.minus(tabPosition).getAmount());
        nearestTabPosition = tabPosition;
      }
    }
    return nearestTabPosition;
  }
}
