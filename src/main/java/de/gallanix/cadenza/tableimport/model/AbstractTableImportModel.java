/*
 * Loads a table from the file chosen in the file model, through the reader a subclass supplies in
 * createImportTableModel. It checks the result against the configuration's minimum column count
 * and rejects empty tables. importTable keeps either the table or an error message. After it
 * returns normally, exactly one of getTableModel and getImportErrorMessage is non-null. Every call
 * fires one change event, so listeners can read whichever result applies.
 */
package de.gallanix.cadenza.tableimport.model;

import de.gallanix.lib.io.IOUtilities;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.io.FileModel;
import net.gallanix.commons.core.message.IMessage;
import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractTableImportModel extends AbstractChangeableModel {

  private DefaultTableModel tableModel;
  private final TableImportConfiguration configuration;
  private final FileModel fileModel = new FileModel();
  private IMessage importErrorMessage;

  public AbstractTableImportModel(TableImportConfiguration configuration) {
    Ensure.ensureArgumentNotNull(configuration);
    this.configuration = configuration;
  }

  /**
   * Returns the same object as getTableModel, typed as DefaultTableModel.
   */
  @Deprecated
  public DefaultTableModel getDefaultTableModel() {
    return tableModel;
  }

  public TableModel getTableModel() {
    return tableModel;
  }

  public FileModel getFileModel() {
    return fileModel;
  }

  public TableImportConfiguration getConfiguration() {
    return configuration;
  }

  public final void importTable() {
    // Clearing both results first means a failed import never leaves an earlier table visible.
    tableModel = null;
    importErrorMessage = null;
    FileInputStream inputStream = null;
    try {
      if (getFileModel().getValue() == null) {
        importErrorMessage = new Message("Es wurde keine Datei ausgewählt. Bitte wählen Sie eine Datei aus.", MessageType.ERROR);
        return;
      }
      inputStream = new FileInputStream(getFileModel().getValue());
      final DefaultTableModel defaultTableModel = createImportTableModel(inputStream);
      // For example, with a minimum of 3, a file that yields 2 columns is rejected and no table is
      // kept.
      if (defaultTableModel.getColumnCount() < getConfiguration().getMinColumnCount()) {
        importErrorMessage = new Message("Die Tabelle in der Importdatei hat weniger als "
            + getConfiguration().getMinColumnCount() + " Spalten.", MessageType.ERROR);
        return;
      }
      // A table that has columns but no data rows is treated as an error too.
      if (defaultTableModel.getRowCount() == 0) {
        importErrorMessage = new Message("Die Tabelle in der Importdatei enthält entweder keine Spaltenüberschriften oder keine Datenzeilen.", MessageType.ERROR);
        return;
      }
      tableModel = defaultTableModel;
    }
    catch (IOException e) {
      // The file value is non-null here, because the null case returns before any stream is
      // opened.
      importErrorMessage = new Message(MessageFormat.format("Fehler beim Lesen aus der Datei {0}.", getFileModel().getValue().getAbsolutePath()), e);
      return;
    }
    catch (TableImportException e) {
      importErrorMessage = new Message(MessageFormat.format("Fehler beim Import aus der Datei {0}.", getFileModel().getValue().getAbsolutePath()), e);
      return;
    }
    finally {
      // This runs on every path, including the early returns, so listeners are also told about
      // error results. When no file was chosen, inputStream is still null at this point.
      IOUtilities.close(inputStream);
      fireChangeEvent();
    }
  }

  /**
   * Implementations read from the stream but leave closing it to importTable.
   */
  protected abstract DefaultTableModel createImportTableModel(InputStream inputStream) throws IOException, TableImportException;

  public abstract DecimalSeparator getDecimalSeparator();

  public abstract TableImportType getType();
  
  public IMessage getImportErrorMessage() {
    return importErrorMessage;
  }
}
