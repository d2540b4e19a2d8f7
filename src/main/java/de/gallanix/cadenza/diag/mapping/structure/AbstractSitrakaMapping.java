/*
 * Shared base that connects one data series group and its chart-type properties to a wrapped chart
 * data view. Subclasses set a data model through it, map the hole value, chart type and axis
 * inversion, and register view series on the group's data series. One listener watches the type
 * properties and the parent chart's area and chart properties, and any change on them reapplies
 * the chart type's properties mapping. initializePropertyMapping attaches the listener and dispose
 * detaches it.
 */
package de.gallanix.cadenza.diag.mapping.structure;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.ChartDataView;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DChartTypeProperties;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.axis.IXAxisVisualization;
import de.gallanix.cadenza.diag.axis.IYAxisVisualization;
import de.gallanix.cadenza.diag.datasource.DDataManager;
import de.gallanix.cadenza.diag.mapping.WrappedChartDataView;
import de.gallanix.cadenza.diag.mapping.properties.IChartTypePropertiesMapping;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public abstract class AbstractSitrakaMapping {

  /**
   * One listener instance is shared by all three property sources, so dispose can remove exactly
   * what initializePropertyMapping added.
   */
  private final PropertyChangeListener propertyChangeListener = new PropertyChangeListener() {
    public void propertyChange(PropertyChangeEvent evt) {
      // Change events that arrive while the wrapper has no view are ignored, so the mapping never
      // runs against a null view.
      if (getChartDataView() == null) {
        return;
      }
      mapProperties();
    }
  };

  private final WrappedChartDataView dataView;
  private final DDataSeriesGroup group;
  private final DChartTypeProperties properties;
  private final IChartTypePropertiesMapping propertiesMapping;
  private final DChartType chartType;

  public AbstractSitrakaMapping(WrappedChartDataView dataView, DDataSeriesGroup group,
      DChartTypeProperties properties, DChartType chartType) {
    this.dataView = dataView;
    this.group = group;
    this.properties = properties;
    // The mapping strategy is taken from the chart type once, so a later change to the type's
    // mapping does not reach this instance.
    this.propertiesMapping = chartType.getPropertiesMapping();
    this.chartType = chartType;
  }

  protected final ChartDataView getChartDataView() {
    return dataView.getChartDataView();
  }

  protected final DChartType getChartType() {
    return chartType;
  }

  protected final DDataManager getDataManager() {
    return group.getDataManager();
  }

  protected final DDataSeriesGroup getDataSeriesGroup() {
    return group;
  }

  protected final void mapAxisInversion() {
    getChartDataView().setInverted(getChartType().isInverted());
  }

  protected final void mapChartType() {
    getChartDataView().setChartType(getChartType().getSitrakaType());
  }

  protected final void mapHoleValue() {
    mapHoleValue(getChartDataView());
  }

  protected final void mapHoleValue(ChartDataView chartDataView) {
    // If the data manager reports a hole value, the view marks negative infinity as its hole;
    // otherwise the view's hole value stays as it is.
    if (getDataManager().hasHoleValue()) {
      chartDataView.setHoleValue(Double.NEGATIVE_INFINITY);
    }
  }

  protected final void setDataModel(ChartDataModel dataModel) {
    dataView.setDataSource(dataModel);
  }

  protected final void initializePropertyMapping() {
    // Attaches the listener to three sources and then maps once right away, so the view is correct
    // before any change event arrives.
    properties.addPropertyChangeListener(propertyChangeListener);
    getParentChart().getChartAreaProperties().addPropertyChangeListener(propertyChangeListener);
    getParentChart().getChartProperties().addPropertyChangeListener(propertyChangeListener);
    mapProperties();
  }

  /**
   * Removes the listener from the same three sources, and the parent chart is looked up again
   * through the group.
   */
  public void dispose() {
    properties.removePropertyChangeListener(propertyChangeListener);
    getParentChart().getChartAreaProperties().removePropertyChangeListener(propertyChangeListener);
    getParentChart().getChartProperties().removePropertyChangeListener(propertyChangeListener);
  }

  private final DChart getParentChart() {
    return group.getParentChart();
  }

  protected final void mapProperties() {
    propertiesMapping.mapProperties(getChartDataView(), properties);
  }

  protected final WrappedJCChart getSitrakaChart() {
    return dataView.getSitrakaChart();
  }

  protected final void registerMappedSeries(int[] dataSeries) {
    // View series i is added to group series dataSeries[i]; this relies on the view holding at
    // least dataSeries.length series in that order.
    for (int i = 0; i < dataSeries.length; i++) {
      group.getDataSeries(dataSeries[i]).addChartDataViewSeries(getChartDataView().getSeries(i));
    }
  }

  protected final DChartTypeProperties getProperties() {
    return properties;
  }

  protected final IXAxisVisualization getXAxisVisualization() {
    return dataView.getXAxisVisualization();
  }

  protected final IYAxisVisualization getYAxisVisualization() {
    return dataView.getYAxisVisualization();
  }
}
