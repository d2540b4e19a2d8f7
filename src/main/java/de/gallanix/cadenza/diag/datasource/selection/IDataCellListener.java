/*
 * Callback for the rows and columns whose highlighting just ended.
 */
package de.gallanix.cadenza.diag.datasource.selection;

import net.gallanix.commons.core.util.Range;

public interface IDataCellListener {
  public void dataCellChanged(Range rowRange, Range columnRange);
}
