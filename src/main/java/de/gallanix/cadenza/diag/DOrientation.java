/*
 * Defines a closed set of two orientations, VERTICAL and HORIZONTAL, each an anonymous subclass
 * that dispatches to its own visitor method and names the other as its opposite. Every instance
 * adds itself to ALL in its constructor, and the lookup, choice and getAll methods all read that
 * list.
 */
package de.gallanix.cadenza.diag;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

public abstract class DOrientation extends DAttribute {

  /**
   * Declared before the constants, so the list already exists when their constructors add to it
   * during static initialization.
   */
  private static final List ALL = new ArrayList();

  public static DOrientation VERTICAL = new DOrientation(
      0,
      1,
      "Vertical", //$NON-NLS-1$
      "visualizer.orientationVertical") { //$NON-NLS-1$
        @Override
        public void accept(final IOrientationVisitor visitor) {
          visitor.visitVertical(this);
        }

        @Override
        public DOrientation getOpposite() {
          // Read when called, after both constants exist, so naming the later-declared HORIZONTAL
          // here is valid.
          return HORIZONTAL;
        }
      };

  public static DOrientation HORIZONTAL = new DOrientation(
      1,
      0,
      "Horizontal", //$NON-NLS-1$
      "visualizer.oritantionHorizontal") { //$NON-NLS-1$

        @Override
        public void accept(final IOrientationVisitor visitor) {
          visitor.visitHorizontal(this);
        }

        @Override
        public DOrientation getOpposite() {
          return VERTICAL;
        }
      };

  private int sitrakaIndex;

  private DOrientation(
      final int index,
      final int sitrakaIndex,
      final String description,
      final String resourceKey) {
    super(index, description, resourceKey);
    this.sitrakaIndex = sitrakaIndex;
    ALL.add(this);
  }

  public int getSitrakaIndex() {
    return sitrakaIndex;
  }

  public static DOrientation getByIndex(final int index) {
    return (DOrientation) getByIndex(ALL, "Orientation", index); //$NON-NLS-1$
  }

  public static DOrientation getByDescription(final String description) {
    return (DOrientation) getByDescription(ALL, "Orientation", description); //$NON-NLS-1$
  }

  public static JComboBox getChoice() {
    return getChoice(ALL);
  }

  public static DOrientation[] getAll() {
    return (DOrientation[]) ALL.toArray(new DOrientation[ALL.size()]);
  }

  public abstract void accept(IOrientationVisitor visitor);

  public abstract DOrientation getOpposite();
}
