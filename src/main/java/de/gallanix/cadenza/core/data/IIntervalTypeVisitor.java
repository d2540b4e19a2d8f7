/*
 * Visitor over interval kinds, with one callback per form: bounded intervals with open or closed
 * ends, and equality and one-sided comparisons.
 */
package de.gallanix.cadenza.core.data;

public interface IIntervalTypeVisitor {

    /**
     * Every callback receives the IntervalType being visited.
     */
    void visitLeftClosedRightClosed(IntervalType type);

    void visitLeftOpenedRightClosed(IntervalType type);

    void visitLeftClosedRightOpened(IntervalType type);

    void visitLeftOpenedRightOpened(IntervalType type);

    void visitEqual(IntervalType type);

    void visitNotEqual(IntervalType interval);

    void visitLessThan(IntervalType type);

    void visitGreaterThan(IntervalType type);

    void visitGreaterThanOrEqual(IntervalType type);

    void visitLessThanOrEqual(IntervalType type);

}
