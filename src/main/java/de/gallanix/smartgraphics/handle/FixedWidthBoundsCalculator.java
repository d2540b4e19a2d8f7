/*
 * Decides, per edit handle, how a drag is treated when an object's width stays fixed. The north
 * and south handles go to accept with their handle type, and every other edge and corner handle
 * goes to reject, including all four corners. The constructor passes all of its arguments
 * unchanged to the base class.
 */
package de.gallanix.smartgraphics.handle;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.view.ISnappingGrid;

public class FixedWidthBoundsCalculator extends AbstractFixedBoundsCalculator {

	public FixedWidthBoundsCalculator(
			PhysicalArea bounds,
			PhysicalDimension limits,
			PhysicalPosition from,
			PhysicalPosition to,
			ISnappingGrid snappingGrid) {
		
		super(bounds, limits, from, to, snappingGrid);
	}

	@Override
	public void visitEast(EditHandleType type) {
		reject();
	}

	@Override
	public void visitNorth(EditHandleType type) {
		accept(type);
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
		accept(type);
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
		reject();
	}
}
