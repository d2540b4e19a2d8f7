/*
 * Checks that updating a chart's visualization keeps the same first sliced chart object when one
 * series of the group is switched to NO_CHART. It also builds the two-series column-chart group
 * used for this.
 */
package de.gallanix.cadenza.diag.mapping;

import static org.junit.Assert.assertSame;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.datasource.DTableModelDataSource;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class SlicedVisualizationTest {

  @Test
  public void updateKeepsTheChartsWhenASeriesIsNotUsed() {
    DDataSeriesGroup group = columnGroupOfTwoSeries();
    // Only series 1 is set to NO_CHART, and series 0 stays a column chart. assertSame below
    // demands the very same object after the update, not an equal one.
    group.setChartType(DChartType.NO_CHART, new int[] { 1 });
    DChart chart = new DChart();
    chart.addDataSeriesGroup(group);
    Object first = chart.getSlicedChart().get(0);

    chart.updateVisualization();

    assertSame(first, chart.getSlicedChart().get(0));
  }

  /** A column chart group of two series over two rows, shared by the tests of the mapping. */
  static DDataSeriesGroup columnGroupOfTwoSeries() {
    // Column 0 holds the row labels, and columns 1 and 2 hold the two series of two rows each.
    DefaultTableModel table = new DefaultTableModel(new Object[][] {
        { "a", Double.valueOf(3), Double.valueOf(1) }, { "b", Double.valueOf(5), Double.valueOf(2) } },
        new Object[] { "x", "y", "z" });
    DDataSeriesGroup group = new DDataSeriesGroup(new DTableModelDataSource(table, 0, new int[] { 1, 2 }));
    group.setChartType(DChartType.COLUMN_CHART);
    return group;
  }
}
