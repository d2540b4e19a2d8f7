package net.gallanix.commons.swing.layout;

import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IGridDialogLayoutData;

/**
 * Static factories for grid layout data; each call returns a new instance the caller may change
 * further.
 */
public class GridDialogLayoutDataFactory {

  /** @return a copy of the prototype spanning the given number of columns */
  public static GridDialogLayoutData createHorizontalSpanData(int span, IGridDialogLayoutData prototype) {
    // Copying keeps shared prototypes such as FILL_HORIZONTAL unchanged when the span is set.
    GridDialogLayoutData data = new GridDialogLayoutData(prototype);
    data.setHorizontalSpan(span);
    return data;
  }

  /** Fills its cell horizontally without taking excess space. */
  public static GridDialogLayoutData createHorizontalFillNoGrab() {
    GridDialogLayoutData data = new GridDialogLayoutData();
    data.setHorizontalAlignment(GridAlignment.FILL);
    return data;
  }

  /** Fills its cell in both directions without taking excess space. */
  public static GridDialogLayoutData createFillNoGrab() {
    GridDialogLayoutData data = createHorizontalFillNoGrab();
    data.setVerticalAlignment(GridAlignment.FILL);
    return data;
  }
}
