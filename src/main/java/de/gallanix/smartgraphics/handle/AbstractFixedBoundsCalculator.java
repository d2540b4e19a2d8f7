/*
 * Base for movement calculators that permit only some handles. A subclass calls accept to hand the
 * handle to an internal free-resize calculator, built from the same bounds, limits, delta and
 * grid, and adopts its result. It calls reject to keep the original bounds.
 */
package de.gallanix.smartgraphics.handle;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.view.ISnappingGrid;

public abstract class AbstractFixedBoundsCalculator extends AbstractMovementEditHandleVisitor {

  private final FreeHandleBoundsCalculator freeCalculator;

  public AbstractFixedBoundsCalculator(PhysicalArea bounds, PhysicalDimension limits, PhysicalPosition from, PhysicalPosition to, ISnappingGrid snappingGrid) {
    super(bounds, limits, from, to, snappingGrid);
    // The super constructor has already computed the delta from the two positions, so getDelta is
    // valid here.
    this.freeCalculator = new FreeHandleBoundsCalculator(bounds, limits, getDelta(), snappingGrid);
  }

  protected final void accept(EditHandleType type) {
    type.accept(freeCalculator);
    setNewBounds(freeCalculator.getNewBounds());
  }

  protected final void reject() {
    // Rejection reuses visitOutside, which restores the unchanged start bounds.
    visitOutside(EditHandleType.OUTSIDE);
  }
}
