/*
 * Read access to a workbook, whose sheets can be looked up by index or by name.
 */
package de.gallanix.lib.office.excel;

public interface IExcelWorkbook {

  public IExcelSheet getSheet(int index);

  public IExcelSheet getSheet(String name);
}
