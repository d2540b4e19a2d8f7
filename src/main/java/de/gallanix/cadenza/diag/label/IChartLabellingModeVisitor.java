/*
 * Visitor with one callback for each chart labelling mode.
 */
package de.gallanix.cadenza.diag.label;

public interface IChartLabellingModeVisitor {

  public abstract void visitAll();

  public abstract void visitNone();

  public abstract void visitCustomized();

}
