/*
 * Answers a click on a table cell by opening a fold-out dialog with only an OK button. The cell's
 * text, as the column renderer would display it, goes both to a CellValueDialogPage as the main
 * page and to a CellValueDetailsPage as the hex fold-out. The column name and zero-based row index
 * are passed on for the dialog's message.
 */
package de.gallanix.lib.gui.table;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import net.gallanix.commons.swing.dialog.foldout.AbstractFoldOutDialogConfiguration;
import net.gallanix.commons.swing.dialog.foldout.FoldOutDialog;
import net.gallanix.commons.swing.dialog.foldout.IFoldOutPage;
import net.gallanix.commons.swing.dialog.userdialog.buttons.DialogButtonConfigurationFactory;

/**
 * Opens a dialog showing a cell's text plus a hex fold-out; reports a click on a cell as handled.
 */
public class DisplayCellClickHandler implements ICellClickHandler {
  public boolean clickPerformed(JTable table, int row, int column) {
    // Negative indices mean the click hit no cell; returning false leaves the click unhandled.
    if (row < 0 || column < 0) {
      return false;
    }
    String stringValue = getTableDisplayValue(table, row, column);
    showDialog(table, stringValue, row, table.getColumnName(column));
    return true;
  }

  private String getTableDisplayValue(JTable table, int row, int column) {
    TableColumn tableColumn = table.getColumnModel().getColumn(column);
    // TableColumn.getCellRenderer returns only a renderer set on the column itself, and null when
    // the table's default renderer is in use.
    TableCellRenderer renderer = tableColumn.getCellRenderer();
    if (renderer != null) {
      Component rendererComponent = renderer.getTableCellRendererComponent(
          table,
          table.getValueAt(row, column),
          false,
          false,
          row,
          column);
      // Only a JLabel-based renderer yields displayed text; other components fall back to the raw
      // model value.
      if (rendererComponent instanceof JLabel) {
        return ((JLabel) rendererComponent).getText();
      }
    }
    // String.valueOf turns a null cell value into the text "null".
    return String.valueOf(table.getValueAt(row, column));
  };

  private static void showDialog(
      JComponent parentComponent,
      String textValue,
      int row,
      String columnName) {
    CellValueDialogPage dialogPage = new CellValueDialogPage(textValue, row, columnName);
    IFoldOutPage detailsPage = new CellValueDetailsPage(textValue);
    FoldOutDialog dialog = new FoldOutDialog(
        parentComponent,
        new AbstractFoldOutDialogConfiguration<CellValueDialogPage>(
            dialogPage,
            detailsPage,
            DialogButtonConfigurationFactory.createOnlyOkay()) {
          // nothing to override
        });
    dialog.show();
  }

}
