/*
 * CSV file export action. The base class picks the file and runs the progress dialog, and this
 * class passes the chosen file and table to OfficeIntegration.
 */
package de.gallanix.cadenza.pro.office.export;

import de.gallanix.cadenza.pro.icon.FileFormatIconResources;
import de.gallanix.cadenza.pro.module.CadenzaProResources;

import java.io.IOException;

import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.util.Ensure;

public class TableCSVExportAction extends AbstractFileTableExportAction {

  public TableCSVExportAction(ITableExportFileChooser fileChooser) {
    super(FileFormatIconResources.CSV_ICON, fileChooser);
    Ensure.ensureNotNull(fileChooser);
  }

  @Override
  protected String getDefaultName() {
    return CadenzaProResources.getInstance().getString("OfficeIntegration.Export.CSVAction.Name");
  }

  @Override
  protected void performExport(TableExportFile tableExportFile, IProgressMonitor monitor)
      throws IOException {
    // Uses the three-argument overload, so the separator is a comma and the delimiter a double
    // quote.
    getOfficeIntegration().exportCSVFile(
        monitor,
        tableExportFile.getExportFile(),
        tableExportFile.getTableModel());
  }
}
