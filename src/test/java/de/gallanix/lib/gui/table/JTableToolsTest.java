/*
 * Sizes a table whose view hides a model column and checks that neither sizing call changes the
 * column set.
 */
package de.gallanix.lib.gui.table;

import static org.junit.Assert.assertEquals;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class JTableToolsTest {

  @Test
  public void sizesATableWithAHiddenColumn() {
    final JTable table = new JTable(new DefaultTableModel(new Object[][] { { "a", "bb", "ccc" } },
        new Object[] { "A", "B", "C" }));
    // After this, the model still has three columns but the view shows two, so column C has view
    // index 1 and model index 2.
    table.removeColumn(table.getColumnModel().getColumn(1));
    JTableTools.setPreferredCellSizes(table);
    JTableTools.setColumnsMaximumPreferredWidth(table, 10);
    // Both calls must finish without an exception and leave the two visible columns in place.
    assertEquals(2, table.getColumnModel().getColumnCount());
  }
}
