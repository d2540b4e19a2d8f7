package de.gallanix.cadenza.executecsv;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.core.businessobject.UndefinedCadenzaObjectType;
import de.gallanix.cadenza.core.result.selection.TableResultSelectionModel;
import de.gallanix.cadenza.tableanalyzer.TableAnalyzerModel;
import de.gallanix.cadenza.tableanalyzer.TableAnalyzerTableResult;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/** Writes the selected rows of the visible columns as CSV and hands the file to the command. */
public class ExecuteCsvExtensionTest {

  @Test
  public void passesCsvOfSelectedRowsToCommand() throws Exception {
    DefaultTableModel table = new DefaultTableModel(
        new Object[][] { { "Blei", "mg/kg", "4" }, { "Zink", "mg/kg", "7" }, { "Nitrat", "mg/l", "12" } },
        new Object[] { "Stoff", "Einheit", "Wert" });
    TableAnalyzerModel analyzerModel = new TableAnalyzerModel(table, new int[] { 0, 2 });
    TableResultSelectionModel selection = new TableResultSelectionModel() {
      {
        setSelectedRows(new int[] { 0, 2 });
      }
    };
    selection.setTableResult(new TableAnalyzerTableResult(analyzerModel, new UndefinedCadenzaObjectType(), table));
    File target = new File(Files.createTempDirectory("executecsv").toFile(), "out.csv");
    target.deleteOnExit();

    new ExecuteCsvExtension("CSV", null, "cp ${file} " + target.getPath(), true).executeCsv(selection, analyzerModel);

    // the command runs in its own process
    String expected = "\"Stoff\",\"Wert\"\n\"Blei\",\"4\"\n\"Nitrat\",\"12\"\n";
    String csv = "";
    for (int i = 0; i < 100 && !csv.equals(expected); i++) {
      Thread.sleep(50);
      csv = target.exists() ? new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8) : "";
    }
    assertEquals(expected, csv);
  }
}
