/*
 * Movement calculator for objects whose size must not change. Each of the eight resize handles
 * delegates to visitOutside, which keeps the start bounds. The inherited visitInside still moves
 * the object, clamped to the limits and snapped. EditHandleMovementCalculator uses it for both the
 * fixed and greedy-width resize types.
 */
package de.gallanix.smartgraphics.handle;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.view.ISnappingGrid;

public class FixedHandleBoundsCalculator extends AbstractMovementEditHandleVisitor {

  public FixedHandleBoundsCalculator(PhysicalArea bounds, PhysicalDimension limits,
      PhysicalPosition from, PhysicalPosition to,
      ISnappingGrid snappingGrid) {
    super(bounds, limits, from, to, snappingGrid);
  }

  @Override
  public void visitEast(EditHandleType unused) {
    // OUTSIDE is passed only because the signature requires an argument; visitOutside ignores it
    // and sets the new bounds to the original ones.
    visitOutside(EditHandleType.OUTSIDE);
  }

  @Override
  public void visitNorth(EditHandleType unused) {
    visitOutside(EditHandleType.OUTSIDE);
  }

  @Override
  public void visitNorthEast(EditHandleType unused) {
    visitOutside(EditHandleType.OUTSIDE);
  }

  @Override
  public void visitNorthWest(EditHandleType unused) {
    visitOutside(EditHandleType.OUTSIDE);
  }

  @Override
  public void visitSouth(EditHandleType unused) {
    visitOutside(EditHandleType.OUTSIDE);
  }

  @Override
  public void visitSouthEast(EditHandleType unused) {
    visitOutside(EditHandleType.OUTSIDE);
  }

  @Override
  public void visitSouthWest(EditHandleType unused) {
    visitOutside(EditHandleType.OUTSIDE);
  }

  @Override
  public void visitWest(EditHandleType unused) {
    visitOutside(EditHandleType.OUTSIDE);
  }
}
