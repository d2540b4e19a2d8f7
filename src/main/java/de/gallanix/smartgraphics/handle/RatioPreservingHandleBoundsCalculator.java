/*
 * Resizes an object from its corners while keeping its proportions. A corner drag is first
 * computed by a free-handle calculator; that unconstrained size is then passed through getFitInto
 * against the original size. The new box is anchored at the corner opposite the dragged one. Edge
 * handles are not resized here and are forwarded to visitOutside with the OUTSIDE handle type.
 */
package de.gallanix.smartgraphics.handle;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.view.ISnappingGrid;

public class RatioPreservingHandleBoundsCalculator extends AbstractMovementEditHandleVisitor {

	/**
	 * Built once in the constructor with the same bounds, limits, delta and grid; each
	 * calculateBox call runs a handle on it.
	 */
	private final FreeHandleBoundsCalculator freeCalculator;

	public RatioPreservingHandleBoundsCalculator(PhysicalArea bounds,
			PhysicalDimension limits,
			PhysicalPosition from,
			PhysicalPosition to,
			ISnappingGrid snappingGrid) {
		
		super(bounds, limits, from, to, snappingGrid);
		this.freeCalculator = new FreeHandleBoundsCalculator(bounds, limits, getDelta(), snappingGrid);
	}

	private void calculateBox(EditHandleType type, boolean changeXPosition, boolean changeYPosition) {
		type.accept(freeCalculator);

		// The unconstrained size from the free calculator is passed through getFitInto against the
		// original size to get the final width and height.
		PhysicalDimension fit = freeCalculator.getNewBounds().getSize().getFitInto(getBounds().getSize());

		// Handles on the west or north side shift the origin by the size difference so the
		// opposite edge stays put: width 10 cm fitted to 6 cm gives xDelta 4 cm, and the right
		// edge stays at x + 10 cm.
		Quantity xDelta = changeXPosition ? getBounds().getWidth().minus(fit.getWidth()) : ZERO;
		Quantity yDelta = changeYPosition ? getBounds().getHeight().minus(fit.getHeight()) : ZERO;

		setNewBounds(new PhysicalArea(
				getBounds().getX().plus(xDelta),
				getBounds().getY().plus(yDelta),
				fit.getWidth(),
				fit.getHeight()));
	}

	@Override
	public void visitEast(EditHandleType type) {
		visitOutside(EditHandleType.OUTSIDE);
	}

	@Override
	public void visitNorth(EditHandleType type) {
		visitOutside(EditHandleType.OUTSIDE);
	}

	@Override
	public void visitNorthEast(EditHandleType visitedType) {
		calculateBox(visitedType, false, true);
	}

	@Override
	public void visitNorthWest(EditHandleType visitedType) {
		calculateBox(visitedType, true, true);
	}

	@Override
	public void visitSouth(EditHandleType type) {
		visitOutside(EditHandleType.OUTSIDE);
	}

	@Override
	public void visitSouthEast(EditHandleType visitedType) {
		calculateBox(visitedType, false, false);
	}

	@Override
	public void visitSouthWest(EditHandleType visitedType) {
		calculateBox(visitedType, true, false);
	}

	@Override
	public void visitWest(EditHandleType type) {
		visitOutside(EditHandleType.OUTSIDE);
	}

}
