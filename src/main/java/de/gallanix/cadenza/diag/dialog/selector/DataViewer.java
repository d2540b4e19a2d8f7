/*
 * Shows a DDataSource as a table inside a UserDialog. showDataDialog builds a page whose
 * createContent calls createTableModel, which pairs the row matrix from getTableData with the
 * header from getColumnNames. Both add a leading column for the index values, so each row and the
 * header are one wider than the data column count. The dialog has no cancel button and its header
 * panel is hidden.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.diag.module.VisualizerChartResources;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.dialog.userdialog.buttons.AbstractDialogButtonConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.buttons.IDialogButtonConfiguration;

public class DataViewer {

  /**
   * Header row: slot 0 holds the localized x-column name and slots 1..n hold the column index
   * values, so a source with 3 data columns gives a 4-entry array.
   */
  private static Object[] getColumnNames(final DDataSource dataSource) {
    final int columnCount = dataSource.getDataColumnCount() + 1;
    final Object[] columnIndexValues = new Object[columnCount];
    columnIndexValues[0] = VisualizerChartResources.getInstance().getString(
        "ChartDataViewer.xColumnName"); //$NON-NLS-1$
    for( int column = 0; column < dataSource.getDataColumnCount(); column++ ) {
      columnIndexValues[column + 1] = dataSource.getColumnIndexValue(column);
    }
    return columnIndexValues;
  }

  /**
   * Row matrix of rowCount by data columns plus one; a source with zero rows gives a matrix with
   * no rows, leaving only the header.
   */
  private static Object[][] getTableData(final DDataSource dataSource) {
    final int columnCount = dataSource.getDataColumnCount() + 1;
    final int rowCount = dataSource.getDataRowCount();
    final Object[][] data = new Object[rowCount][columnCount];
    for( int row = 0; row < rowCount; row++ ) {
      data[row][0] = dataSource.getRowIndexValue(row);
      for( int column = 0; column < dataSource.getDataColumnCount(); column++ ) {
        // Each value is boxed as a Double at offset column + 1, keeping index 0 for the row index
        // value set just above.
        data[row][column + 1] = new Double(dataSource.getDataValueAt(row, column));
      }
    }
    return data;
  }

  /**
   * Both header and data are read from the source at call time, so the table shows the source as
   * it is when the dialog content is created.
   */
  private static TableModel createTableModel(final DDataSource dataSource) {
    return new DefaultTableModel(getTableData(dataSource), getColumnNames(dataSource));
  }

  public static void showDataDialog(final Component parentComponent, final DDataSource dataSource) {
    // Turns off the cancel button; all other button settings come from the base configuration.
    final IDialogButtonConfiguration buttonConfiguration = new AbstractDialogButtonConfiguration() {
      @Override
      public boolean isCancelButtonAvailable() {
        return false;
      }
    };
    // The page is built around a new BasicMessage and hands back its default message, unchanged,
    // as the current message.
    final AbstractDialogPage dialogPage = new AbstractDialogPage(new BasicMessage()) {
      @Override
      public IBasicMessage createCurrentMessage() {
        return getDefaultMessage();
      }

      @Override
      public String getTitle() {
        return VisualizerChartResources.getInstance().getString("ChartDataViewer.dialog.title"); //$NON-NLS-1$
      }

      @Override
      public JComponent createContent() {
        return new JScrollPane(new JTable(createTableModel(dataSource)));
      }
    };

    // The configuration hides the header panel for this dialog.
    final UserDialog dialog = new UserDialog(parentComponent, new AbstractDialogConfiguration(
        dialogPage,
        buttonConfiguration) {
      @Override
      public boolean isHeaderPanelVisible() {
        return false;
      }
    });
    dialog.show();
  }
}
