/*
 * Exports the rows of a table result to a temporary CSV file and runs a configured command
 * template on that file. The table model comes from the table analyzer, either all or only visible
 * columns, and is wrapped so each column is formatted by its attribute's format pattern, then
 * narrowed to the selected rows when any are selected. Object types it applies to are added one by
 * one after construction; a type qualifies only if it allows template persistence and shares at
 * least one type id with that set.
 */
package de.gallanix.cadenza.executecsv;

import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeDescription;
import de.gallanix.cadenza.core.businessobject.UndefinedCadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.selection.ITableResultSelectionModel;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.pro.fileopen.CommandTemplate;
import de.gallanix.cadenza.tableanalyzer.TableAnalyzerModel;
import de.gallanix.cadenza.tableanalyzer.TableAnalyzerTableResult;
import de.gallanix.lfu.sds.client.services.tablemanagement.IExecuteCsvExtension;
import de.gallanix.lib.common.model.table.FormattingTableModel;
import de.gallanix.lib.common.model.table.MapTableModel;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.io.IWriterClosure;
import de.gallanix.lib.tools.csv.CSVFormat;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.text.Format;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.table.TableModel;

public class ExecuteCsvExtension implements IExecuteCsvExtension {

  private final String printName;
  private final String commandTemplate;
  /**
   * Filled through addObjectType after construction; being a set, duplicate ids collapse into one
   * entry.
   */
  private final Set<CadenzaObjectTypeId> typeDescriptions = new HashSet<CadenzaObjectTypeId>();
  private final Icon icon;
  /**
   * Taken from the constructor's printNamesOnly argument; it chooses both the analyzer's column
   * set and the result the format patterns are read from.
   */
  private final boolean visibleColumnsOnly;

  public ExecuteCsvExtension(String printName, Icon icon, String commandTemplate, boolean printNamesOnly) {
    this.printName = printName;
    this.icon = icon;
    this.commandTemplate = commandTemplate;
    this.visibleColumnsOnly = printNamesOnly;
  }

  public String getPrintName() {
    return printName;
  }

  public boolean isApplicableFor(ICadenzaObjectType objectType) {
    if (!objectType.isTemplatePersistenceEnabled()) {
      return false;
    }
    ICadenzaObjectTypeDescription description = objectType.getDescription();
    // Any single matching id is enough, and an empty set matches nothing.
    for (CadenzaObjectTypeId typeId : description.getObjectTypeIds()) {
      if (typeDescriptions.contains(typeId)) {
        return true;
      }
    }
    return false;
  }

  public void executeCsv(ITableResultSelectionModel tableResultSelectionModel, TableAnalyzerModel tableAnalyzerModel)
      throws ExecutionFailedException, PreconditionFailedException {
    final TableModel tableModel = getTableModel(tableAnalyzerModel, tableResultSelectionModel.getTableResult());

    final TableModel selectionTableModel = getTableModelForSelection(tableModel, tableResultSelectionModel.getSelectedRows());

    File file;
    try {
      file = File.createTempFile("export", ".csv");
    }
    catch (IOException e1) {
      throw new ExecutionFailedException(e1);
    }
    // The file is only scheduled for deletion at JVM exit, so it outlives this call and the
    // command run.
    file.deleteOnExit();

    try {
      // The file is fully written before the command runs; I/O failures from either step become
      // ExecutionFailedException.
      IOUtilities.withWriter(file, new IWriterClosure() {
        public void execute(Writer writer) throws IOException {
          new CSVFormat().format(selectionTableModel, true, writer);
        }
      });
      new CommandTemplate(commandTemplate).execute(file);
    }
    catch (IOException e) {
      throw new ExecutionFailedException(e);
    }
    catch (DisyIOException e) {
      throw new ExecutionFailedException(e);
    }
  }

  private TableModel getTableModel(TableAnalyzerModel tableAnalyzerModel, ITableResult tableResult) throws PreconditionFailedException {
    ITableResult result = tableResult;
    TableModel tableModel = tableAnalyzerModel.createResultTableModel(visibleColumnsOnly);
    // When visibleColumnsOnly is set, format patterns are read from a result over the analyzer's
    // result table model instead of from the passed result.
    if (visibleColumnsOnly) {
      result = new TableAnalyzerTableResult(tableAnalyzerModel, new UndefinedCadenzaObjectType(), tableAnalyzerModel.getResultTableModel());
    }
    // One pattern per result column, index for index, from which default formats are derived
    // against the table model.
    String[] formatPatterns = new String[result.getColumnCount()];
    for (int columnIndex = 0; columnIndex < result.getColumnCount(); columnIndex++) {
      formatPatterns[columnIndex] = result.getColumnAttribute(columnIndex).getFormatPattern();
    }
    FormattingTableModel ftm = new FormattingTableModel(tableModel, "");
    Format[] formats = FormattingTableModel.getDefaultFormats(tableModel, formatPatterns);
    ftm.setFormat(formats);
    return ftm;
  }

  private TableModel getTableModelForSelection(TableModel tableModel, final int[] selectedRows) {
    // An empty selection exports every row; otherwise the selected row indices are handed to
    // MapTableModel as its row map.
    if (selectedRows.length == 0) {
      return tableModel;
    }
    return new MapTableModel(tableModel) {
      @Override
      protected int[] getRowMap() {
        return selectedRows;
      }
    };
  }

  public Icon getIcon() {
    return icon;
  }

  /**
   * Adds a type id this extension applies to; isApplicableFor only matches ids added before it is
   * asked.
   */
  public void addObjectType(CadenzaObjectTypeId typeId) {
    typeDescriptions.add(typeId);
  }
}
