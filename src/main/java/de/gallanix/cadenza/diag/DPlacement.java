/*
 * Offers five axis placements, each holding a default Y-axis title placement and an axis placement
 * number for Sitraka charts. Every constant registers itself in ALL in declaration order, which
 * the lookup, choice and getAll methods read.
 */
package de.gallanix.cadenza.diag;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

public class DPlacement extends DAttribute {

  /**
   * Must be initialized before the constants, whose constructors add to it.
   */
  private static final List ALL = new ArrayList();

  /**
   * LEFT, ZERO and BELOW carry the same pair of numbers, 2 and 1; RIGHT and ABOVE both carry 1 and
   * 2.
   */
  public static final DPlacement PLACEMENT_LEFT = new DPlacement(
      0,
      2,
      1,
      "Left", //$NON-NLS-1$
      "visualizer.placementLeft"); //$NON-NLS-1$

  public static final DPlacement PLACEMENT_RIGHT = new DPlacement(
      1,
      1,
      2,
      "Right", //$NON-NLS-1$
      "visualizer.placementRight"); //$NON-NLS-1$

  public static final DPlacement PLACEMENT_ZERO = new DPlacement(
      2,
      2,
      1,
      "Zero", //$NON-NLS-1$
      "visualizer.placementZero"); //$NON-NLS-1$

  public static final DPlacement PLACEMENT_BELOW = new DPlacement(
      3,
      2,
      1,
      "Below", //$NON-NLS-1$
      "visualizer.placementBelow"); //$NON-NLS-1$

  public static final DPlacement PLACEMENT_ABOVE = new DPlacement(
      4,
      1,
      2,
      "Above", //$NON-NLS-1$
      "visualizer.placementAbove"); //$NON-NLS-1$

  private int defaultYAxisTitlePlacement;

  private int axisPlacement;

  private DPlacement(
      final int index,
      final int defaultYAxisTitlePlacement,
      final int axisPlacement,
      final String textualDescription,
      final String resourceKey) {
    super(index, textualDescription, resourceKey);
    this.defaultYAxisTitlePlacement = defaultYAxisTitlePlacement;
    this.axisPlacement = axisPlacement;
    ALL.add(this);
  }

  /**
   * The stored default is used only for a vertical axis whose title rotation is neither none nor
   * 180 degrees; a horizontal axis always gets 32, and a vertical axis with no or 180-degree
   * rotation gets 18.
   */
  public int getSitrakaAxisTitlePlacement(
      final DRotation descriptionRotation,
      final boolean vertical) {
    if (descriptionRotation == DRotation.ROTATE_180 || descriptionRotation == DRotation.ROTATE_NONE) {
      if (vertical) {
        return 18;
      }
      return 32;
    }
    if (vertical) {
      // For example PLACEMENT_RIGHT on a vertical axis with any other rotation returns 1.
      return defaultYAxisTitlePlacement;
    }
    return 32;
  }

  public int getSitrakaAxisPlacement() {
    return axisPlacement;
  }

  public static DPlacement getByIndex(final int index) {
    return (DPlacement) getByIndex(ALL, "Placement", index); //$NON-NLS-1$
  }

  public static DPlacement getByDescription(final String description) {
    return (DPlacement) getByDescription(ALL, "Placement", description); //$NON-NLS-1$
  }

  public static JComboBox getChoice() {
    return getChoice(ALL);
  }

  public static DPlacement[] getAll() {
    return (DPlacement[]) ALL.toArray(new DPlacement[ALL.size()]);
  }
}
