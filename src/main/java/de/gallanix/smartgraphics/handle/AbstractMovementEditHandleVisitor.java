/*
 * Computes an area's new bounds after a handle is dragged from one position to another. The
 * visitor holds the original bounds, the limits, the movement delta and a snapping grid.
 * visitOutside keeps the bounds as they are, and visitInside moves the whole area, clamped to the
 * limits, then snapped. Subclasses handle the resize handles, typically building results with
 * createDeltaBounds and storing them with setNewBounds. getNewBounds is meaningful only after a
 * visit method has run.
 */
package de.gallanix.smartgraphics.handle;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.view.ISnappingGrid;
import de.gallanix.smartgraphics.view.snap.util.SnappingGridUtilities;

public abstract class AbstractMovementEditHandleVisitor implements EditHandleMovementCalculator.IMovementEditHandleVisitor {

  protected final static Quantity ZERO = Quantity.inch(0.0);

  /**
   * This is null until one of the visit methods or setNewBounds assigns it.
   */
  private PhysicalArea newBounds;
  private final PhysicalArea bounds;
  private final PhysicalPosition delta;
  private final PhysicalDimension limits;
  private final ISnappingGrid snappingGrid;

  protected AbstractMovementEditHandleVisitor(PhysicalArea bounds, PhysicalDimension limits, PhysicalPosition from,
      PhysicalPosition to, ISnappingGrid snappingGrid) {
    // The delta is the vector from the start position to the current position.
    this(bounds, limits, from.vectorTo(to), snappingGrid);
  }

  protected AbstractMovementEditHandleVisitor(PhysicalArea bounds, PhysicalDimension limits,
      PhysicalPosition delta, ISnappingGrid snappingGrid) {
    this.bounds = bounds;
    this.limits = limits;
    this.delta = delta;
    this.snappingGrid = snappingGrid;
  }

  @Override
  public final void visitOutside(EditHandleType unused) {
    newBounds = bounds;
  }

  @Override
  public final void visitInside(EditHandleType unused) {
    // The horizontal move is capped above by the room to the right edge, limits width minus (x +
    // width), and below by -x, so the area stays within 0..limits width. Example: x=1, width=2,
    // limit 5. A delta of 4 becomes min(4, 2)=2, so the area moves to x=3. A delta of -3 becomes
    // max(-3, -1)=-1, so it moves to x=0.
    final Quantity deltaX = Quantity.max(Quantity.min(delta.getX(), limits.getWidth().minus(bounds.getWidth().plus(bounds.getX()))), bounds.getX().times(-1.0));
    final Quantity deltaY = Quantity.max(Quantity.min(delta.getY(), limits.getHeight().minus(bounds.getHeight().plus(bounds.getY()))), bounds.getY().negated());
    // Snapping is applied after clamping, to the translation of the original bounds.
    newBounds = SnappingGridUtilities.translate(bounds, new PhysicalPosition(deltaX, deltaY), snappingGrid);
  }

  /**
   * The result is translated by (deltaX, deltaY) and then enlarged by (deltaWidth, deltaHeight),
   * with no clamping or snapping applied here.
   */
  protected final PhysicalArea createDeltaBounds(Quantity deltaX, Quantity deltaY, Quantity deltaWidth, Quantity deltaHeight) {
    PhysicalArea deltaBounds = bounds.translate(new PhysicalPosition(deltaX, deltaY));
    deltaBounds = deltaBounds.enlarged(new PhysicalDimension(deltaWidth, deltaHeight));
    return deltaBounds;
  }

  protected final void setNewBounds(PhysicalArea newBounds) {
    this.newBounds = newBounds;
  }

  @Override
  public final PhysicalArea getNewBounds() {
    return newBounds;
  }

  protected PhysicalArea getBounds() {
    return bounds;
  }

  protected PhysicalPosition getDelta() {
    return delta;
  }

  protected PhysicalDimension getLimits() {
    return limits;
  }

  protected ISnappingGrid getSnappingGrid() {
    return snappingGrid;
  }
}
