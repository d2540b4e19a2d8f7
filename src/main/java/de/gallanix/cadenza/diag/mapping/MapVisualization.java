/*
 * Builds and refreshes the map form of a DChart: a set of DMapChart instances, one per geo
 * coordinate, kept in a DMapChartVisualization together with a legend chart. startVisualization
 * first requires every data series group to carry a geo reference. It then either fills one
 * unsliced chart per GLOBAL group or assembles one sliced chart per coordinate set from
 * DGeoCoordinateCollector, registering each coordinate in the chart's DLocations and applying its
 * properties. updateVisualization refills the existing charts under the update lock, but disposes
 * and restarts everything when the collected coordinates no longer match the charts. The legend
 * chart is built after the map charts and refreshed after every in-place update.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.ChartDataViewSeries;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DDiagRuntimeException;
import de.gallanix.cadenza.diag.DLocations;
import de.gallanix.cadenza.diag.DMapChartProperties;
import de.gallanix.cadenza.diag.VisualizationException;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.cadenza.diag.mapping.util.IVisualizedChart;
import de.gallanix.cadenza.diag.mapping.util.MapChartVisualizedChart;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.sitraka.DMapChart;
import de.gallanix.cadenza.diag.sitraka.DMapChartVisualization;
import de.gallanix.cadenza.diag.sitraka.DMinMaxRegion;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;
import de.gallanix.cadenza.diag.util.DGeoCoordinateCollector;
import de.gallanix.cadenza.diag.util.DGeoCoordinateSet;
import de.gallanix.cadenza.diag.util.DGroupSeriesCollection;

import java.util.Iterator;

/**
 * Map visualization with one DMapChart per geo coordinate plus one legend chart. With a global geo
 * reference each group of geo reference type GLOBAL yields an unsliced chart; otherwise the data is
 * split into sets per coordinate and each set yields a sliced chart.
 */
public class MapVisualization extends Visualization {

  /**
   * Holds the map charts and the legend chart; dropVisualizedCharts replaces it with a new
   * instance, so a reference taken earlier from getChartVisualization no longer reflects the
   * charts in use.
   */
  private DMapChartVisualization chartVisualization;

  public MapVisualization(DChart chart) {
    super(chart);
    chartVisualization = new DMapChartVisualization(chart);
  }

  private DLocations getLocations() {
    return chart.getLocations();
  }

  public DMapChart getLegendChart() {
    return chartVisualization.getLegendChart();
  }

  private void initLegendChart() {
    chartVisualization.setLegendChart(createLegendChart());
  }

  /**
   * Builds a new legend chart without storing it. In the global case it mirrors the unsliced chart
   * of group 0, so at least one group must exist. Otherwise a dummy set gets one entry per group
   * index i, each with 0 as second argument; for three groups that is (0,0), (1,0), (2,0), and the
   * sliced assembly draws from every group.
   */
  public DMapChart createLegendChart() {
    DMapChart legendChart = new DMapChart(chart, true);
    if (chart.hasGlobalGeoReference()) {
      clearSitrakaChart(legendChart);
      chart.getDataSeriesGroup(0).getMapping().createUnslicedChart(legendChart, false);
    } else {
      DGeoCoordinateSet dummySet = new DGeoCoordinateSet();
      for (int i = 0; i < chart.getDataSeriesGroupCount(); i++) {
        dummySet.add(i, 0);
      }
      assembleChartWithSlicedSource(legendChart, dummySet, false);
    }
    // Any chart labels the mapping added are removed, so the legend chart carries none.
    if (legendChart.getChartLabelManager().getNumChartLabels() > 0) {
      legendChart.getChartLabelManager().removeAllChartLabels();
    }

    return legendChart;
  }

  /**
   * Refills the legend chart already stored by initLegendChart in place rather than creating a new
   * one, so it must not be called before startVisualization. Batched mode is on during the refill
   * so the chart is not redrawn in a half-rebuilt state.
   */
  private void updateLegendChart() {
    if (chart.hasGlobalGeoReference()) {
      DMapChart legendChart = chartVisualization.getLegendChart();
      legendChart.setBatched(true);
      clearSitrakaChart(legendChart);
      chart.getDataSeriesGroup(0).getMapping().createUnslicedChart(legendChart, false);
      legendChart.setBatched(false);
    } else {
      DGeoCoordinateSet dummySet = new DGeoCoordinateSet();
      for (int i = 0; i < chart.getDataSeriesGroupCount(); i++) {
        dummySet.add(i, 0);
      }
      DMapChart legendChart = chartVisualization.getLegendChart();
      legendChart.setBatched(true);
      assembleChartWithSlicedSource(legendChart, dummySet, false);
      legendChart.setBatched(false);
    }
  }




  /**
   * Fails with VisualizationException naming the first group index without a geo reference, before
   * any chart is created. In the global branch only GLOBAL groups yield charts, each placed at the
   * group's first geo coordinate. In the sliced branch an IllegalArgumentException from the
   * collector or the assembly is rethrown as VisualizationException with the same message. Both
   * branches build the legend and pick the min/max defining chart only after all map charts are
   * registered.
   */
  @Override
  public void startVisualization() {
    for (int i = 0; i < chart.getDataSeriesGroupCount(); i++) {
      if (!chart.getDataSeriesGroup(i).getDataManager().hasGeoReference()) {
        throw new VisualizationException("MapChart cannot be created. DataSeriesGroup #" + i + " does not have a GeoReference.");
      }
    }
    if (chart.hasGlobalGeoReference()) {
      for (int i = 0; i < chart.getDataSeriesGroupCount(); i++) {
        DDataSeriesGroup dataSeriesGroup = chart.getDataSeriesGroup(i);
        if (dataSeriesGroup.getDataManager().getGeoReferenceType() == DGeoReference.GLOBAL) {
          DGeoCoordinate coordinate = dataSeriesGroup.getDataManager().getGeoCoordinate(0);
          DMapChart mapChart = new DMapChart(chart);
          clearSitrakaChart(mapChart);
          dataSeriesGroup.getMapping().createUnslicedChart(mapChart, false);

          mapChart.setGeoCoordinate(coordinate);
          chartVisualization.addMapChart(mapChart);
          // A coordinate is registered once, so two groups at the same coordinate share one
          // DLocations entry and its properties.
          if (!getLocations().contains(coordinate)) {
            getLocations().addLocation(coordinate);
          }
          // Runs after the coordinate is set and registered, because attachVisualProperties looks
          // the properties up by the chart's coordinate.
          attachVisualProperties(mapChart);
        }
      }
      initLegendChart();
      chartVisualization.initMinMaxDefiningChart();
    } else {
      try {
        DGeoCoordinateCollector geoCollector = new DGeoCoordinateCollector(chart);
        Iterator enumeration = geoCollector.iterator();
        while (enumeration.hasNext()) {
          DMapChart mapChart = new DMapChart(chart);
          // Each set carries its coordinate, the group series to draw and a reference value.
          DGeoCoordinateSet geoSet = (DGeoCoordinateSet) enumeration.next();
          assembleChartWithSlicedSource(mapChart, geoSet, false);
          DGeoCoordinate coordinate = geoSet.getGeoCoordinate();

          mapChart.setGeoCoordinate(coordinate);
          chartVisualization.addMapChart(mapChart);
          if (!getLocations().contains(coordinate)) {
            getLocations().addLocation(coordinate);
          }
          // Stores the set's pie reference value in the location properties; the location exists
          // because it was added just above.
          getLocations().getMapChartProperties(coordinate).setPieReferenceValue(geoSet.getReferenceValue());
          attachVisualProperties(mapChart);
        }
        initLegendChart();
        chartVisualization.initMinMaxDefiningChart();
      } catch (IllegalArgumentException exception) {
        throw new VisualizationException(exception.getMessage());
      }
    }
  }

  private boolean isCoordinateVisualized(DGeoCoordinate coordinate) {
    return chartVisualization.isCoordinateVisualized(coordinate);
  }

  /**
   * Reports whether the existing charts can be refilled in place: every coordinate the collector
   * yields must already have a chart, and the counts must match. Example: with charts for A and B,
   * data yielding A, B and C fails at C; data yielding only A passes the loop but 1 differs from
   * 2, so the result is false.
   */
  private boolean legalUpdate() {
    try {
      DGeoCoordinateCollector geoCollector = new DGeoCoordinateCollector(chart);
      Iterator enumeration = geoCollector.iterator();
      while (enumeration.hasNext()) {
        DGeoCoordinateSet geoSet = (DGeoCoordinateSet) enumeration.next();
        if (isCoordinateVisualized(geoSet.getGeoCoordinate())) {
          continue;
        }
        return false;
      }
      return geoCollector.getGeoCoordinateCount() == chartVisualization.getMapChartCount();
    } catch (IllegalArgumentException exception) {
      throw new VisualizationException(exception.getMessage());
    }
  }

  /**
   * Returns true after refilling the charts in place and false after a full rebuild. The whole
   * update holds the update lock, so a concurrent call waits for it.
   */
  @Override
  public boolean updateVisualization() {
    synchronized (getUpdateVisualizationLock()) {
      // Every group of geo reference type GLOBAL is refilled, and the legend update below follows.
      // Charts are looked up in the order they were added, one per GLOBAL group.
      if (chart.hasGlobalGeoReference()) {
        int mapChartIndex = 0;
        for (int i = 0; i < chart.getDataSeriesGroupCount(); i++) {
          DDataSeriesGroup dataSeriesGroup = chart.getDataSeriesGroup(i);
          if (dataSeriesGroup.getDataManager().getGeoReferenceType() == DGeoReference.GLOBAL) {
            DMapChart mapChart = chartVisualization.getMapChart(mapChartIndex++);
            mapChart.setBatched(true);
            clearSitrakaChart(mapChart);
            dataSeriesGroup.getMapping().createUnslicedChart(mapChart, false);
            attachVisualProperties(mapChart);
            mapChart.setBatched(false);
          }
        }
      } else {
        // On changed coordinates the visualization is disposed and restarted with update events
        // suppressed, then a refresh event is fired; startVisualization already built a fresh
        // legend, so the early return skips updateLegendChart.
        if (!legalUpdate()) {
          chart.fireSupressVisualizationUpdateEvent(true);
          dispose();
          startVisualization();
          chart.fireSupressVisualizationUpdateEvent(false);
          fireRefreshVisualizationEvent();
          return false;
        }
        DGeoCoordinateCollector geoCollector = new DGeoCoordinateCollector(chart);
        int numberOfMapChartsUpdated = 0;
        Iterator enumeration = geoCollector.iterator();
        while (enumeration.hasNext()) {
          DGeoCoordinateSet geoSet = (DGeoCoordinateSet)enumeration.next();
          DMapChart mapChart = null;
          // Scans all charts for the one at this set's coordinate; if several matched, the last
          // would be used. legalUpdate has already checked that each coordinate is visualized.
          for (Iterator it = chartVisualization.getMapChartIterator(); it.hasNext();) {
            DMapChart mc = (DMapChart)it.next();
            if (mc.getGeoCoordinate().equals(geoSet.getGeoCoordinate())) {
              mapChart = mc;
            }
          }
          DMapChartProperties properties = chart.getLocations()
              .getMapChartProperties(geoSet.getGeoCoordinate());
          // The coordinate's pie reference value is refreshed from the current data on each
          // update.
          properties.setPieReferenceValue(geoSet.getReferenceValue());
          mapChart.setBatched(true);
          assembleChartWithSlicedSource(mapChart, geoSet, false);
          attachVisualProperties(mapChart);
          numberOfMapChartsUpdated++;
          mapChart.setBatched(false);
        }
      }
      updateLegendChart();
      return true;
    }
  }

  @Override
  public void mapHeaderProperties() {}

  @Override
  public void mapFooterProperties() {}

  @Override
  public void mapLegendProperties() {}

  /**
   * Only the auto label mapping of each map chart is refreshed here; background and opacity come
   * from mapMapChartProps and attachVisualProperties.
   */
  @Override
  public void mapChartProperties() {
    for (Iterator charts = chartVisualization.getMapChartIterator(); charts.hasNext();) {
      DMapChart mapChart = (DMapChart) charts.next();
      chart.updateAutoLabelMapping(mapChart);
    }
  }

  @Override
  public void mapChartAreaProperties() {
    for (Iterator charts = chartVisualization.getMapChartIterator(); charts.hasNext();) {
      final DMapChart mapChart = (DMapChart) charts.next();
      PropertyMapping.mapChartAreaProperties(mapChart, chart.getChartAreaProperties());
    }
  }

  /**
   * Reapplies each chart's own location properties, looked up by its coordinate; a null properties
   * object is ignored by PropertyMapping.mapMapChartProperties.
   */
  public void mapMapChartProps() {
    for (Iterator charts = chartVisualization.getMapChartIterator(); charts.hasNext();) {
      final DMapChart mapChart = (DMapChart) charts.next();
      PropertyMapping.mapMapChartProperties(mapChart,
          getLocations().getMapChartProperties(mapChart.getGeoCoordinate()));
    }
  }


  /**
   * Clears the chart, then each group named in the set adds the series listed for it, so one chart
   * can combine series from several groups. annotatedAxes is false for overview and legend charts
   * and true for the enlarged chart.
   */
  protected void assembleChartWithSlicedSource(WrappedJCChart sitrakaChart,
      DGeoCoordinateSet geoSet, boolean annotatedAxes) {
    clearSitrakaChart(sitrakaChart);
    for (int i = 0; i < geoSet.getCollectionCount(); i++) {
      DGroupSeriesCollection collection = geoSet.getCollection(i);
      int groupIndex = collection.getGroupIndex();
      int[] seriesIndices = collection.getSeriesIndices();
      chart.getDataSeriesGroup(groupIndex).getMapping()
        .createMapChart(sitrakaChart, seriesIndices, annotatedAxes);
    }
  }

  /**
   * Location properties apply only when the coordinate is registered; the chart area properties
   * shared by the whole DChart apply in every case.
   */
  private void attachVisualProperties(final DMapChart sitrakaChart) {
    if (getLocations().contains(sitrakaChart.getGeoCoordinate())) {
      PropertyMapping.mapMapChartProperties(sitrakaChart,
          getLocations().getMapChartProperties(sitrakaChart.getGeoCoordinate()));
    }
    PropertyMapping.mapChartAreaProperties(sitrakaChart, chart.getChartAreaProperties());
  }

  /**
   * Builds a standalone chart for one coordinate with annotated axes, not added to the
   * visualization. In the global case the first GLOBAL group whose first coordinate equals the
   * argument fills it; if none matches, the chart keeps its constructed content. In the sliced
   * case an unknown coordinate raises DDiagRuntimeException.
   */
  public DMapChart getEnlargedMapChart(DGeoCoordinate geoCoordinate) {
    DMapChart mapChart = new DMapChart(chart);
    mapChart.setEnlargedMapChart(true);
    if (chart.hasGlobalGeoReference()) {
      for (int i = 0; i < chart.getDataSeriesGroupCount(); i++) {
        DDataSeriesGroup dataSeriesGroup = chart.getDataSeriesGroup(i);
        if (dataSeriesGroup.getDataManager().getGeoReferenceType() == DGeoReference.GLOBAL
            && dataSeriesGroup.getDataManager().getGeoCoordinate(0).equals(geoCoordinate)) {
          clearSitrakaChart(mapChart);
          dataSeriesGroup.getMapping().createUnslicedChart(mapChart, true);
          break;
        }
      }
    } else {
      DGeoCoordinateCollector geoCollector = new DGeoCoordinateCollector(chart);
      DGeoCoordinateSet geoSet = null;
      for (Iterator enumeration = geoCollector.iterator(); enumeration.hasNext();) {
        DGeoCoordinateSet gS = (DGeoCoordinateSet) enumeration.next();
        if (geoCoordinate.equals(gS.getGeoCoordinate())) {
          geoSet = gS;
          break;
        }
      }
      if (geoSet == null) {
        throw new DDiagRuntimeException("Error: A call to getMapChart(DGeoCoordinate) was made "
            + "with a geocoordinate that does not exist within this chart.");
      }
      assembleChartWithSlicedSource(mapChart, geoSet, true);
    }
    mapChart.setGeoCoordinate(geoCoordinate);
    attachVisualProperties(mapChart);
    return mapChart;
  }

  @Override
  public DChartVisualizationType getType() {
    return DChartVisualizationType.MAP_CHART;
  }

  /**
   * This and the min/max region methods below forward the same call to every chart returned by
   * getMapCharts.
   */
  @Override
  public void setVisualizedChartsBatched(boolean batched) {
    DMapChart[] mapCharts = getMapCharts();
    for (int i = 0; i < mapCharts.length; i++) {
      mapCharts[i].setBatched(batched);
    }
  }

  @Override
  public void disableAllMinMaxRegions() {
    DMapChart[] mapCharts = getMapCharts();
    for (int i = 0; i < mapCharts.length; i++) {
      mapCharts[i].removeAllMinMaxRegions();
    }
  }

  @Override
  public void disableMinMaxRegion(ChartDataViewSeries sitrakaSeries) {
    DMapChart[] mapCharts = getMapCharts();
    for (int i = 0; i < mapCharts.length; i++) {
      mapCharts[i].removeMinMaxRegionFor(sitrakaSeries);
    }
  }

  @Override
  public void enableMinMaxRegion(DMinMaxRegion mmr) {
    DMapChart[] mapCharts = getMapCharts();
    for (int i = 0; i < mapCharts.length; i++) {
      mapCharts[i].addMinMaxRegion(mmr);
    }
  }

  /**
   * Only swaps in an empty container; the charts held by the old one are not touched here.
   */
  @Override
  public void dropVisualizedCharts() {
    chartVisualization = new DMapChartVisualization(chart);
  }

  /**
   * Wraps each map chart in a new MapChartVisualizedChart on each call, in the order getMapCharts
   * returns them.
   */
  @Override
  public IVisualizedChart[] getVisualizedCharts() {
    DMapChart[] mapCharts = getMapCharts();
    IVisualizedChart[] visualizedCharts = new IVisualizedChart[mapCharts.length];
    for (int i = 0; i < visualizedCharts.length; i++) {
      visualizedCharts[i] = new MapChartVisualizedChart(mapCharts[i]);
    }

    return visualizedCharts;
  }

  public DMapChart[] getMapCharts() {
    return chartVisualization.getAllMapCharts();
  }

  public DMapChartVisualization getChartVisualization() {
    return chartVisualization;
  }
}
