/*
 * Checks that a data index label supplied for the second series of a group sits on that series'
 * own chart type. The group mixes a column chart and a plot chart. The single mapped label must
 * point at the series whose first y value is 7.
 */
package de.gallanix.cadenza.diag.mapping.structure;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartDataIndexLabel;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.datasource.DDataIndexLabelDataSource;
import de.gallanix.cadenza.diag.datasource.DTableModelDataSource;
import de.gallanix.cadenza.diag.rendering.labels.MappedChartDataIndexLabel;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.junit.Test;

public class DefaultUnslicedMappingTest {

  /**
   * Returns one label, for row 0 and column 1, and null for every other cell, so exactly one
   * mapped label is expected.
   */
  private static class LabelledDataSource extends DTableModelDataSource implements DDataIndexLabelDataSource {
    LabelledDataSource(TableModel data) {
      super(data, 0, new int[] { 1, 2 });
    }

    public DChartDataIndexLabel[] getChartDataIndexLabelsAt(int row, int column) {
      return row == 0 && column == 1 ? new DChartDataIndexLabel[] { new DChartDataIndexLabel("Au", row, column) } : null;
    }
  }

  @Test
  public void labelOfTheSecondSeriesSitsOnItsOwnChartType() {
    DefaultTableModel table = new DefaultTableModel(new Object[][] {
        { "a", Double.valueOf(3), Double.valueOf(7) }, { "b", Double.valueOf(5), Double.valueOf(8) } },
        new Object[] { "x", "y", "z" });
    DDataSeriesGroup group = new DDataSeriesGroup(new LabelledDataSource(table));
    // Series 0, with values 3 and 5, and series 1, with values 7 and 8, get different chart types.
    // The label must therefore follow its series to the plot chart.
    group.setChartType(DChartType.COLUMN_CHART, new int[] { 0 });
    group.setChartType(DChartType.PLOT_CHART, new int[] { 1 });
    DChart chart = new DChart();
    chart.addDataSeriesGroup(group);

    MappedChartDataIndexLabel[] labels = chart.getBusinessChart().getSitrakaChart().getLabelContainer().getChartDataIndexLabels();

    assertEquals(1, labels.length);
    // The label's series starts with 7, the first value of series 1. A label placed on the
    // column-chart series would read 3 instead.
    assertEquals(7, labels[0].getSitrakaIndex().getSeries().getY(0), 0);
  }
}
