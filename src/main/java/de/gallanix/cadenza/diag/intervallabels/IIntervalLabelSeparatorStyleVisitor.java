/*
 * Visitor with one callback per separator style; each style constant's accept calls its matching
 * method.
 */
package de.gallanix.cadenza.diag.intervallabels;

public interface IIntervalLabelSeparatorStyleVisitor {
  void visitNone(IntervalLabelSeparatorStyle style);

  void visitLineOnly(IntervalLabelSeparatorStyle style);

  void visitLineAndValue(IntervalLabelSeparatorStyle style);
}
