/*
 * Callback with one method per SketchObjectType constant; each of the eight constants' accept
 * calls exactly one method here, so an implementation handles every sketch object kind.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.object;

public interface ISketchObjectTypeVisitor {

  public void visitText( final SketchObjectType type );

  public void visitImage( final SketchObjectType type );

  public void visitLine( final SketchObjectType type );

  public void visitPolyline( final SketchObjectType type );

  public void visitRectangle( final SketchObjectType type );

  public void visitPoint( final SketchObjectType type );

  public void visitPolygon( final SketchObjectType type );

  public void visitOval( final SketchObjectType type );

}
