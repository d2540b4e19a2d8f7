/*
 * Type tag for Urbild attributes, with three constants: counting, normed and named. Each
 * constant's accept calls the matching visitor method. Every constructed type registers itself
 * under its name, so getByName can find it again from the string.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild;

import java.util.HashMap;
import java.util.Map;

public abstract class UrbildAttributeType {

  /**
   * Declared before the constants so the map exists when their constructors register in it; moved
   * below them, the put would hit a null map.
   */
  private final static Map byName = new HashMap();
  public final static UrbildAttributeType COUNTING = new UrbildAttributeType("counting") {
    @Override
    public void accept(IUrbildAttributeTypeVisitor visitor) {
      visitor.visitCountingAttribute(this);
    }
  };
  public final static UrbildAttributeType NORMED = new UrbildAttributeType("normed") {
    @Override
    public void accept(IUrbildAttributeTypeVisitor visitor) {
      visitor.visitNormedAttribute(this);
    }
  };
  public final static UrbildAttributeType NAMED = new UrbildAttributeType("named") {
    @Override
    public void accept(IUrbildAttributeTypeVisitor visitor) {
      visitor.visitNamedAttribute(this);
    }
  };

  private final String name;

  public UrbildAttributeType(String name) {
    this.name = name;
    // A later type created with the same name replaces the earlier entry.
    byName.put(name, this);
  }

  public abstract void accept(IUrbildAttributeTypeVisitor visitor);

  public String getName() {
    return name;
  }

  public static UrbildAttributeType getByName(String name) {
    // Returns null for a name that was never registered.
    return (UrbildAttributeType) byName.get(name);
  }
}
