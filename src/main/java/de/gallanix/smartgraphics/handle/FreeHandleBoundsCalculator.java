/*
 * Computes the new bounds of an object when any one of its eight handles is dragged by a delta,
 * which is the vector from the start to the end position. Each edge handle moves or resizes one
 * side, caps the change so width or height cannot go below zero, snaps the moved edge to the grid
 * and clips the result to the area of the limits. Each corner handle runs the vertical edge first
 * and then the horizontal edge on that result, using fresh instances of this class.
 */
package de.gallanix.smartgraphics.handle;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.lib.basics.measure.Unit;
import de.gallanix.smartgraphics.view.ISnappingGrid;

public class FreeHandleBoundsCalculator extends
		AbstractMovementEditHandleVisitor {

	public FreeHandleBoundsCalculator(
			PhysicalArea bounds,
			PhysicalDimension limits,
			PhysicalPosition from,
			PhysicalPosition to,
			ISnappingGrid snappingGrid) {
		this(bounds, limits, from.vectorTo(to), snappingGrid);
	}

	public FreeHandleBoundsCalculator(
			PhysicalArea bounds,
			PhysicalDimension limits,
			PhysicalPosition delta,
			ISnappingGrid snappingGrid) {
		super(bounds, limits, delta, snappingGrid);
	}

	// Applies the first handle movement, then the second one on its result
	private void concatVisits(EditHandleType secondEditType,
			EditHandleType firstEditType) {
		// A fresh visitor on the unchanged bounds keeps this instance's own result out of the
		// first step; both steps reuse the same delta.
		FreeHandleBoundsCalculator first = createVisitor(getBounds());

		firstEditType.accept(first);
		PhysicalArea firstBounds = first.getNewBounds();

		// The second step starts from the first step's result, so a north-east drag first moves
		// the top edge and then widens the already shortened box.
		FreeHandleBoundsCalculator secondVisitor = createVisitor(firstBounds);
		secondEditType.accept(secondVisitor);

		setNewBounds(secondVisitor.getNewBounds());
	}

	/**
	 * The copy shares the limits, the delta and the snapping grid and differs only in its starting
	 * bounds.
	 */
	private FreeHandleBoundsCalculator createVisitor(PhysicalArea boundaries) {
		return new FreeHandleBoundsCalculator(boundaries, getLimits(),
				getDelta(), getSnappingGrid());
	}

	@Override
	public void visitEast(EditHandleType type) {
		// The width change is at least minus the current width: with width 5 cm and a delta x of
		// -8 cm it becomes -5 cm, leaving width 0 rather than negative.
		Quantity deltaWidth = Quantity.max(getDelta().getX(), getBounds()
				.getWidth().negated());
		PhysicalArea bounds = createDeltaBounds(ZERO, ZERO, deltaWidth, ZERO);
		bounds = bounds.withRightX(getSnappingGrid().getNearestX(
				bounds.getRightX()));

		setNewBounds(adjustResizeToLimits(bounds));
	}

	@Override
	public void visitNorth(EditHandleType type) {
		// The downward move of the top edge is at most the height: height 5 cm and delta y 8 cm
		// give 5 cm, so the top moves down 5 cm and the height shrinks by the same 5 cm.
		Quantity moveDelta = Quantity.min(getDelta().getY(), getBounds()
				.getHeight());
		PhysicalArea bounds = createDeltaBounds(ZERO, moveDelta, ZERO,
				moveDelta.negated());
		bounds = bounds.withUpperY(getSnappingGrid().getNearestY(
				bounds.getY()));

		setNewBounds(adjustResizeToLimits(bounds));
	}

	@Override
	public void visitNorthEast(EditHandleType visitedType) {
		concatVisits(EditHandleType.EAST, EditHandleType.NORTH);
	}

	@Override
	public void visitNorthWest(EditHandleType type) {
		concatVisits(EditHandleType.WEST, EditHandleType.NORTH);
	}

	/**
	 * Clips the bounds to a rectangle that starts at (0, 0) cm and has the size of the limits, so
	 * no edge can end up outside that area.
	 */
	private PhysicalArea adjustResizeToLimits(PhysicalArea bounds) {
		return bounds.intersection(new PhysicalArea(new PhysicalPosition(0.0, 0.0,
				Unit.CENTIMETER), getLimits()));
	}

	@Override
	public void visitSouth(EditHandleType type) {
		// Same floor as the east handle, applied to the height, so the bottom edge cannot be
		// dragged above the top.
		Quantity heightDelta = Quantity.max(getDelta().getY(), getBounds()
				.getHeight().negated());
		PhysicalArea bounds = createDeltaBounds(ZERO, ZERO, ZERO, heightDelta);
		bounds = bounds.withLowerY(getSnappingGrid().getNearestY(
				bounds.getLowerY()));
		
		setNewBounds(adjustResizeToLimits(bounds));
	}

	@Override
	public void visitSouthEast(EditHandleType type) {
		concatVisits(EditHandleType.EAST, EditHandleType.SOUTH);
	}

	@Override
	public void visitSouthWest(EditHandleType type) {
		concatVisits(EditHandleType.WEST, EditHandleType.SOUTH);
	}

	@Override
	public void visitWest(EditHandleType type) {
		// Mirrors the north case on the x axis: the left edge moves right by at most the current
		// width and the width shrinks by the same amount.
		Quantity moveDelta = Quantity.min(getDelta().getX(), getBounds()
				.getWidth());
		PhysicalArea bounds = createDeltaBounds(moveDelta, ZERO,
				moveDelta.negated(), ZERO);
		bounds = bounds.withLeftX(getSnappingGrid().getNearestX(bounds.getX()));

		setNewBounds(adjustResizeToLimits(bounds));
	}

}
