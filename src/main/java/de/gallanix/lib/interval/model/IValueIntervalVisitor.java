/*
 * Visitor with a visit overload for two-sided and one for single-sided intervals, letting callers
 * branch on interval kind.
 */
package de.gallanix.lib.interval.model;

import de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedValueInterval;

public interface IValueIntervalVisitor<T extends Comparable<T>> {

  public void visit(TwoSidedValueInterval<T> interval);

  public void visit(SingleSidedValueInterval<T> interval);

}
