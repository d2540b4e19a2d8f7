/*
 * Fixed set of eleven fill patterns kept as typesafe constants, each with an integer key and a
 * display name. Every constructor call registers the instance in ALL, which getByKey, getAll and
 * getAllWithoutTransparent read in creation order. Each constant overrides accept to call its own
 * method of IFillStyleVisitor. readResolve swaps a deserialized copy for the registered constant
 * with the same key, so identity checks keep working.
 */
package de.gallanix.gis.gisterm.gfx.common.fill;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FillStyle implements Serializable {

  /**
   * Declared before the constants, so the list already exists when their constructors add to it;
   * the constants are created in key order, 0 to 10.
   */
  private final static List ALL = new ArrayList();
  public static final FillStyle SOLID = new FillStyle(0, "Solid") {

    @Override
    public void accept(final IFillStyleVisitor visitor) {
      visitor.visitSolid(this);
    }
  };

  public static final FillStyle TRANSPARENT = new FillStyle(1, "Transparent") {

    @Override
    public void accept(final IFillStyleVisitor visitor) {
      visitor.visitTransparent(this);
    }
  };

  public static final FillStyle HORIZONTAL = new FillStyle(2, "Horiziontal") {

    @Override
    public void accept(final IFillStyleVisitor visitor) {
      visitor.visitHorizontal(this);
    }
  };

  public static final FillStyle VERTICAL = new FillStyle(3, "Vertical") {

    @Override
    public void accept(final IFillStyleVisitor visitor) {
      visitor.visitVertical(this);
    }
  };

  public static final FillStyle DIAGONAL_UP = new FillStyle(4, "Diagonal Up") {

    @Override
    public void accept(final IFillStyleVisitor visitor) {
      visitor.visitDiagonalUp(this);
    }
  };

  public static final FillStyle DIAGONAL_DOWN = new FillStyle(5, "Diagonal Down") {

    @Override
    public void accept(final IFillStyleVisitor visitor) {
      visitor.visitDiagonalDown(this);
    }
  };

  public static final FillStyle CROSS = new FillStyle(6, "Cross") {

    @Override
    public void accept(final IFillStyleVisitor visitor) {
      visitor.visitCross(this);
    }
  };

  public static final FillStyle DIAGONAL_CROSS = new FillStyle(7, "Diagonal Cross") {

    @Override
    public void accept(final IFillStyleVisitor visitor) {
      visitor.visitDiagonalCross(this);
    }
  };

  public static final FillStyle LIGHT_GRAY = new FillStyle(8, "Light Gray") {

    @Override
    public void accept(final IFillStyleVisitor visitor) {
      visitor.visitLightGray(this);
    }
  };

  public static final FillStyle GRAY = new FillStyle(9, "Gray") {

    @Override
    public void accept(final IFillStyleVisitor visitor) {
      visitor.visitGray(this);
    }
  };

  public static final FillStyle DARK_GRAY = new FillStyle(10, "Dark Gray") {

    @Override
    public void accept(final IFillStyleVisitor visitor) {
      visitor.visitDarkGray(this);
    }
  };

  private final int key;
  private final String name;

  public FillStyle(final int key, final String name) {
    super();
    this.name = name;
    this.key = key;
    // Every instance is registered here as it is constructed, whichever subclass it belongs to.
    ALL.add(this);
  }

  public int getKey() {
    return this.key;
  }

  // Keeps the constants unique after deserialization.
  public Object readResolve() {
    // Serialization calls this after reading. Only the key is used, so a stream with an unknown
    // key ends in IllegalArgumentException from getByKey.
    return FillStyle.getByKey(this.key);
  }

  /**
   * Linear search that returns the first match in creation order; for example, key 4 gives
   * DIAGONAL_UP.
   */
  public static FillStyle getByKey(final int key) {
    for (final Iterator allStyles = FillStyle.ALL.iterator(); allStyles.hasNext();) {
      final FillStyle style = (FillStyle) allStyles.next();
      if (style.getKey() == key) {
        return style;
      }
    }
    throw new IllegalArgumentException("Unknown fill style for key: " + key);
  }

  public static FillStyle[] getAll() {
    // Returns a new array, so changing it does not change ALL.
    return (FillStyle[]) FillStyle.ALL.toArray(new FillStyle[FillStyle.ALL.size()]);
  }

  @Override
  public String toString() {
    return this.name;
  }

  public abstract void accept(IFillStyleVisitor visitor);

  public static FillStyle[] getAllWithoutTransparent() {
    final ArrayList allWithoutTransparent = new ArrayList(ALL);
    // With no equals override, this removes the TRANSPARENT instance itself, leaving ten styles
    // from SOLID to DARK_GRAY.
    allWithoutTransparent.remove(TRANSPARENT);
    return (FillStyle[]) allWithoutTransparent.toArray(new FillStyle[allWithoutTransparent.size()]);
  }
}
