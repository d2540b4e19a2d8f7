/*
 * Defines a fixed set of line styles as static final constants, each pairing a lookup index with a
 * separate style number and two description strings. Each constant adds itself to a shared list
 * when it is created. The index and description lookups, the combo box factory and both array
 * getters read that list. Lookup index and style number do not always match.
 */
package de.gallanix.cadenza.diag;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

/**
 * This is the enumeration for a DataSeries' line style.
 */
public class DLineStyle extends DAttribute {

  /**
   * This must be declared before the constants, so that it already exists when each constructor
   * adds to it during static initialization.
   */
  private static final List ALL = new ArrayList();

  public static final DLineStyle NONE = new DLineStyle(
      0,
      0,
      "None", //$NON-NLS-1$
      "visualizer.lineStyleNone"); //$NON-NLS-1$
  public static final DLineStyle SOLID = new DLineStyle(
      1,
      1,
      "Solid", //$NON-NLS-1$
      "visualizer.lineStyleSolid"); //$NON-NLS-1$
  public static final DLineStyle LONG_DASH = new DLineStyle(
      2,
      2,
      "LongDash", //$NON-NLS-1$
      "visualizer.lineStyleLongDash"); //$NON-NLS-1$
  /**
   * From here on, the style number is one more than the lookup index: index 3 maps to style 4, and
   * index 4 to style 5.
   */
  public static final DLineStyle LSL_DASH = new DLineStyle(
      3,
      4,
      "LSLDash", //$NON-NLS-1$
      "visualizer.lineStyleLSLDash"); //$NON-NLS-1$
  public static final DLineStyle DASH_DOT = new DLineStyle(
      4,
      5,
      "D1ashDot", //$NON-NLS-1$
      "visualizer.lineStyleDashDot"); //$NON-NLS-1$

  /**
   * Returned by getSitrakaStyle. Callers that need the style number must use this value, not the
   * lookup index.
   */
  private int sitrakaIndex;

  private DLineStyle(
      final int index,
      final int sitrakaIndex,
      final String textualDescription,
      final String resourceKey) {
    super(index, textualDescription, resourceKey);
    this.sitrakaIndex = sitrakaIndex;
    ALL.add(this);
  }

  public int getSitrakaStyle() {
    return sitrakaIndex;
  }

  public static DLineStyle getByIndex(final int index) {
    return (DLineStyle) getByIndex(ALL, "LineStyle", index); //$NON-NLS-1$
  }

  public static DLineStyle getByDescription(final String s) {
    return (DLineStyle) getByDescription(ALL, "LineStyle", s); //$NON-NLS-1$
  }

  public static JComboBox getChoice() {
    return getChoice(ALL);
  }

  public static DLineStyle[] getAll() {
    return (DLineStyle[]) ALL.toArray(new DLineStyle[ALL.size()]);
  }

  /**
   * Returns all valid line styles as an array, <strong>except</strong>
   * for <code>DLineStyle.NONE</code>.
   */
  public static DLineStyle[] getAllWithoutNone() {
    // Works on a copy, so the registered list is unchanged. With the five constants declared here,
    // the result holds four entries: SOLID, LONG_DASH, LSL_DASH and DASH_DOT.
    final ArrayList list = new ArrayList(ALL);
    list.remove(NONE);
    return (DLineStyle[]) list.toArray(new DLineStyle[list.size()]);
  }
}
