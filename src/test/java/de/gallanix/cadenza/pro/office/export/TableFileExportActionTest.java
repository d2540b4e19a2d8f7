/*
 * Exports a fixed two-row table through the Excel and the CSV export actions into temporary files
 * and reads them back. Both formats write the column ids, not the display names, as the header
 * row. Both write the null name of the second row as an empty value.
 */
package de.gallanix.cadenza.pro.office.export;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.testing.TableResultTestData;
import de.gallanix.lib.attribute.AttributeType;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import jxl.Sheet;
import jxl.Workbook;
import net.gallanix.commons.core.progress.NullProgressMonitor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TableFileExportActionTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Row 2 has a null name, which is the case behind the empty Excel cell and the empty quoted CSV
   * field.
   */
  private static final ITableResult RESULT = TableResultTestData.createTableResult(
      new String[] { "Nummer", "Name" },
      new String[] { "id", "name" },
      new AttributeType[] { AttributeType.INT, AttributeType.STRING },
      new Object[][] { { 1, "Aal" }, { 2, null } });

  /**
   * Each call makes a new temporary file and hands it to the action with the table model, plus a
   * progress monitor that ignores progress.
   */
  private File export(AbstractFileTableExportAction action, String fileName) throws Exception {
    File file = folder.newFile(fileName);
    action.performExport(new TableExportFile(file, RESULT.getTableModel()), new NullProgressMonitor());
    return file;
  }

  @Test
  public void excelExportWritesColumnNamesAndRowsToOneSheet() throws Exception {
    Sheet sheet = Workbook.getWorkbook(export(new TableExcelExportAction(c -> null), "t.xls")).getSheet(0);
    assertEquals("Tabelle", sheet.getName());
    // Three rows: the header plus the two data rows.
    assertEquals(3, sheet.getRows());
    assertEquals("id", sheet.getCell(0, 0).getContents());
    assertEquals("Aal", sheet.getCell(1, 1).getContents());
    assertEquals("2", sheet.getCell(0, 2).getContents());
    assertEquals("", sheet.getCell(1, 2).getContents());
  }

  @Test
  public void csvExportWritesQuotedCommaSeparatedLines() throws Exception {
    File file = export(new TableCSVExportAction(c -> null), "t.csv");
    assertEquals(Arrays.asList("\"id\",\"name\"", "\"1\",\"Aal\"", "\"2\",\"\""), Files.readAllLines(file.toPath()));
  }
}
