/*
 * Type-safe enumeration of rectangle arrow types. The constants are three anonymous subclasses,
 * and each one's accept sends it to its own visitor method. Every instance adds itself to a shared
 * list in the constructor. getAll and getByName read that list, so they return the constants in
 * declaration order, plus any other instance made through the public constructor. getByName
 * returns null when no name matches.
 */
package de.gallanix.cadenza.diag.properties;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public abstract class RectangleArrowType {

  /**
   * ALL must be declared before the constants: static initialisers run in source order, so the
   * list already exists when each constant's constructor adds itself.
   */
  private static final List ALL = new ArrayList();

  public final static RectangleArrowType NONE = new RectangleArrowType("none") {
    public void accept(IRectangleArrowTypeVisitor visitor) {
      visitor.visitNone(this);
    }
  };

  public static final RectangleArrowType LINE = new RectangleArrowType("line") {

    public void accept(IRectangleArrowTypeVisitor visitor) {
      visitor.visitLine(this);
    }
  };

  public static final RectangleArrowType LINE_AND_ARROW = new RectangleArrowType("lineAndArrow") {

    public void accept(IRectangleArrowTypeVisitor visitor) {
      visitor.visitLineAndArrow(this);
    }
  };

  public static RectangleArrowType[] getAll() {
    return (RectangleArrowType[]) ALL.toArray(new RectangleArrowType[ALL.size()]);
  }

  public static RectangleArrowType getByName(String name) {
    RectangleArrowType[] allTypes = getAll();
    for (int i = 0; i < allTypes.length; i++) {
      if (name.equals(allTypes[i].getName())) {
        return allTypes[i];
      }
    }
    return null;
  }

  private final String name;

  public RectangleArrowType(String name) {
    Ensure.ensureArgumentNotNull(name);
    this.name = name;
    ALL.add(this);
  }

  public String toString() {
    return "RectangleArrowType{" + name + "}";
  }

  public String getName() {
    return name;
  }

  public abstract void accept(IRectangleArrowTypeVisitor visitor);

}
