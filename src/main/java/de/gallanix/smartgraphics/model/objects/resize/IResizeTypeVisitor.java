/*
 * Callback interface with one method per resize kind, called by ResizeType.accept.
 */
package de.gallanix.smartgraphics.model.objects.resize;

public interface IResizeTypeVisitor {

  public void visitFree();

  public void visitRatioPreserving();

  public void visitFixed();

  public void visitGreedyWidth();

  public void visitFixedHeight();

  public void visitFixedWidth();
}
