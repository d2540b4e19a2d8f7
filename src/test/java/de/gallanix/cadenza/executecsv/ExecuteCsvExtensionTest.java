/*
 * Checks that the CSV extension writes a table as formatted CSV and runs a command template on the
 * written file. It also checks that a file path containing a space reaches the command as one
 * argument. Both tests use a cp command that copies into a temporary folder. They then poll until
 * the copy has content, because nothing here waits for the command to finish.
 */
package de.gallanix.cadenza.executecsv;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.core.businessobject.UndefinedCadenzaObjectType;
import de.gallanix.cadenza.core.category.IdentityNameCategorizer;
import de.gallanix.cadenza.core.result.ColumnAttribute;
import de.gallanix.cadenza.core.result.DefaultTableMetaData;
import de.gallanix.cadenza.core.result.DefaultTableResult;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.selection.TableResultSelectionModel;
import de.gallanix.cadenza.pro.fileopen.CommandTemplate;
import de.gallanix.cadenza.tableanalyzer.TableAnalyzerModel;
import de.gallanix.lib.attribute.AttributeType;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.GregorianCalendar;

import javax.swing.table.DefaultTableModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExecuteCsvExtensionTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void formattedCsvIsWrittenAndHandedToTheCommand() throws Exception {
    // getColumnClass is overridden because DefaultTableModel reports Object for every column. The
    // two columns then report Double and Date.
    DefaultTableModel model = new DefaultTableModel(
        new Object[][] { { 1.5, new GregorianCalendar(2024, 0, 31).getTime() } }, new Object[] { "value", "day" }) {
      @Override
      public Class<?> getColumnClass(int column) {
        return column == 0 ? Double.class : java.util.Date.class;
      }
    };
    // The column patterns drive the output. "0" prints 1.5 as 2, and the date column is written as
    // day, month and year separated by dots.
    ITableResult result = new DefaultTableResult(model, new UndefinedCadenzaObjectType(), new IColumnAttribute[] {
        new ColumnAttribute("value", true, "Wert", AttributeType.DOUBLE, "0"),
        new ColumnAttribute("day", true, "Datum", AttributeType.DATE, "dd.MM.yyyy") },
        new DefaultTableMetaData("T", null, null, null), new ITableResult[0], new IdentityNameCategorizer());
    TableResultSelectionModel selection = new TableResultSelectionModel();
    selection.setTableResult(result);
    File target = new File(folder.getRoot(), "copy.csv");
    // The ${file} placeholder in the template receives the path of the written CSV, so cp copies
    // it to target where the test can read it.
    new ExecuteCsvExtension("Kopieren", null, "cp ${file} " + target.getAbsolutePath(), false)
        .executeCsv(selection, new TableAnalyzerModel(model, new int[] { 0, 1 }));
    // Polls up to 100 times at 50 ms, about five seconds in all, until the copy is non-empty.
    // length stays 0 while the file does not exist yet.
    for (int i = 0; i < 100 && target.length() == 0; i++) {
      Thread.sleep(50);
    }
    // Both the header and the values are quoted, and 1.5 shows up as 2 through the "0" pattern.
    assertEquals(Arrays.asList("\"value\",\"day\"", "\"2\",\"31.01.2024\""), Files.readAllLines(target.toPath()));
  }

  @Test
  public void fileWhosePathHoldsASpaceReachesTheCommandAsOneArgument() throws Exception {
    // The parent folder name contains a space. If the path were split on spaces, cp would get two
    // arguments and the assertion would fail.
    File file = new File(folder.newFolder("mit Leerzeichen"), "export.csv");
    Files.write(file.toPath(), Arrays.asList("\"value\""));
    File target = new File(folder.getRoot(), "copy.csv");
    // Here the template is run directly with an existing file, without the CSV writing step in
    // between.
    new CommandTemplate("cp ${file} " + target.getAbsolutePath()).execute(file);
    for (int i = 0; i < 100 && target.length() == 0; i++) {
      Thread.sleep(50);
    }
    assertEquals(Arrays.asList("\"value\""), Files.readAllLines(target.toPath()));
  }
}
