/*
 * Reads the chosen file as CSV, using the separator and delimiter settings, and also carries a
 * decimal separator setting. The defaults are a quote delimiter, a comma separator and a dot
 * decimal separator. Each setter returns early when the value is unchanged. Otherwise it stores
 * the value and calls importTable, so the table or error message always reflects the current
 * settings and listeners get a change event.
 */
package de.gallanix.cadenza.tableimport.model;

import de.gallanix.lib.tools.csv.CsvDelimiter;
import de.gallanix.lib.tools.csv.CsvSeparator;
import de.gallanix.lib.tools.csv.CsvUtilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.table.DefaultTableModel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class CsvImportModel extends AbstractTableImportModel {

  private CsvDelimiter delimiter = CsvDelimiter.QUOTE;
  private CsvSeparator separator = CsvSeparator.COMMA;
  private DecimalSeparator decimalSeparator = DecimalSeparator.DOT;

  public CsvImportModel(TableImportConfiguration configuration) {
    super(configuration);
  }

  public CsvSeparator getSeparator() {
    return separator;
  }

  public final void setSeparator(CsvSeparator separator) {
    if (ObjectUtilities.equals(separator, this.separator)) {
      return;
    }
    this.separator = separator;
    importTable();
  }

  public CsvDelimiter getDelimiter() {
    return delimiter;
  }

  public final void setDelimiter(CsvDelimiter delimiter) {
    if (ObjectUtilities.equals(delimiter, this.delimiter)) {
      return;
    }
    this.delimiter = delimiter;
    importTable();
  }

  @Override
  public DecimalSeparator getDecimalSeparator() {
    return decimalSeparator;
  }

  public void setDecimalSeparator(DecimalSeparator decimalSeparator) {
    if (ObjectUtilities.equals(decimalSeparator, this.decimalSeparator)) {
      return;
    }
    this.decimalSeparator = decimalSeparator;
    importTable();
  }
  @Override
  protected final DefaultTableModel createImportTableModel(InputStream inputStream) throws IOException {
    Ensure.ensureArgumentNotNull(inputStream);
    // InputStreamReader without a charset decodes with the platform default charset, so the same
    // file can read differently on other systems.
    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
    // Only the separator and delimiter reach the CSV reader; the decimal separator is exposed
    // through getDecimalSeparator for code that uses the imported table.
    return CsvUtilities.readTableFromCsv(reader, separator, delimiter, false);
  }

  @Override
  public TableImportType getType() {
    return TableImportType.CSV;
  }

}
