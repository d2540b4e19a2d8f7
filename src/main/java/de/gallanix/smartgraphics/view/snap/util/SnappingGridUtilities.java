/*
 * Snaps a moved area onto a snapping grid, and picks the nearest value from a list of positions.
 * translate shifts the area first, then snaps each axis that actually moved, letting whichever
 * edge lies closer to its grid value fix the new left or upper coordinate. getNearestPosition
 * works on a plain list and never consults the grid.
 */
package de.gallanix.smartgraphics.view.snap.util;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.view.ISnappingGrid;

import java.util.List;

public class SnappingGridUtilities {

  public static PhysicalArea translate(
      PhysicalArea area, PhysicalPosition translation, ISnappingGrid snappingGrid) {
    PhysicalArea translatedArea = area.translate(translation);
    // The two axes are snapped independently, and movedTo receives the resulting left and upper
    // coordinates.
    Quantity newY = getNewY(translatedArea, translation, snappingGrid);
    Quantity newX = getNewX(translatedArea, translation, snappingGrid);
    return translatedArea.movedTo(new PhysicalPosition(newX, newY));
  }

  private static Quantity getNewY(
      PhysicalArea area, PhysicalPosition translation, ISnappingGrid snappingGrid) {
    // This is an exact comparison with zero, so a purely horizontal move keeps its shifted Y
    // instead of jumping vertically to the grid.
    if (translation.getY().getAmount() == 0.0) {
      return area.getUpperY();
    }
    return getNearestYForArea(area, snappingGrid);
  }

  private static Quantity getNewX(
      PhysicalArea area, PhysicalPosition translation, ISnappingGrid snappingGrid) {
    if (translation.getX().getAmount() == 0.0) {
      return area.getLeftX();
    }
    return getNearestXForArea(area, snappingGrid);
  }

  private static Quantity getNearestXForArea(PhysicalArea area, ISnappingGrid snappingGrid) {
    Quantity leftX = area.getLeftX();
    Quantity nearestXToLeftX = snappingGrid.getNearestX(leftX);
    // Distances are measured in points, so both edges are compared on one scale whatever their
    // units.
    double distanceGridToLeftX =
        Math.abs(leftX.getAmountInPoints() - nearestXToLeftX.getAmountInPoints());

    Quantity rightX = area.getRightX();
    Quantity nearestXToRightX = snappingGrid.getNearestX(rightX);
    double distanceGridToRightX =
        Math.abs(rightX.getAmountInPoints() - nearestXToRightX.getAmountInPoints());

    // Ties go to the left edge. Example: if getNearestX gives 10 for a left X of 14 and 40 for a
    // right X of 39 (width 25), the distances are 4 and 1. The right edge wins, and the result is
    // 40 - 25 = 15, which puts the right edge on the grid.
    if (distanceGridToLeftX <= distanceGridToRightX) {
      return nearestXToLeftX;
    }
    return nearestXToRightX.minus(area.getWidth());
  }

  private static Quantity getNearestYForArea(PhysicalArea area, ISnappingGrid snappingGrid) {
    Quantity upperY = area.getUpperY();
    Quantity nearestYToUpperY = snappingGrid.getNearestY(upperY);
    double distanceGridToUpperY =
        Math.abs(upperY.getAmountInPoints() - nearestYToUpperY.getAmountInPoints());

    Quantity lowerY = area.getLowerY();
    Quantity nearestYToLowerY = snappingGrid.getNearestY(lowerY);
    double distanceGridToLowerY =
        Math.abs(lowerY.getAmountInPoints() - nearestYToLowerY.getAmountInPoints());

    // As for X, a tie favours the upper edge. Subtracting the height from the grid value nearest
    // the lower edge gives an upper Y that places the lower edge on that value.
    if (distanceGridToUpperY <= distanceGridToLowerY) {
      return nearestYToUpperY;
    }
    return nearestYToLowerY.minus(area.getHeight());
  }

  public static Quantity getNearestPosition(List<Quantity> positions, Quantity original) {
    Quantity nearestPosition = original;
    double minimumDistance = Integer.MAX_VALUE;

    // Every element equal to original is removed from the caller's own list, so this call changes
    // that list and never returns an equal entry as the match.
    while (positions.contains(original)) {
      positions.remove(original);
    }

    // Strict less-than keeps the first of equally near candidates, and an empty list after removal
    // returns original. Example: positions 5, 10, 20 with original 10 drop the 10, give distances
    // 5 and 10, and return 5.
    for (Quantity position : positions) {
      double positiveDistance = Math.abs(original.minus(position).getAmount());
      if (positiveDistance < minimumDistance) {
        minimumDistance = positiveDistance;
        nearestPosition = position;
      }
    }
    return nearestPosition;
  }
}
