/*
 * Visitor over the concrete property classes: an implementation's accept calls the matching method
 * with itself, so callers can branch on the class without instanceof checks or casts.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

public interface ISketchGraphicsPropertiesVisitor {

  public void visitImageProperties(ImageSketchGraphicsProperties properties);

  public void visitLineProperties(LineSketchGraphicsProperties properties);

  public void visitPointProperties(PointSketchGraphicsProperties properties);

  public void visitSurfaceProperties(SurfaceSketchGraphicsProperties properties);

  public void visitTextProperties(TextSketchGraphicsProperties properties);
}
