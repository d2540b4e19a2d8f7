/*
 * Makes JExcelAPI writable cells from values, using a cell format given through setCellFormt;
 * createCell takes the column before the row, unlike the sheet methods.
 */
package de.gallanix.lib.office.excel.jexcel;

import jxl.format.CellFormat;
import jxl.write.WritableCell;

public interface ICellCreator {

  public void setCellFormt(CellFormat cellFormat);

  public WritableCell createCell(int column, int row, Object value);
}
