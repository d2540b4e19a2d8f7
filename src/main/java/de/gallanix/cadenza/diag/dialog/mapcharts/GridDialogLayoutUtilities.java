/*
 * Builds grid layout data from a prototype with a given horizontal span; the span is set on the
 * new object, so shared prototypes such as FILL_HORIZONTAL stay unchanged.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts;

import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IGridDialogLayoutData;

public class GridDialogLayoutUtilities {

  public static GridDialogLayoutData createHorizontalSpanData(IGridDialogLayoutData prototyp,
      int span) {
    GridDialogLayoutData spannedData = new GridDialogLayoutData(prototyp);
    spannedData.setHorizontalSpan(span);
    return spannedData;
  }
}
