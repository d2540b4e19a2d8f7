/*
 * Callback with one method per PointSignatureType constant; each constant's accept calls exactly
 * one of these methods.
 */
package de.gallanix.gis.gisterm.map.layer.feature;

public interface IPointSignatureTypeVisitor {

  public void visitCircle( final PointSignatureType type );

  public void visitSquare( final PointSignatureType type );

  public void visitTriangle( final PointSignatureType type );

  public void visitCharacter( final PointSignatureType type );

  public void visitImage( final PointSignatureType type );

  public void visitDiamond( final PointSignatureType type );
}
