/*
 * Holds an editable copy of a map chart's settings for a dialog. The constructor reads the geo
 * references, legend visibility, chart-label visibility, chart area properties and scale overrun
 * configuration from a DChart. The setters change only this model. Nothing reaches a chart until
 * applyChanges writes every value back, so a cancelled dialog can drop the model without touching
 * the chart. The geo reference and chart area parts are delegated to their own presentation
 * models, which get their own applyChanges calls.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts.presentation;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.properties.ScaleOverrunConfiguration;

import net.gallanix.commons.core.util.Ensure;

public class MapChartPresentationModel {

  private final GeoReferencePresentationModel geoReferencePresentationModel;
  private boolean seriesInLegendVisible;
  private boolean chartLabelsVisible;
  private final ChartAreaPresentationModel chartAreaPresentationModel;
  private ScaleOverrunConfiguration scaleOverrunConfiguration;

  /**
   * Takes a snapshot of the chart. Later edits to the chart itself are not reflected here, and
   * edits here stay local until applyChanges.
   */
  public MapChartPresentationModel(DChart chart) {
    this.geoReferencePresentationModel = new GeoReferencePresentationModel(chart.getLocations());
    this.seriesInLegendVisible = chart.getLegendProperties().isVisible();
    this.chartLabelsVisible = chart.getChartProperties().showsChartLabels();
    this.chartAreaPresentationModel = new ChartAreaPresentationModel(
        chart.getChartAreaProperties());
    this.scaleOverrunConfiguration = chart.getChartProperties().getScaleOverrunConfiguration();
  }

  public GeoReferencePresentationModel getGeoReferencePresentationModel() {
    return geoReferencePresentationModel;
  }

  public void setSeriesInLegendVisible(boolean seriesInLegendVisible) {
    this.seriesInLegendVisible = seriesInLegendVisible;
  }

  public boolean isSeriesInLegendVisible() {
    return seriesInLegendVisible;
  }

  public void setChartLabelsVisible(boolean chartLabelsVisible) {
    this.chartLabelsVisible = chartLabelsVisible;
  }

  public boolean isChartLabelsVisible() {
    return chartLabelsVisible;
  }

  public ChartAreaPresentationModel getChartAreaPresentationModel() {
    return chartAreaPresentationModel;
  }

  public ScaleOverrunConfiguration getScaleOverrunConfiguration() {
    return scaleOverrunConfiguration;
  }

  /**
   * Null is rejected through Ensure, so an explicit set can never clear the configuration. The
   * constructor copies whatever the chart returned without this check.
   */
  public void setScaleOverrunConfiguration(
      ScaleOverrunConfiguration scaleOverrunConfiguration) {
    Ensure.ensureArgumentNotNull(scaleOverrunConfiguration);
    this.scaleOverrunConfiguration = scaleOverrunConfiguration;
  }

  /**
   * Writes all five settings into the given chart, the same parts the constructor read. The
   * sub-models are passed the chart's current locations and chart area properties, so they update
   * those objects in place.
   */
  public void applyChanges(DChart chart) {
    geoReferencePresentationModel.applyChanges(chart.getLocations());
    chart.getLegendProperties().setVisible(seriesInLegendVisible);
    chart.getChartProperties().showChartLabels(chartLabelsVisible);
    chartAreaPresentationModel.applyChanges(chart.getChartAreaProperties());
    chart.getChartProperties().setScaleOverrunConfiguration(scaleOverrunConfiguration);
  }
}
