/*
 * Defines a fixed set of fill patterns as singleton constants, each an anonymous subclass whose
 * accept calls the matching method on an IFillStyleVisitor, so callers branch by style without
 * comparing keys. Every constant registers itself in a shared list as it is built. That list backs
 * lookup by integer key, the array views and deserialization, which swaps any read-back copy for
 * the registered constant so identity comparisons still hold.
 */
package de.gallanix.gis.gisterm.gfx.common.fill;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class FillStyle implements Serializable {

  /**
   * Must stay declared above the constants: static fields initialize in textual order, so if it
   * came later it would still be null when the constants' constructors add themselves, and class
   * initialization would fail.
   */
  private static final List<FillStyle> ALL = new ArrayList<FillStyle>();

  public static final FillStyle SOLID = new FillStyle(0, "Solid") //$NON-NLS-1$
  {
    @Override
    public void accept(IFillStyleVisitor visitor) {
      visitor.visitSolid(this);
    }
  };

  public static final FillStyle TRANSPARENT = new FillStyle(1, "Transparent") //$NON-NLS-1$
  {
    @Override
    public void accept(IFillStyleVisitor visitor) {
      visitor.visitTransparent(this);
    }
  };

  public static final FillStyle HORIZONTAL = new FillStyle(2, "Horiziontal") //$NON-NLS-1$
  {
    @Override
    public void accept(IFillStyleVisitor visitor) {
      visitor.visitHorizontal(this);
    }
  };

  public static final FillStyle VERTICAL = new FillStyle(3, "Vertical") //$NON-NLS-1$
  {
    @Override
    public void accept(IFillStyleVisitor visitor) {
      visitor.visitVertical(this);
    }
  };

  public static final FillStyle DIAGONAL_UP = new FillStyle(4, "Diagonal Up") //$NON-NLS-1$
  {
    @Override
    public void accept(IFillStyleVisitor visitor) {
      visitor.visitDiagonalUp(this);
    }
  };

  public static final FillStyle DIAGONAL_DOWN = new FillStyle(5, "Diagonal Down") //$NON-NLS-1$
  {
    @Override
    public void accept(IFillStyleVisitor visitor) {
      visitor.visitDiagonalDown(this);
    }
  };

  public static final FillStyle CROSS = new FillStyle(6, "Cross") //$NON-NLS-1$
  {
    @Override
    public void accept(IFillStyleVisitor visitor) {
      visitor.visitCross(this);
    }
  };

  public static final FillStyle DIAGONAL_CROSS = new FillStyle(7, "Diagonal Cross") //$NON-NLS-1$
  {
    @Override
    public void accept(IFillStyleVisitor visitor) {
      visitor.visitDiagonalCross(this);
    }
  };

  public static final FillStyle LIGHT_GRAY = new FillStyle(8, "Light Gray") //$NON-NLS-1$
  {
    @Override
    public void accept(IFillStyleVisitor visitor) {
      visitor.visitLightGray(this);
    }
  };

  public static final FillStyle GRAY = new FillStyle(9, "Gray") //$NON-NLS-1$
  {
    @Override
    public void accept(IFillStyleVisitor visitor) {
      visitor.visitGray(this);
    }
  };

  public static final FillStyle DARK_GRAY = new FillStyle(10, "Dark Gray") //$NON-NLS-1$
  {
    @Override
    public void accept(IFillStyleVisitor visitor) {
      visitor.visitDarkGray(this);
    }
  };

  private final int key;
  private final String name;

  /**
   * Registers each new instance in ALL, so any later subclass instance also becomes reachable
   * through getByKey and getAll.
   */
  public FillStyle(int key, String name) {
    this.name = name;
    this.key = key;
    ALL.add(this);
  }

  public int getKey() {
    return this.key;
  }

  /**
   * Java serialization calls this after reading an instance and uses the returned object instead.
   * Resolving by key keeps one instance per style, so == works on deserialized values.
   */
  public Object readResolve() {
    return FillStyle.getByKey(this.key);
  }

  /**
   * Linear scan in registration order. With duplicate keys the first registered wins, and an
   * unknown key throws rather than returning null.
   */
  public static FillStyle getByKey(int key) {
    for (FillStyle style : ALL) {
      if (style.getKey() == key) {
        return style;
      }
    }
    throw new IllegalArgumentException("Unknown fill style for key: " + key); //$NON-NLS-1$
  }

  /**
   * Returns a fresh array in registration order (SOLID first, key 0), so callers can change it
   * without touching ALL.
   */
  public static FillStyle[] getAll() {
    return ALL.toArray(new FillStyle[ALL.size()]);
  }

  @Override
  public String toString() {
    return this.name;
  }

  public abstract void accept(IFillStyleVisitor visitor);

  /**
   * Returns an array of elements of this enum. The array is built from a private list of elements
   * 'ALL' excluding the element 'TRANSPARENT'.
   * 
   * @return The array of elements of this enum.
   */
  public static FillStyle[] getAllWithoutTransparent() {
    //copy list of elements to avoid manipulation list 'ALL'
    ArrayList<FillStyle> allWithoutTransparent = new ArrayList<FillStyle>(ALL);
    // FillStyle does not override equals, so remove matches the TRANSPARENT constant by identity
    // and drops just that one entry.
    allWithoutTransparent.remove(TRANSPARENT);
    return allWithoutTransparent
        .toArray(new FillStyle[allWithoutTransparent.size()]);
  }
}
