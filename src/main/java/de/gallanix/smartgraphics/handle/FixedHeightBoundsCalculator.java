/*
 * Decides, per edit handle, how a drag is treated when an object's height stays fixed. The east
 * and west handles go to accept with their handle type, and every other edge and corner handle
 * goes to reject. The constructor passes all of its arguments unchanged to the base class.
 */
package de.gallanix.smartgraphics.handle;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.view.ISnappingGrid;

/**
 * Width-only counterpart of the fixed-width calculator: only the horizontal edge handles are let
 * through.
 */
public class FixedHeightBoundsCalculator extends AbstractFixedBoundsCalculator {

	public FixedHeightBoundsCalculator(
			PhysicalArea bounds,
			PhysicalDimension limits,
			PhysicalPosition from,
			PhysicalPosition to,
			ISnappingGrid snappingGrid) {
		
		super(bounds, limits, from, to, snappingGrid);
	}

	@Override
	public void visitEast(EditHandleType type) {
		accept(type);
	}

	@Override
	public void visitNorth(EditHandleType type) {
		reject();
	}

	@Override
	public void visitNorthEast(EditHandleType visitedType) {
		reject();
	}

	@Override
	public void visitNorthWest(EditHandleType type) {
		reject();
	}

	@Override
	public void visitSouth(EditHandleType type) {
		reject();
	}

	@Override
	public void visitSouthEast(EditHandleType type) {
		reject();
	}

	@Override
	public void visitSouthWest(EditHandleType type) {
		reject();
	}

	@Override
	public void visitWest(EditHandleType type) {
		accept(type);
	}
}
