/*
 * Writes the rows of a Swing TableModel to one of three targets: a CSV file, a spreadsheet
 * workbook file, or the system clipboard as tab-separated text. Each method first begins a task on
 * the given progress monitor, passing a localized task name and -1 as the amount of work. It then
 * does the whole export in one pass without further progress reports. The file exports close their
 * output in a finally block, so an IOException while writing still releases the file before it
 * reaches the caller.
 */
package de.gallanix.cadenza.pro.office;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.office.excel.IWritableExcelSheet;
import de.gallanix.lib.office.excel.IWritableExcelWorkbook;
import de.gallanix.lib.office.excel.jexcel.JWritableExcelWorkbook;
import de.gallanix.lib.tools.csv.CsvTableModelWriter;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.progress.IProgressMonitor;

public class OfficeIntegration {

  public void exportCSVFile(
      IProgressMonitor monitor,
      File exportFile,
      TableModel tableModel) throws IOException {
    // Defaults: a comma as separator and a double quote as delimiter character.
    exportCSVFile(monitor, exportFile, tableModel, ',', '\"');
  }

  public void exportCSVFile(
      IProgressMonitor monitor,
      File exportFile,
      TableModel tableModel,
      char seperator,
      char delimitor) throws IOException {
    monitor.beginTask(
        CadenzaProResources.getInstance().getString("OfficeIntegration.Progress.CSVExport.Task"),
        -1);
    BufferedWriter writer = null;
    CsvTableModelWriter csvout = null;
    try {
      // FileWriter uses the platform's default character encoding and overwrites an existing file.
      writer = new BufferedWriter(new FileWriter(exportFile));
      csvout = new CsvTableModelWriter(writer, tableModel, seperator, delimitor);
      csvout.writeCSV();
    }
    finally {
      IOUtilities.close(csvout);
    }
  }

  public void exportExcelFile(
      IProgressMonitor monitor,
      File exportFile,
      TableModel tableModel) throws IOException {
    monitor.beginTask(
        CadenzaProResources.getInstance().getString("OfficeIntegration.Progress.ExcelExport.Task"),
        -1);
    FileOutputStream outputStream = null;
    try {
      IWritableExcelWorkbook workbook = new JWritableExcelWorkbook();
      IWritableExcelSheet sheet = workbook.createSheet(CadenzaProResources.getInstance().getString(
          "OfficeIntegration.Export.SheetName"));
      sheet.setTableModel(tableModel, 0, 0, null, true);

      // The file is opened only after the sheet has been filled, so a failure while building the
      // workbook leaves an existing file untouched.
      outputStream = new FileOutputStream(exportFile);
      workbook.save(outputStream);
    }
    finally {
      IOUtilities.close(outputStream);
    }
  }

  public void exportToClipboard(IProgressMonitor monitor, TableModel tm) {
    monitor.beginTask(
        CadenzaProResources.getInstance().getString(
            "OfficeIntegrationService.Progress.ClipboardExport.Task"),
        -1);

    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    StringBuffer sbf = new StringBuffer();
    // The clipboard text has a header line of column names followed by one line per row. Cells are
    // separated by tabs, with none after the last column, and every line ends with a newline.
    // Example: columns A and B with one row 1, 2 give A, tab, B, newline, 1, tab, 2, newline.
    int numcols = tm.getColumnCount();
    int numrows = tm.getRowCount();

    for (int j = 0; j < numcols; j++) {
      sbf.append(tm.getColumnName(j));
      if (j < numcols - 1) {
        sbf.append("\t");
      }
    }
    // The header line ends with a newline even with no columns, so a model with no columns and no
    // rows yields a single newline.
    sbf.append("\n");
    for (int i = 0; i < numrows; i++) {
      for (int j = 0; j < numcols; j++) {
        // StringBuffer.append(Object) uses the cell's toString and writes the text null for a null
        // cell.
        sbf.append(tm.getValueAt(i, j));
        if (j < numcols - 1) {
          sbf.append("\t");
        }
      }
      sbf.append("\n");
    }
    StringSelection stsel = new StringSelection(sbf.toString());
    clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    // The selection is passed as its own clipboard owner, and the copied content is the plain
    // string built above.
    clipboard.setContents(stsel, stsel);
  }
}
