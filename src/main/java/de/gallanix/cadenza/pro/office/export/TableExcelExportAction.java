/*
 * Spreadsheet file export action. The base class picks the file and runs the progress dialog, and
 * performExport hands the file and table to OfficeIntegration.
 */
package de.gallanix.cadenza.pro.office.export;

import de.gallanix.cadenza.pro.icon.FileFormatIconResources;
import de.gallanix.cadenza.pro.module.CadenzaProResources;

import java.io.IOException;

import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.util.Ensure;

public class TableExcelExportAction extends AbstractFileTableExportAction {

  public TableExcelExportAction(ITableExportFileChooser fileChooser) {
    super(FileFormatIconResources.EXCEL_ICON, fileChooser);
    Ensure.ensureNotNull(fileChooser);
  }

  @Override
  protected String getDefaultName() {
    return CadenzaProResources.getInstance().getString("OfficeIntegration.Export.ExcelAction.Name");
  }

  @Override
  protected void performExport(TableExportFile tableExportFile, IProgressMonitor monitor)
      throws IOException {
    // Any IOException from writing the workbook goes up to the base class, which shows it in an
    // error dialog.
    getOfficeIntegration().exportExcelFile(
        monitor,
        tableExportFile.getExportFile(),
        tableExportFile.getTableModel());
  }
}
