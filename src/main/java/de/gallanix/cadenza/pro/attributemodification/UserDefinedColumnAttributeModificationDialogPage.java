/*
 * Dialog page that lets the user edit attribute settings in a table with one row per column
 * attribute modification row. The constructor keeps the given row objects in its own list.
 * createContent builds a column-based table model over that list and wraps it in a SmartTable
 * configured with the model's per-column view settings. Edits in the table are written into the
 * same row objects the caller passed in, so the caller reads or applies them from those rows
 * afterwards.
 */
package de.gallanix.cadenza.pro.attributemodification;

import de.gallanix.cadenza.pro.attributemodification.table.ColumnAttributeModificationRow;
import de.gallanix.cadenza.pro.attributemodification.table.ColumnBasedTableModel;
import de.gallanix.cadenza.pro.attributemodification.table.ITableModelColumn;
import de.gallanix.cadenza.pro.attributemodification.table.IViewConfiguredTableModel;
import de.gallanix.cadenza.pro.attributemodification.table.PrintNameModificationColumn;
import de.gallanix.cadenza.pro.attributemodification.table.VisibilityModificationColumn;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.smarttable.SmartTable;

public class UserDefinedColumnAttributeModificationDialogPage extends AbstractDialogPage {

  private final List<ColumnAttributeModificationRow> modificationRows = new ArrayList<>();

  public UserDefinedColumnAttributeModificationDialogPage(
      ColumnAttributeModificationRow... modificationRows) {
    super(new BasicMessage("Bitte nehmen Sie die gewünschten Attributeinstellungen vor."));
    // The rows are copied into the page's list, so later changes to the caller's array do not
    // change what is shown. An empty argument gives an empty table.
    for (ColumnAttributeModificationRow row : modificationRows) {
      this.modificationRows.add(row);
    }
  }

  @Override
  public IBasicMessage createCurrentMessage() {
    return getDefaultMessage();
  }

  @Override
  public JComponent createContent() {
    List<ITableModelColumn<ColumnAttributeModificationRow>> columns = createTableColumns();
    IViewConfiguredTableModel modificationTableModel = new ColumnBasedTableModel<>(modificationRows,
        columns);
    SmartTable modificationTable = new SmartTable(
        modificationTableModel,
        modificationTableModel.getColumnViewSettings());
    return modificationTable.getContent();
  }

  /**
   * The order of adds fixes the table columns: the print name is at index 0 and visibility at
   * index 1.
   */
  private List<ITableModelColumn<ColumnAttributeModificationRow>> createTableColumns() {
    List<ITableModelColumn<ColumnAttributeModificationRow>> columns = new ArrayList<>();
    columns.add(new PrintNameModificationColumn());
    columns.add(new VisibilityModificationColumn());
    return columns;
  }

  @Override
  public String getTitle() {
    return "Attributeigenschaften";
  }

}
