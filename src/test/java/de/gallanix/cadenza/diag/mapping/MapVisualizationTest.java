/*
 * Checks that a chart with two map groups keeps each group's map chart in step with its own data.
 * A value changed in the second group's model must appear in the second map chart's first series.
 * createGroup builds such a group and is also used by AutoLabelMappingTest.
 */
package de.gallanix.cadenza.diag.mapping;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.cadenza.diag.datasource.DTableModelDataSource;
import de.gallanix.cadenza.diag.sitraka.DMapChartVisualization;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class MapVisualizationTest {

  @Test
  public void updateRefillsTheChartOfEveryGroup() {
    DefaultTableModel first = new DefaultTableModel(new Object[][] { { "a", Double.valueOf(3) } }, new Object[] { "x", "y" });
    DefaultTableModel second = new DefaultTableModel(new Object[][] { { "a", Double.valueOf(4) } }, new Object[] { "x", "y" });
    DChart chart = new DChart();
    chart.addDataSeriesGroup(createGroup(first, 3500000));
    chart.addDataSeriesGroup(createGroup(second, 3520000));
    DMapChartVisualization visualization = chart.getMapChartVisualization();

    // Only the second model changes, after the visualization exists, so the check passes only if
    // the update reaches the chart at index 1 and not just the first one.
    second.setValueAt(Double.valueOf(9), 0, 1);

    // A delta of 0 demands exactly 9 at the first point of series 0.
    assertEquals(9, visualization.getMapChart(1).getDataView(0).getSeries(0).getY(0), 0);
  }

  static DDataSeriesGroup createGroup(DefaultTableModel data, double east) {
    // A single row of two Double values, used below as columns 0 and 1 of the geo reference; only
    // the first value differs between groups.
    DefaultTableModel place = new DefaultTableModel(new Object[][] { { Double.valueOf(east), Double.valueOf(5400000) } },
        new Object[] { "Rechts", "Hoch" }) {
      // DefaultTableModel otherwise reports Object for every column, so this model declares both
      // columns as Double.
      @Override
      public Class<?> getColumnClass(int column) {
        return Double.class;
      }
    };
    // Column 0 is passed as the single index and column 1 as the only array entry; the first test
    // reads the changed column 1 value back as series 0.
    DTableModelDataSource source = new DTableModelDataSource(data, 0, new int[] { 1 });
    source.setGeoReference(place, 0, 1, DGeoReference.GLOBAL);
    DDataSeriesGroup group = new DDataSeriesGroup(source);
    group.setChartType(DChartType.COLUMN_CHART);
    return group;
  }
}
