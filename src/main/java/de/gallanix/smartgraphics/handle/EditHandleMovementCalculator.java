/*
 * Computes new bounds for a handle drag by double dispatch. The ResizeType chooses which movement
 * visitor class to build for the given start bounds, limits and positions. Then the EditHandleType
 * calls the matching visit method on that visitor, and the result is read back. Every call to
 * calculateNewBounds creates a fresh visitor, so the only state kept between calls is the resize
 * type, handle type and grid fixed at construction.
 */
package de.gallanix.smartgraphics.handle;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.model.objects.resize.IResizeTypeVisitor;
import de.gallanix.smartgraphics.model.objects.resize.ResizeType;
import de.gallanix.smartgraphics.view.ISnappingGrid;

public class EditHandleMovementCalculator {

  private final ResizeType resizeType;
  private final EditHandleType handleType;
  private final ISnappingGrid snappingGrid;

  public EditHandleMovementCalculator(ResizeType resizeType, EditHandleType handleType,
      ISnappingGrid snappingGrid) {
    this.resizeType = resizeType;
    this.handleType = handleType;
    this.snappingGrid = snappingGrid;
  }

  public PhysicalArea calculateNewBounds(
      PhysicalArea startBoundaries,
      PhysicalDimension limits,
      PhysicalPosition startPoint,
      PhysicalPosition point) {

    // A new visitor is built per call because it carries the bounds and positions of this one
    // drag.
    IMovementEditHandleVisitor visitor = createMovementVisitor(
        startBoundaries,
        limits,
        startPoint,
        point);
    // The handle type decides which visit method runs. getNewBounds is read only after that visit
    // has set it.
    handleType.accept(visitor);
    return visitor.getNewBounds();
  }

  private IMovementEditHandleVisitor createMovementVisitor(
      final PhysicalArea bounds,
      final PhysicalDimension limits,
      final PhysicalPosition from,
      final PhysicalPosition to) {

    // This local class reads the final parameters and the outer snappingGrid. Each resize-type
    // callback stores the calculator that type needs.
    class CalculatorChooser implements IResizeTypeVisitor {
      /**
       * This stays null unless resizeType.accept invokes one of the visit methods below.
       */
      private IMovementEditHandleVisitor calculator;

      @Override
      public void visitFree() {
        // Free resizing lets every handle change the bounds.
        calculator = new FreeHandleBoundsCalculator(
            bounds,
            limits,
            from,
            to,
            snappingGrid);
      }

      @Override
      public void visitFixed() {
        // With a fixed size, drags on resize handles return the start bounds and only moves from
        // inside change them.
        calculator = new FixedHandleBoundsCalculator(
            bounds,
            limits,
            from,
            to,
            snappingGrid);
      }

      @Override
      public void visitGreedyWidth() {
        // Greedy width uses the same fixed calculator, so its resize handles also leave the bounds
        // unchanged.
        calculator = new FixedHandleBoundsCalculator(
            bounds,
            limits,
            from,
            to,
            snappingGrid);
      }

      @Override
      public void visitRatioPreserving() {
        calculator = new RatioPreservingHandleBoundsCalculator(bounds, limits, from, to,
            snappingGrid);
      }

      @Override
      public void visitFixedHeight() {
        calculator = new FixedHeightBoundsCalculator(
            bounds,
            limits,
            from,
            to,
            snappingGrid);

      }

      @Override
      public void visitFixedWidth() {
        calculator = new FixedWidthBoundsCalculator(
            bounds,
            limits,
            from,
            to,
            snappingGrid);
      }
    }
    CalculatorChooser visitor = new CalculatorChooser();
    resizeType.accept(visitor);
    return visitor.calculator;
  }

  /**
   * Implementations are visited once by a handle type and then queried for the bounds that visit
   * produced.
   */
  public interface IMovementEditHandleVisitor extends IEditHandleTypeVisitor {

    PhysicalArea getNewBounds();
  }
}
