/*
 * Shows a string's characters as four-digit hexadecimal code units in a ten-column table on a
 * fold-out page. createContent puts a label above a SmartTable whose anonymous model reads
 * textValue directly. Cell (row, column) maps to character index row * 10 + column, and cells past
 * the end of the string are null.
 */
package de.gallanix.lib.gui.table;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.swing.dialog.foldout.AbstractFoldOutPage;
import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;
import net.gallanix.commons.swing.smarttable.SmartTable;
import net.gallanix.commons.swing.smarttable.columnsettings.StringTableColumnSettings;

public class CellValueDetailsPage extends AbstractFoldOutPage {

  private static final int COLUMN_COUNT = 10;

  private final String textValue;

  public CellValueDetailsPage(String textValue) {
    // A null text is stored as empty so the model can call length() and charAt() without checks;
    // an empty string gives zero rows.
    this.textValue = textValue == null ? "" : textValue; //$NON-NLS-1$
  }

  @Override
  public void requestFocus() {
    // do nothing
  }

  @Override
  protected JComponent createContent() {
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(new JLabel("Hex-Codes:"), BorderLayout.NORTH); //$NON-NLS-1$
    ITableColumnViewSettings[] tableColumnViewSettings = new ITableColumnViewSettings[COLUMN_COUNT];
    for (int i = 0; i < tableColumnViewSettings.length; i++) {
      tableColumnViewSettings[i] = new StringTableColumnSettings(4);
    }
    panel.add(new SmartTable(createHexTableModel(), tableColumnViewSettings).getContent());
    return panel;
  }

  private TableModel createHexTableModel() {
    return new AbstractTableModel() {
      public String getColumnName(int column) {
        return String.valueOf(column + 1);
      }

      public Object getValueAt(int row, int column) {
        // Cells are filled row by row, e.g. row 2, column 3 reads character index 23.
        int index = row * COLUMN_COUNT + column;
        if (index >= textValue.length()) {
          return null;
        }
        char ch = textValue.charAt(index);
        return getHexRepresentation(ch);
      }

      public int getRowCount() {
        // Rounds up so a partial last row is kept, e.g. 23 characters give ceil(2.3) = 3 rows, the
        // last holding 3 values and 7 null cells; the literal 10.0 matches COLUMN_COUNT.
        return (int) Math.ceil(textValue.length() / 10.0);
      }

      public int getColumnCount() {
        return COLUMN_COUNT;
      }
    };
  }

  private static String getHexRepresentation(char ch) {
    // toString gives lowercase digits without padding, so the loop left-pads to four, e.g. 'A'
    // (65) becomes "41" and then "0041"; a char is at most 0xffff, so the result never exceeds
    // four digits.
    String string = Integer.toString(ch, 16);
    while (string.length() < 4) {
      string = '0' + string;
    }
    return string;
  }
}
