/*
 * Callback with one method per LineDecoration constant, called from that constant's accept.
 */
package de.gallanix.gis.gisterm.gfx.common.line;

public interface ILineDecorationVisitor {

  public void visitNone( final LineDecoration lineDecoration );

  public void visitArrow( final LineDecoration lineDecoration );
}
