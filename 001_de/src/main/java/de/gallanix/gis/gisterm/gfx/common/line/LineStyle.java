/*
 * Enumerates the five line dash styles as singleton subclasses, each forwarding to its own
 * ILineStyleVisitor method. LineStrokeFactory relies on this to choose a dash pattern. Instances
 * register in a shared list that serves key lookup, the all-styles array and serialization
 * resolution.
 */
package de.gallanix.gis.gisterm.gfx.common.line;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class LineStyle implements Serializable {
  
  private static final List<LineStyle> ALL = new ArrayList<LineStyle>();
  
  public static final LineStyle SOLID = new LineStyle(0, "Solid") {
    @Override
    public void accept(ILineStyleVisitor visitor) {
      visitor.visitSolid(this);
    }
  };
  
  public static final LineStyle DASH = new LineStyle(1, "Dash") {
    @Override
    public void accept(ILineStyleVisitor visitor) {
      visitor.visitDash(this);
    }
  };
  
  public static final LineStyle DOT = new LineStyle(2, "Dot") {
    @Override
    public void accept(ILineStyleVisitor visitor) {
      visitor.visitDot(this);
    }
  };
  
  public static final LineStyle DASH_DOT = new LineStyle(3, "DashDot") {
    @Override
    public void accept(ILineStyleVisitor visitor) {
      visitor.visitDashDot(this);
    }
  };
  
  public static final LineStyle DASH_DOT_DOT = new LineStyle(4, "DashDotDot") {
    @Override
    public void accept(ILineStyleVisitor visitor) {
      visitor.visitDashDotDot(this);
    }
  };
  
  private final int key;
  private final String name;
  
  /**
   * Private, so the five constants with keys 0 to 4 are the only instances. Each one adds itself
   * to ALL, which is declared above them.
   */
  private LineStyle(int key, String name) {
    this.name = name;
    this.key = key;
    ALL.add(this);
  }
  
  public int getKey() {
    return this.key;
  }
  
  /**
   * Makes deserialization return the registered constant, keeping identity-based checks such as
   * StrokeKey.equals valid.
   */
  public Object readResolve() {
    return LineStyle.getByKey(this.key);
  }
  
  /**
   * Walks ALL in registration order and returns the first key match. An unknown key throws
   * IllegalArgumentException.
   */
  public static LineStyle getByKey(int key) {
    Iterator<LineStyle> allStyles = ALL.iterator();
    while (allStyles.hasNext()) {
      LineStyle style = allStyles.next();
      if (style.getKey() == key) {
        return style;
      }
    }
    throw new IllegalArgumentException("Unknown line style for key: " + key);
  }
  
  public static LineStyle[] getAll() {
    return ALL.toArray(new LineStyle[ALL.size()]);
  }
  
  @Override
  public String toString() {
    return this.name;
  }
  
  public abstract void accept(ILineStyleVisitor visitor);
}
