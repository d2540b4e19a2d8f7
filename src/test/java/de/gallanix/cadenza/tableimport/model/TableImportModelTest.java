/*
 * Imports small CSV and Excel files through the table import models. importTable sets the file on
 * the model's file model and runs the import. It requires that no error message was set, then
 * wraps the model's table model in an ImportResultTableResult for column attributes and values.
 * The Excel files are written either with the library's workbook wrapper or directly with jxl.
 */
package de.gallanix.cadenza.tableimport.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.tableimport.view.ImportResultTableResult;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.office.excel.IWritableExcelWorkbook;
import de.gallanix.lib.office.excel.jexcel.JWritableExcelWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import javax.swing.table.DefaultTableModel;

import jxl.Workbook;
import jxl.write.Formula;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TableImportModelTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private static ITableResult importTable(AbstractTableImportModel model, File file) {
    model.getFileModel().setValue(file);
    model.importTable();
    // An import error fails the test here, before any column or value is checked.
    assertNull(model.getImportErrorMessage());
    return new ImportResultTableResult(model.getTableModel());
  }

  @Test
  public void csvFileIsImportedAsStringTable() throws Exception {
    File file = folder.newFile("t.csv");
    // The last field holds inner quotes that are not doubled, "Bär "x"", and must come out as Bär
    // "x"; two data rows remain after the header.
    Files.write(file.toPath(), "\"id\",\"name\"\n\"1\",\"Aal\"\n\"2\",\"Bär \"x\"\"\n".getBytes());
    ITableResult result = importTable(new CsvImportModel(new TableImportConfiguration(2, false)), file);
    assertEquals("name", result.getColumnAttribute(1).getName());
    assertEquals(2, result.getTableModel().getRowCount());
    assertEquals("Bär \"x\"", result.getTableModel().getValueAt(1, 1));
  }

  @Test
  public void csvFieldEndingInAQuoteStaysApartFromTheNextAndAnEmptyLastFieldIsKept() throws Exception {
    File file = folder.newFile("q.csv");
    // The first field doubles its quotes, one of them right before the closing quote, and must
    // give 5" Rohr"; the last field is an empty quoted string and must stay as an empty third
    // value.
    Files.write(file.toPath(), "\"name\",\"ort\",\"notiz\"\n\"5\"\" Rohr\"\"\",\"Tal\",\"\"\n".getBytes());
    ITableResult result = importTable(new CsvImportModel(new TableImportConfiguration(2, false)), file);
    assertEquals("5\" Rohr\"", result.getTableModel().getValueAt(0, 0));
    assertEquals("Tal", result.getTableModel().getValueAt(0, 1));
    assertEquals("", result.getTableModel().getValueAt(0, 2));
  }

  @Test
  public void excelSheetIsImportedWithNumericColumnsAndAnEmptyColumnAsString() throws Exception {
    File file = folder.newFile("t.xls");
    IWritableExcelWorkbook workbook = new JWritableExcelWorkbook();
    // Both rows carry their values as the strings "1.5" and "2", and the third column is null in
    // every row.
    workbook.createSheet("Tabelle").setTableModel(new DefaultTableModel(
        new Object[][] { { "1.5", "Aal", null }, { "2", "Bär", null } }, new Object[] { "Wert", "Name", "Bemerkung" }), 0, 0, null, true);
    try (OutputStream out = new FileOutputStream(file)) {
      workbook.save(out);
    }
    ITableResult result = importTable(new ExcelImportModel(new TableImportConfiguration(1, false)), file);
    // The "2" in the Wert column must come back as the Double 2.0 because the column is typed
    // DOUBLE, while the all-empty Bemerkung column falls back to STRING.
    assertEquals(2.0, result.getTableModel().getValueAt(1, 0));
    assertEquals(AttributeType.DOUBLE, result.getColumnAttribute(0).getType());
    assertEquals(AttributeType.STRING, result.getColumnAttribute(2).getType());
  }

  @Test
  public void excelSheetWithAFormulaIsImported() throws Exception {
    File file = folder.newFile("f.xls");
    WritableWorkbook workbook = Workbook.createWorkbook(file);
    WritableSheet sheet = workbook.createSheet("Tabelle", 0);
    // The jxl cell constructors take column, then row: the header goes in A1, 1.5 in A2, and a
    // formula doubling A2 in A3.
    sheet.addCell(new Label(0, 0, "Wert"));
    sheet.addCell(new jxl.write.Number(0, 1, 1.5));
    sheet.addCell(new Formula(0, 2, "A2*2"));
    // write stores the sheet and close then finishes the file, in that order, before the import
    // reads it.
    workbook.write();
    workbook.close();
    ITableResult result = importTable(new ExcelImportModel(new TableImportConfiguration(1, false)), file);
    assertEquals(1.5, result.getTableModel().getValueAt(0, 0));
    // Only the type of the formula row is checked, not its value.
    assertTrue(result.getTableModel().getValueAt(1, 0) instanceof Number);
  }
}
