/*
 * Guards automatic value labels against piling up or going missing. Each test builds a chart from
 * a column group or a map group and turns labels on for the series and the chart. It then counts
 * either the labels in a chart's label manager or the entries in AutoLabelMapping's private
 * autoLabels list, read by reflection. Repeating an update must not change these counts.
 */
package de.gallanix.cadenza.diag.mapping;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.sitraka.DBusinessChart;
import de.gallanix.cadenza.diag.sitraka.DMapChart;

import java.lang.reflect.Field;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class AutoLabelMappingTest {

  @Test
  public void updateLeavesNoStaleValueLabelsOnSlicedCharts() {
    DDataSeriesGroup group = SlicedVisualizationTest.columnGroupOfTwoSeries();
    group.getDataSeries(0).getProperties().showChartLabels(true);
    group.getDataSeries(1).getProperties().showChartLabels(true);
    DChart chart = new DChart();
    chart.addDataSeriesGroup(group);
    chart.getChartProperties().showChartLabels(true);
    DBusinessChart first = (DBusinessChart) chart.getSlicedChart().get(0);
    // The count after the chart first sets up its labels is the baseline; two more updates must
    // not add labels to it.
    int labels = first.getChartLabelManager().getNumChartLabels();

    chart.updateAutoLabelMapping();
    chart.updateAutoLabelMapping();

    assertEquals(labels, first.getChartLabelManager().getNumChartLabels());
  }

  @Test
  public void seriesAfterAnUnusedOneGetsValueLabels() {
    DDataSeriesGroup group = SlicedVisualizationTest.columnGroupOfTwoSeries();
    // NO_CHART on series index 0 leaves series 1 as the only drawn series, and the business chart
    // must still end up with 2 labels, so series 1 is not skipped because of the unused series
    // before it.
    group.setChartType(DChartType.NO_CHART, new int[] { 0 });
    group.getDataSeries(1).getProperties().showChartLabels(true);
    DChart chart = new DChart();
    chart.addDataSeriesGroup(group);
    chart.getChartProperties().showChartLabels(true);

    assertEquals(2, chart.getBusinessChart().getSitrakaChart().getChartLabelManager().getNumChartLabels());
  }

  @Test
  public void updatingAMapChartAgainKeepsOnlyItsCurrentLabelsListed() throws Exception {
    DDataSeriesGroup group = MapVisualizationTest.createGroup(
        new DefaultTableModel(new Object[][] { { "a", Double.valueOf(3) } }, new Object[] { "x", "y" }), 3500000);
    group.getDataSeries(0).getProperties().showChartLabels(true);
    DChart chart = new DChart();
    chart.addDataSeriesGroup(group);
    chart.getChartProperties().showChartLabels(true);
    DMapChart mapChart = chart.getMapChartVisualization().getMapChart(0);
    mapChart.getProperties().showChartLabels(true);
    AutoLabelMapping mapping = new AutoLabelMapping(chart);
    // autoLabels is private, so it is read through reflection with setAccessible; renaming that
    // field breaks this test.
    Field field = AutoLabelMapping.class.getDeclaredField("autoLabels");
    field.setAccessible(true);
    mapping.updateProperties(mapChart);
    int listed = ((List) field.get(mapping)).size();

    mapping.updateProperties(mapChart);
    mapping.updateProperties(mapChart);

    // The first update lists one label, and the two further updates must leave the list at that
    // size instead of adding entries again.
    assertEquals(1, listed);
    assertEquals(listed, ((List) field.get(mapping)).size());
  }
}
