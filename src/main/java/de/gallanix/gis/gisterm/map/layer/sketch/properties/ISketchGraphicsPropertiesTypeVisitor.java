/*
 * Callbacks for double dispatch on the SketchGraphicsPropertiesType constants, one method per
 * constant.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

public interface ISketchGraphicsPropertiesTypeVisitor {

  public void visitImageType();

  public void visitLineType();

  public void visitPointType();

  public void visitSurfaceType();

  public void visitTextType();

}
