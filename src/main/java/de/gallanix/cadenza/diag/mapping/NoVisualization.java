/*
 * Null-object visualization used when a chart has no visual form: it is built without a DChart,
 * reports type NONE, returns false from updateVisualization and an empty chart array, and every
 * other operation does nothing.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.ChartDataViewSeries;

import de.gallanix.cadenza.diag.mapping.util.IVisualizedChart;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.sitraka.DMinMaxRegion;

public class NoVisualization extends Visualization {

  public NoVisualization() {
    super(null);
  }

  @Override
  public DChartVisualizationType getType() {
    return DChartVisualizationType.NONE;
  }

  @Override
  public void dispose() {
  }

  @Override
  public void startVisualization() {
  }

  /**
   * Reports false because nothing is ever updated.
   */
  @Override
  public boolean updateVisualization() {
    return false;
  }

  @Override
  public void mapHeaderProperties() {
  }

  @Override
  public void mapFooterProperties() {
  }

  @Override
  public void mapLegendProperties() {
  }

  @Override
  public void mapChartProperties() {
  }

  @Override
  public void mapChartAreaProperties() {
  }

  @Override
  public void setVisualizedChartsBatched(boolean batched) {
  }

  @Override
  public void disableAllMinMaxRegions() {
  }

  @Override
  public void disableMinMaxRegion(ChartDataViewSeries sitrakaSeries) {
  }

  @Override
  public void enableMinMaxRegion(DMinMaxRegion mmr) {
  }

  @Override
  public void dropVisualizedCharts() {
  }

  /**
   * Returns a new empty array rather than null, so callers can loop over the result without a
   * check.
   */
  @Override
  public IVisualizedChart[] getVisualizedCharts() {
    return new IVisualizedChart[0];
  }
}
