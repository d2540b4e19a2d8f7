/*
 * Offers nine anchor positions, each an anonymous subclass that calls its own DPositionVisitor
 * method. Each also holds a Sitraka label anchor index, which doubles as its attribute index, and
 * a legend anchor index. All register in ALL in declaration order, which differs from index order,
 * and the lookup, choice and array methods read that list.
 */
package de.gallanix.cadenza.diag;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

public abstract class DPosition extends DAttribute {

  /**
   * Must be initialized before the constants below, whose constructors add to it.
   */
  private static final List ALL = new ArrayList();

  public static final DPosition NORTH = new DPosition(
      2,
      16,
      "North", //$NON-NLS-1$
      "visualizer.positionNorth") { //$NON-NLS-1$
        @Override
        public void accept(final DPositionVisitor visitor) {
          visitor.visitNorth();
        }
      };

  public static final DPosition NORTHEAST = new DPosition(
      1,
      17,
      "Northeast", //$NON-NLS-1$
      "visualizer.positionNorthEast") { //$NON-NLS-1$
        @Override
        public void accept(final DPositionVisitor visitor) {
          visitor.visitNorthEast();
        }
      };

  public static final DPosition NORTHWEST = new DPosition(
      3,
      18,
      "Northwest", //$NON-NLS-1$
      "visualizer.positionNorthWest") { //$NON-NLS-1$
        @Override
        public void accept(final DPositionVisitor visitor) {
          visitor.visitNorthWest();
        }
      };

  public static final DPosition EAST = new DPosition(
      4,
      1,
      "East", //$NON-NLS-1$
      "visualizer.positionEast") { //$NON-NLS-1$
        @Override
        public void accept(final DPositionVisitor visitor) {
          visitor.visitEast();
        }
      };

  public static final DPosition WEST = new DPosition(
      5,
      2,
      "West", //$NON-NLS-1$
      "visualizer.positionWest") { //$NON-NLS-1$
        @Override
        public void accept(final DPositionVisitor visitor) {
          visitor.visitWest();
        }
      };

  /**
   * SOUTH and CENTER share legend anchor 32 but differ in label anchor, 7 and 9.
   */
  public static final DPosition SOUTH = new DPosition(
      7,
      32,
      "South", //$NON-NLS-1$
      "visualizer.positionSouth") { //$NON-NLS-1$
        @Override
        public void accept(final DPositionVisitor visitor) {
          visitor.visitSouth();
        }
      };

  public static final DPosition SOUTHEAST = new DPosition(
      6,
      33,
      "Southeast", //$NON-NLS-1$
      "visualizer.positionSoutheast") { //$NON-NLS-1$
        @Override
        public void accept(final DPositionVisitor visitor) {
          visitor.visitSouthEast();
        }
      };

  public static final DPosition SOUTHWEST = new DPosition(
      8,
      34,
      "Southwest", //$NON-NLS-1$
      "visualizer.positionSouthwest") { //$NON-NLS-1$
        @Override
        public void accept(final DPositionVisitor visitor) {
          visitor.visitSouthWest();
        }
      };

  public static final DPosition CENTER = new DPosition(
      9,
      32,
      "Center", //$NON-NLS-1$
      "visualizer.positionCenter") { //$NON-NLS-1$
        @Override
        public void accept(final DPositionVisitor visitor) {
          visitor.visitCenter();
        }
      };

  private int sitrakaLabelAnchorIndex;

  private int sitrakaLegendAnchorIndex;

  private DPosition(
      final int sitrakaLabelAnchorIndex,
      final int sitrakaLegendAnchorIndex,
      final String textualDescription,
      final String resourceKey) {
    // The label anchor index is passed as the attribute index, so getByIndex looks positions up by
    // their label anchor index.
    super(sitrakaLabelAnchorIndex, textualDescription, resourceKey);
    this.sitrakaLabelAnchorIndex = sitrakaLabelAnchorIndex;
    this.sitrakaLegendAnchorIndex = sitrakaLegendAnchorIndex;
    ALL.add(this);
  }

  public int getSitrakaLabelAnchorIndex() {
    return sitrakaLabelAnchorIndex;
  }

  public int getSitrakaLegendAnchorIndex() {
    return sitrakaLegendAnchorIndex;
  }

  public static DPosition getByIndex(final int index) {
    return (DPosition) getByIndex(ALL, "Position", index); //$NON-NLS-1$
  }

  public static DPosition getByDescription(final String description) {
    return (DPosition) getByDescription(ALL, "Position", description); //$NON-NLS-1$
  }

  public static JComboBox getChoice() {
    return getChoice(ALL);
  }

  public abstract void accept(final DPositionVisitor visitor);

  public static DPosition[] getAllWithoutCenter() {
    // Copies ALL first so removing CENTER leaves the shared list unchanged; the result holds the
    // other eight positions.
    final ArrayList allWithoutCenter = new ArrayList(ALL);
    allWithoutCenter.remove(CENTER);
    return (DPosition[]) allWithoutCenter.toArray(new DPosition[allWithoutCenter.size()]);
  }

  public static DPosition[] getAll() {
    return (DPosition[]) ALL.toArray(new DPosition[ALL.size()]);
  }
}
