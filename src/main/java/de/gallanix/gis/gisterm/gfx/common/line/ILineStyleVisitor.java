/*
 * Callback with one method per LineStyle constant; each constant's accept calls its own method, as
 * LineStrokeFactory does to build strokes.
 */
package de.gallanix.gis.gisterm.gfx.common.line;

public interface ILineStyleVisitor {

  public void visitSolid( final LineStyle lineStyle );

  public void visitDash( final LineStyle lineStyle );

  public void visitDot( final LineStyle lineStyle );

  public void visitDashDot( final LineStyle lineStyle );

  public void visitDashDotDot( final LineStyle lineStyle );
}
