/*
 * Maps a data series group onto a chart without slicing. The selected series become a
 * two-dimensional data model, and then hole values, series registration, min/max regions, series
 * labels, chart type and property mapping are set up on the inherited chart. Legend charts stop at
 * that point. Full charts also get per-point data index labels, top index labels on the x axis
 * visualization, and axis inversion. Position i in a series array matches series i of the chart
 * data view, while the array's values are indices into the data series group.
 */
package de.gallanix.cadenza.diag.mapping.structure;

import com.klg.jclass.chart.ChartDataViewSeries;

import de.gallanix.cadenza.diag.DChartDataIndexLabel;
import de.gallanix.cadenza.diag.DChartTopIndexLabel;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DChartTypeProperties;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DOrthogonalDirection;
import de.gallanix.cadenza.diag.mapping.SitrakaMappingUtilities;
import de.gallanix.cadenza.diag.mapping.WrappedChartDataView;
import de.gallanix.cadenza.diag.mapping.data.DDataAdapter2d;
import de.gallanix.cadenza.diag.rendering.TopIndexLabelList;
import de.gallanix.cadenza.diag.rendering.labels.MappedChartLabelContainer;
import de.gallanix.cadenza.diag.rendering.labels.MappedTopIndexLabel;
import de.gallanix.cadenza.diag.sitraka.DMinMaxRegion;

public class DefaultUnslicedMapping extends AbstractSitrakaMapping implements IUnslicedMapping {

  public DefaultUnslicedMapping(
      WrappedChartDataView dataView,
      DDataSeriesGroup group,
      DChartTypeProperties properties,
      DChartType chartType) {
    super(dataView, group, properties, chartType);
  }

  public void createUnslicedChart(int[] series, boolean annotated) {
    // Later steps address view series by array position, so they rely on this adapter exposing the
    // series in the given order.
    setDataModel(new DDataAdapter2d(getDataSeriesGroup(), series, annotated));
    SitrakaMappingUtilities.adaptHoleValue(getDataManager(), getChartDataView());
    
    registerMappedSeries(series);
    mapMinMaxValues(series);

    mapChartType();
    initializePropertyMapping();

    if (getSitrakaChart().isLegendChart()) {
      // nothing more to do. legendChart should only contain the data series
      // with their data point symbols in the legend.
      return;
    }
    mapDataIndexLabels(series);
    mapTopIndexLabels();
    mapAxisInversion();
  }

  private void mapTopIndexLabels() {
      final DOrthogonalDirection seriesDirection = getDataSeriesGroup().getOrthogonalDirection();
      final DOrthogonalDirection indexDirection = seriesDirection.getOpposite();
      TopIndexLabelList topIndexLabelList = getXAxisVisualization().getTopIndexLabelList();
      
      // Positions are counted in the direction opposite to the series direction. Only positions
      // that have a top label add an entry, placed at that position's index value and carrying the
      // chart type's inverted flag.
      for (int i = 0; i < getDataManager().getDataSeriesCount(indexDirection); i++) {
        if(getDataManager().hasChartTopIndexLabel(seriesDirection, i)){
          DChartTopIndexLabel topIndexLabel = getDataManager().getChartTopIndexLabel(
              seriesDirection, i);
          topIndexLabelList.add(new MappedTopIndexLabel(topIndexLabel.getText(),
              getChartType().isInverted(), 
              topIndexLabel.getProperties(), 
              getDataManager().getIndexValue(i,indexDirection)));
        }
      }
  }

  private void mapDataIndexLabels(int[] curves) {
    DOrthogonalDirection orthogornalDirection = getDataSeriesGroup().getOrthogonalDirection();
    for (int i = 0; i < getDataManager().getDataSeriesCount(orthogornalDirection.getOpposite()); i++) {
      // j is the position in curves and curves[j] is the data series number. Labels are looked up
      // by the number but attached to view series j, so curves {4, 7} puts series 7's labels on
      // view series 1.
      for (int j = 0; j < curves.length; j++) {
        DChartDataIndexLabel[] dataIndexLabels = getDataManager().getChartDataIndexLabelsAt(
            i, curves[j],orthogornalDirection);
        if (dataIndexLabels != null) {
          for (int k = 0; k < dataIndexLabels.length; k++) {
           
            ChartDataViewSeries series = getChartDataView().getSeries(j);
            MappedChartLabelContainer labelContainer = getSitrakaChart().getLabelContainer();

            dataIndexLabels[k].createBusinessChart(labelContainer,i, series,getDataSeriesGroup());
          }
        }
      }
    }
  }

  private void mapMinMaxValues(int[] curves) {
    for (int i = 0; i < curves.length; i++) {
      // A min/max region is added only when the series' properties ask for one. The description
      // step below runs for every series, and a null description leaves the view label as it was.
      if (getDataSeriesGroup().getDataSeries(curves[i]).getProperties().showsMinMaxRegion()) {
        getSitrakaChart().addMinMaxRegion(
            new DMinMaxRegion(
                curves[i],
                getChartDataView().getSeries(i),
                getDataSeriesGroup().getOrthogonalDirection(),
                getDataSeriesGroup().getDataManager()));
      }
      final String description = getDataSeriesGroup().getDataSeries(curves[i]).getDescription();
      if(description != null) {
        getChartDataView().getSeries(i).setLabel(description);
      }
    }
  }
}
