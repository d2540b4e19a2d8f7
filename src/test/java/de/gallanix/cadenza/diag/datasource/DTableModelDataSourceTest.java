/*
 * Checks that a table-model data source turns a whole-table change of its model into exactly one
 * data event of type ALL for its listeners.
 */
package de.gallanix.cadenza.diag.datasource;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.diag.datasource.event.ChartDataSourceDataEventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class DTableModelDataSourceTest {

  @Test
  public void allDataChangedIsReportedAsAll() {
    DefaultTableModel table = new DefaultTableModel(new Object[][] { { "a", Double.valueOf(1) } },
        new Object[] { "x", "y" });
    DTableModelDataSource source = new DTableModelDataSource(table, 0, new int[] { 1 });
    final List<ChartDataSourceDataEventType> types = new ArrayList<ChartDataSourceDataEventType>();
    source.addDataListener(new DDataListener() {
      public void dataChanged(DDataEvent evt) {
        types.add(evt.getEventType());
      }
    });

    // The row is added straight to the data vector, which fires no table event. The only
    // notification the source sees is fireTableDataChanged on the next line.
    table.getDataVector().add(new Vector<Object>(Arrays.asList("b", Double.valueOf(2))));
    table.fireTableDataChanged();

    // Exactly one event is allowed, so the source must not also report separate row events for the
    // same change.
    assertEquals(1, types.size());
    assertEquals(ChartDataSourceDataEventType.ALL, types.get(0));
  }
}
