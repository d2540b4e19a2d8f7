/*
 * Fixed set of polygon kinds, each registered by name in a shared map and dispatched through a
 * visitor.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;
import java.util.HashMap;

public abstract class PolygonType implements Serializable {

  /**
   * This map must be declared before the constants. Static fields are set up in source order, so
   * each constructor call finds the map already created.
   */
  private static HashMap<String, PolygonType> allTypes = new HashMap<String, PolygonType>();

  public static final PolygonType POLYGON = new PolygonType("Polygon") {

    @Override
    public void accept(IPolygonTypeVisitor visitor) {
      visitor.visitPolygon(this);
    }
  };

  public static final PolygonType BOUNDING_BOX = new PolygonType("BoundingBox") {

    @Override
    public void accept(IPolygonTypeVisitor visitor) {
      visitor.visitBoundingBox(this);
    }
  };

  private final String name;

  private PolygonType(String name) {
    this.name = name;
    allTypes.put(name, this);
  }

  public String getName() {
    return name;
  }

  public static PolygonType getByName(String name) {
    return allTypes.get(name);
  }

  /**
   * After deserialization, returns the registered instance with the same name in place of the new
   * copy, so identity comparisons with POLYGON and BOUNDING_BOX keep working.
   */
  protected Object readResolve() {
    return getByName(getName());
  }

  public abstract void accept(IPolygonTypeVisitor visitor);
}
