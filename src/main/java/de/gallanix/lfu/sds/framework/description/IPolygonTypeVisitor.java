package de.gallanix.lfu.sds.framework.description;

/**
 * Callback with one method per polygon kind, polygon or bounding box, each receiving the
 * PolygonType.
 */
public interface IPolygonTypeVisitor {

  public void visitPolygon(PolygonType type);

  public void visitBoundingBox(PolygonType type);
}
