/*
 * Checks that the maximum data value leaves out cells equal to the hole value. With values 1, 5
 * and 3 the maximum is 5. Once 5 is set as the hole value, the maximum becomes 3.
 */
package de.gallanix.cadenza.diag.datasource;

import static org.junit.Assert.assertEquals;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class DDataManagerTest {

  @Test
  public void maximumLeavesOutCellsThatBecomeHoles() throws Exception {
    DefaultTableModel table = new DefaultTableModel(new Object[][] {
        { "a", Double.valueOf(1) }, { "b", Double.valueOf(5) }, { "c", Double.valueOf(3) } },
        new Object[] { "x", "y" });
    DDataManager manager = new DDataManager();
    manager.setDataSource(new DTableModelDataSource(table, 0, new int[] { 1 }));
    assertEquals(5, manager.getMaxDataValue(), 0);

    manager.setHoleValue(5);

    assertEquals(3, manager.getMaxDataValue(), 0);
  }
}
