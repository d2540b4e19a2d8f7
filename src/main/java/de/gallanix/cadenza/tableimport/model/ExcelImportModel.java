/*
 * Reads the first sheet of an Excel workbook into a table model, using the sheet's values and the
 * column classes it reports. importTable from the base class drives this through
 * createImportTableModel. importExcel runs the same import but turns an error message into a
 * TableImportException. createTableModel reads from a resource directly, bypassing the file model
 * and change events, and closes the stream it opened. The decimal separator is fixed to a dot.
 */
package de.gallanix.cadenza.tableimport.model;

import de.gallanix.cadenza.core.resources.IResource;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.office.excel.IExcelSheet;
import de.gallanix.lib.office.excel.IExcelWorkbook;
import de.gallanix.lib.office.excel.jexcel.JExcelWorkbook;

import java.io.IOException;
import java.io.InputStream;

import javax.swing.table.DefaultTableModel;

import net.gallanix.commons.core.exception.MessageException;
import net.gallanix.commons.core.util.Ensure;

public class ExcelImportModel extends AbstractTableImportModel {

  public ExcelImportModel(TableImportConfiguration configuration) {
    super(configuration);
  }

  @Override
  protected DefaultTableModel createImportTableModel(InputStream inputStream) throws TableImportException {
    return createExcelTableModel(inputStream);
  }

  private static DefaultTableModel createExcelTableModel(InputStream inputStream) throws TableImportException {
    Ensure.ensureArgumentNotNull(inputStream);
    IExcelSheet sheet;
    try {
      IExcelWorkbook workbook = new JExcelWorkbook(inputStream);
      sheet = workbook.getSheet(0);
    }
    catch (IOException ex) {
      // An IOException from opening the workbook or fetching the sheet is wrapped, so callers only
      // see TableImportException.
      throw new TableImportException(ex);
    }
    return ImportTableUtilties.createCorrectClassTableModel(sheet.getValues(), sheet.getColumnClasses(1));
  }

  public void importExcel() throws TableImportException {
    importTable();
    if (getImportErrorMessage() != null) {
      // The message that importTable stored becomes the exception's cause, so a caller gets the
      // same German text as listeners would.
      throw new TableImportException(new MessageException(getImportErrorMessage()));
    }
  }

  public static DefaultTableModel createTableModel(IResource resource) throws TableImportException {
    InputStream inputStream = null;
    try {
      // The stream is opened here and closed in finally, even when reading the workbook fails.
      inputStream = resource.openStream();
      return createExcelTableModel(inputStream);
    }
    catch (IOException e) {
      throw new TableImportException(e);
    }
    finally {
      IOUtilities.close(inputStream);
    }
  }

  // Row 0 holds the column names. String columns whose data rows all parse as
  // numbers are turned into Double columns.
  private static final DefaultTableModel createCorrectClassTableModel(
      Object[][] values,
      Class<?>[] columnClasses) {
    final Object[] columnNames = values[0];
    // Row 0 is dropped, so 3 input rows give 2 converted rows with as many columns as row 0 has
    // names.
    Object[][] convertedValues = new Object[values.length - 1][columnNames.length];
    for (int columnIndex = 0; columnIndex < columnNames.length; columnIndex++) {
      boolean convertToNumber = false;
      if (columnClasses[columnIndex] == String.class
          && isColumnNumberConvertable(values, columnIndex)) {
        // The caller's columnClasses array is updated in place, and the returned model's
        // getColumnClass reads that same array.
        columnClasses[columnIndex] = Double.class;
        convertToNumber = true;
      }
      for (int rowIndex = 0; rowIndex < convertedValues.length; rowIndex++) {
        final Object value = values[rowIndex + 1][columnIndex];
        // For example, a String column holding "1.5" and "2" in its data rows becomes Double
        // values 1.5 and 2.0, while a column with "1.5" and "x" keeps its original values.
        convertedValues[rowIndex][columnIndex] = convertToNumber
            ? convertToNumber(value)
            : value;
      }
    }
    return new DefaultTableModel(convertedValues, columnNames) {
      @Override
      public Class<?> getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
      }
    };
  }

  /**
   * Values that are already numbers are kept with their own type. Other values are parsed from
   * their string form, which the check in isNumberConvertable has already accepted.
   */
  private static Number convertToNumber(final Object value) {
    if (value instanceof Number) {
      return (Number) value;
    }
    return Double.valueOf(value.toString());
  }

  private static boolean isColumnNumberConvertable(Object[][] values, int columnIndex) {
    // The scan starts at row 1 so the column name in row 0 never blocks conversion.
    for (int rowIndex = 1; rowIndex < values.length; rowIndex++) {
      final Object value = values[rowIndex][columnIndex];
      if (!isNumberConvertable(value)) {
        return false;
      }
    }
    return true;
  }

  private static boolean isNumberConvertable(Object value) {
    if (value instanceof Number) {
      return true;
    }
    // Null and any non-String, non-Number value make the whole column stay as it is.
    if (!(value instanceof String)) {
      return false;
    }
    try {
      Double.valueOf((String) value);
      return true;
    }
    catch (NumberFormatException e) {
      return false;
    }
  }

  @Override
  public final DecimalSeparator getDecimalSeparator() {
    return DecimalSeparator.DOT;
  }

  @Override
  public TableImportType getType() {
    return TableImportType.EXCEL;
  }

}
