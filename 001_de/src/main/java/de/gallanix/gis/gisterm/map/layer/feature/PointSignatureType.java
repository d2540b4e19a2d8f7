/*
 * Defines a fixed set of point marker kinds as singleton instances of anonymous subclasses. Each
 * one has a display name and an integer key, and each dispatches to its own visitor method. Each
 * constant's constructor appends itself to a shared static list. That list backs key lookup, the
 * full listing and deserialization. readResolve swaps a deserialized copy for the registered
 * constant with the same key, so comparing by identity keeps working.
 */
package de.gallanix.gis.gisterm.map.layer.feature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PointSignatureType implements Serializable {

  /**
   * This field must stay above the constants, because static fields initialize in textual order
   * and each constructor adds to this list. The list follows declaration order, not key order, so
   * it holds keys 0, 1, 5, 2, 4, 8.
   */
  private static final List<PointSignatureType> ALL = new ArrayList<PointSignatureType>();

  public static final PointSignatureType CIRCLE = new PointSignatureType("Circle", 0) { //$NON-NLS-1$
    @Override
    public void accept(IPointSignatureTypeVisitor visitor) {
      visitor.visitCircle(this);
    }
  };

  public static final PointSignatureType SQUARE = new PointSignatureType("Square", 1) { //$NON-NLS-1$
    @Override
    public void accept(IPointSignatureTypeVisitor visitor) {
      visitor.visitSquare(this);
    }
  };

  public static final PointSignatureType DIAMOND = new PointSignatureType("Diamond", 5) { //$NON-NLS-1$
    @Override
    public void accept(IPointSignatureTypeVisitor visitor) {
      visitor.visitDiamond(this);
    }
  };

  public static final PointSignatureType TRIANGLE = new PointSignatureType("Triangle", 2) { //$NON-NLS-1$
    @Override
    public void accept(IPointSignatureTypeVisitor visitor) {
      visitor.visitTriangle(this);
    }
  };

  public static final PointSignatureType CHARACTER = new PointSignatureType("Character", 4) { //$NON-NLS-1$

    @Override
    public void accept(IPointSignatureTypeVisitor visitor) {
      visitor.visitCharacter(this);
    }
  };

  public static final PointSignatureType IMAGE = new PointSignatureType("Image", 8) { //$NON-NLS-1$
    @Override
    public void accept(IPointSignatureTypeVisitor visitor) {
      visitor.visitImage(this);
    }
  };

  private final int key;
  private final String name;

  /**
   * The constructor is private, so only the anonymous subclasses in this class can create
   * instances, and each one registers itself on creation.
   */
  private PointSignatureType(String name, int key) {
    ALL.add(this);
    this.name = name;
    this.key = key;
  }

  @Override
  public String toString() {
    return name;
  }

  public int getKey() {
    return key;
  }

  /**
   * Linear scan in list order. getByKey(5) passes CIRCLE and SQUARE and returns DIAMOND. A key
   * with no constant, such as 3, 6 or 7, ends in IllegalArgumentException.
   */
  public static PointSignatureType getByKey(int key) {
    for (int i = 0; i < ALL.size(); i++) {
      PointSignatureType signatureType = ALL.get(i);
      if (signatureType.getKey() == key) {
        return signatureType;
      }
    }
    throw new IllegalArgumentException("Unknown key '" + key + "'"); //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * Java serialization calls this after reading an instance and uses the returned registered
   * constant in place of the copy. A stream carrying an unknown key fails here with
   * IllegalArgumentException.
   */
  public Object readResolve() {
    return getByKey(key);
  }

  /**
   * Builds a new array on each call, so callers cannot change the registry through it.
   */
  public static PointSignatureType[] getAll() {
    return ALL.toArray(new PointSignatureType[ALL.size()]);
  }

  /**
   * The array is copied into an ArrayList because the list from Arrays.asList has a fixed size and
   * cannot remove. remove uses equals, which is not overridden here, so it removes the IMAGE
   * instance by identity and leaves five types.
   */
  public static PointSignatureType[] getAllWithoutImage() {
    List<PointSignatureType> signatureTypes = new ArrayList<PointSignatureType>(
        Arrays.asList(getAll()));
    signatureTypes.remove(IMAGE);
    return signatureTypes.toArray(new PointSignatureType[signatureTypes.size()]);
  }

  public abstract void accept(IPointSignatureTypeVisitor visitor);

}
