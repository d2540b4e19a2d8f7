/*
 * Defines a fixed set of fill styles as static constants, each pairing a lookup index with a style
 * number and two description strings. Each constant adds itself to a shared list when it is
 * created. The static lookups, the combo box factory and getAll all read that list, so they see
 * the constants in declaration order.
 */
package de.gallanix.cadenza.diag;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

/**
 * This is an enumeration for a DataSeries' fill style.
 */
public class DFillStyle extends DAttribute {

  /**
   * This must be declared before the constants, because static fields initialize top to bottom. If
   * it came later, each constructor's ALL.add would run while ALL is still null.
   */
  private static final List ALL = new ArrayList();

  public static DFillStyle NONE = new DFillStyle(
      0,
      0,
      "None", //$NON-NLS-1$
      "visualizer.fillStyleNone"); //$NON-NLS-1$
  public static DFillStyle SOLID = new DFillStyle(
      1,
      1,
      "Solid", //$NON-NLS-1$
      "visualizer.fillStyleSolid"); //$NON-NLS-1$
  public static DFillStyle PERCENT_25 = new DFillStyle(
      2,
      2,
      "Percent25", //$NON-NLS-1$
      "visualizer.fillStylePercent25"); //$NON-NLS-1$
  public static DFillStyle PERCENT_50 = new DFillStyle(
      3,
      3,
      "Percent50", //$NON-NLS-1$
      "visualizer.fillStylePercent50"); //$NON-NLS-1$
  public static DFillStyle PERCENT_75 = new DFillStyle(
      4,
      4,
      "Percent75", //$NON-NLS-1$
      "visualizer.fillStylePercent75"); //$NON-NLS-1$
  public static DFillStyle HORIZONTAL_STRIPE = new DFillStyle(
      5,
      5,
      "HorizontalStripe", //$NON-NLS-1$
      "visualizer.fillStyleHorizontalStripe"); //$NON-NLS-1$
  public static DFillStyle VERTICAL_STRIPE = new DFillStyle(
      6,
      6,
      "VerticalStripe", //$NON-NLS-1$
      "visualizer.fillStyleVerticalStripe"); //$NON-NLS-1$
  public static DFillStyle STRIPE_45 = new DFillStyle(
      7,
      7,
      "Stripe45", //$NON-NLS-1$
      "visualizer.fillStyleStripe45"); //$NON-NLS-1$
  public static DFillStyle STRIPE_135 = new DFillStyle(
      8,
      8,
      "Stripe135", //$NON-NLS-1$
      "visualizer.fillStyleStripe135"); //$NON-NLS-1$
  public static DFillStyle DIAG_HATCHED = new DFillStyle(
      9,
      9,
      "DiagHatched", //$NON-NLS-1$
      "visualizer.fillStyleDiagHatched"); //$NON-NLS-1$
  public static DFillStyle CROSS_HATCHED = new DFillStyle(
      10,
      10,
      "CrossHatched", //$NON-NLS-1$
      "visualizer.fillStyleCrossHatched"); //$NON-NLS-1$

  /**
   * A style number kept next to the lookup index. For every constant here the two values are the
   * same.
   */
  private int sitrakaStyle;

  private DFillStyle(
      final int index,
      final int sitrakaStyle,
      final String textualDescription,
      final String description) {
    super(index, textualDescription, description);
    this.sitrakaStyle = sitrakaStyle;
    // Registration happens in the private constructor, so the list holds exactly the constants
    // declared above, NONE through CROSS_HATCHED.
    ALL.add(this);
  }

  public int getSitrakaStyle() {
    return sitrakaStyle;
  }

  public static DFillStyle getByIndex(final int index) {
    // Searches the registered list through the shared DAttribute helper. "FillStyle" names this
    // type for that helper.
    return (DFillStyle) getByIndex(ALL, "FillStyle", index); //$NON-NLS-1$
  }

  public static DFillStyle getByDescription(final String s) {
    return (DFillStyle) getByDescription(ALL, "FillStyle", s); //$NON-NLS-1$
  }

  public static JComboBox getChoice() {
    // The combo box is built from the registered list, so it lists the styles in declaration
    // order.
    return getChoice(ALL);
  }

  public static DFillStyle[] getAll() {
    // Returns a new array on each call, so changing the array does not touch the registered list.
    return (DFillStyle[]) ALL.toArray(new DFillStyle[ALL.size()]);
  }
}
