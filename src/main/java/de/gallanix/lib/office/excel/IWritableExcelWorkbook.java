/*
 * Workbook that can also create named writable sheets and write itself to an output stream, which
 * may throw IOException.
 */
package de.gallanix.lib.office.excel;

import java.io.IOException;
import java.io.OutputStream;

public interface IWritableExcelWorkbook extends IExcelWorkbook {

  public IWritableExcelSheet createSheet(String name);

  public void save(OutputStream outputStream) throws IOException;
}
