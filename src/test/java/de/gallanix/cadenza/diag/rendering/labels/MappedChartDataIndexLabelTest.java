/*
 * Checks that a mapped label pointing at a series of a chart data view is visible when that series
 * is shown. The data model holds one series with one point.
 */
package de.gallanix.cadenza.diag.rendering.labels;

import static org.junit.Assert.assertTrue;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCDataIndex;

import de.gallanix.cadenza.diag.DChartDataIndexLabel;

import org.junit.Test;

public class MappedChartDataIndexLabelTest {

  @Test
  public void labelOnAShownSeriesIsVisible() {
    ChartDataView view = new ChartDataView();
    view.setDataSource(new ChartDataModel() {
      public double[] getXSeries(int index) {
        return new double[] { 1 };
      }

      public double[] getYSeries(int index) {
        return new double[] { 4 };
      }

      public int getNumSeries() {
        return 1;
      }
    });
    // The last constructor argument is null, so visibility here has to follow from the label and
    // its data index alone.
    MappedChartDataIndexLabel label = new MappedChartDataIndexLabel(
        new DChartDataIndexLabel("Au", 0, 0), new JCDataIndex(0, view.getSeries(0)), null);

    assertTrue(label.isVisible());
  }
}
