/*
 * Defines the line-end decorations NONE and ARROW as self-registering singletons, each dispatching
 * to its own ILineDecorationVisitor method. Keys resolve back to constants through the shared
 * list, including on deserialization.
 */
package de.gallanix.gis.gisterm.gfx.common.line;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class LineDecoration implements Serializable {

  /**
   * Declared before the constants so it already exists when their constructors add to it.
   */
  private static final List<LineDecoration> ALL = new ArrayList<LineDecoration>();

  public static final LineDecoration NONE = new LineDecoration(0, "None") //$NON-NLS-1$
  {
    @Override
    public void accept(ILineDecorationVisitor visitor) {
      visitor.visitNone(this);
    }
  };

  public static final LineDecoration ARROW = new LineDecoration(1, "Arrow") //$NON-NLS-1$
  {
    @Override
    public void accept(ILineDecorationVisitor visitor) {
      visitor.visitArrow(this);
    }
  };

  private final int key;
  private final String name;

  public LineDecoration(int key, String name) {
    this.name = name;
    this.key = key;
    ALL.add(this);
  }

  public int getKey() {
    return this.key;
  }

  /**
   * Replaces a deserialized copy with the registered constant that has the same key, so identity
   * checks keep working. An unregistered key throws.
   */
  public Object readResolve() {
    return LineDecoration.getByKey(this.key);
  }

  public static LineDecoration getByKey(int key) {
    for (LineDecoration style : ALL) {
      if (style.getKey() == key) {
        return style;
      }
    }
    throw new IllegalArgumentException("Unknown line style for key: " + key); //$NON-NLS-1$
  }

  public static LineDecoration[] getAll() {
    return ALL.toArray(new LineDecoration[ALL.size()]);
  }

  @Override
  public String toString() {
    return this.name;
  }

  public abstract void accept(ILineDecorationVisitor visitor);
}
