/*
 * Holds, in final fields, a target file and the table model to write into it.
 */
package de.gallanix.cadenza.pro.office.export;

import java.io.File;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public class TableExportFile {

  private final TableModel tableModel;
  private final File file;

  public TableExportFile(File file, TableModel tableModel) {
    // Both values are checked before either is assigned.
    Ensure.ensureNotNull(tableModel);
    Ensure.ensureNotNull(file);
    this.file = file;
    this.tableModel = tableModel;
  }

  public TableModel getTableModel() {
    return tableModel;
  }

  public File getExportFile() {
    return file;
  }

}
