/*
 * Visitor with one callback for each of the two orientations.
 */
package de.gallanix.cadenza.diag;

public interface IOrientationVisitor {
	void visitVertical(DOrientation orientation);

	void visitHorizontal(DOrientation orientation);
}
