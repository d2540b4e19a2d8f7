/*
 * Shortcuts for layout data that spans several columns: one starts from default data, and the
 * other copies a prototype through GridDialogLayoutDataFactory.
 */
package net.gallanix.commons.swing.layout;

import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IGridDialogLayoutData;

public class GridDialogLayoutDataUtilities {

  /**
   * Only the span differs from the defaults.
   */
  public static GridDialogLayoutData createHorizontalSpanData(int span) {
    GridDialogLayoutData data = new GridDialogLayoutData();
    data.setHorizontalSpan(span);
    return data;
  }

  public static GridDialogLayoutData createHorizontalSpanData(int span, IGridDialogLayoutData prototype) {
    return GridDialogLayoutDataFactory.createHorizontalSpanData(span, prototype);
  }
}
