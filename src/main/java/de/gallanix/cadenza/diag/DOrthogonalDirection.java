/*
 * Offers two directions, ROWS and COLUMNS, each tied to a boolean flag and an index, and maps
 * either back to a constant. ROWS has index 1 and flag true, COLUMNS index 0 and flag false.
 */
package de.gallanix.cadenza.diag;

import java.util.ArrayList;
import java.util.List;

public class DOrthogonalDirection extends DAttribute {

  /**
   * Must be initialized before the constants below, whose constructors add to it.
   */
  private static final List ALL = new ArrayList();

  public static final DOrthogonalDirection ROWS = new DOrthogonalDirection(
      "Rows", //$NON-NLS-1$
      1,
      true,
      "visualizer.directionRows"); //$NON-NLS-1$

  public static final DOrthogonalDirection COLUMNS = new DOrthogonalDirection(
      "Columns", //$NON-NLS-1$
      0,
      false,
      "visualizer.directionColumns"); //$NON-NLS-1$

  private boolean isOrthogonalDirection;

  private DOrthogonalDirection(
      final String title,
      final int index,
      final boolean isOrthoganalDirection,
      final String resourceKey) {
    super(index, title, resourceKey);
    this.isOrthogonalDirection = isOrthoganalDirection;
    ALL.add(this);
  }

  public boolean isOrthogonalDirection() {
    return isOrthogonalDirection;
  }

  public static DOrthogonalDirection get(final boolean isOrthogonalDirection) {
    return isOrthogonalDirection ? ROWS : COLUMNS;
  }

  public static DOrthogonalDirection get(final int orthogonalDirection) {
    // Only ROWS's index selects ROWS; any other number, such as 5, gives COLUMNS.
    return orthogonalDirection == ROWS.getIndex() ? ROWS : COLUMNS;
  }

  public DOrthogonalDirection getOpposite() {
    // Identity comparison is enough since only these two instances exist.
    return this == ROWS ? COLUMNS : ROWS;
  }

  public static DOrthogonalDirection getByDescription(final String description) {
    return (DOrthogonalDirection) getByDescription(ALL, "OrthogonalDirection", description); //$NON-NLS-1$
  }
}
