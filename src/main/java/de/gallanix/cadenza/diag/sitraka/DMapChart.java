/*
 * A chart tied to one geographic coordinate of its DChart. Setting the coordinate adds a default
 * location for it if none exists. Properties lookup, the properties dialog and label visibility
 * all reach that location through the coordinate.
 */
package de.gallanix.cadenza.diag.sitraka;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DLocations;
import de.gallanix.cadenza.diag.DMapChartProperties;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.dialog.mapcharts.MapChartPropertiesDialogPage;
import de.gallanix.cadenza.diag.dialog.mapcharts.MapChartPropertiesModel;
import de.gallanix.cadenza.diag.label.DataIndexLabelVisibilityModel;
import de.gallanix.cadenza.diag.mapping.PropertyMapping;
import de.gallanix.cadenza.diag.rendering.labels.MappedChartDataIndexLabel;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;

import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public class DMapChart extends WrappedJCChart {

  private DGeoCoordinate geoCoordinate;
  private boolean isEnlargedMapChart = false;

  public DMapChart(DChart dChart) {
    this(dChart, false);
  }

  public DMapChart(DChart dChart, boolean isLegendChart) {
    super(dChart, isLegendChart);
  }

  /**
   * Registers the coordinate as a location before storing it, so getProperties and the dialog can
   * find a location for it.
   */
  public void setGeoCoordinate(DGeoCoordinate geo) {
    addDefaultLocationOnNeed(geo);
    this.geoCoordinate = geo;
  }

  /**
   * Returns NaN when there is no data view or the first view's chart type is not 11. Otherwise it
   * adds the first y value of each series and skips values equal to the hole value. Double.compare
   * lets a NaN hole match NaN values. Example: values 2, hole, 5 give 7. The sum starts as NaN and
   * the first non-hole value replaces it, so all-hole or empty series yield NaN.
   */
  public double getDataPointSum() {
    if (getNumData() == 0 || getDataView(0).getChartType() != 11) {
      return Double.NaN;
    }
    double sumValue = Double.NaN;
    double holeValue = getDataView(0).getHoleValue();
    for (int index = 0; index < getDataView(0).getSeries().size(); index++) {
      double currentValue = getDataView(0).getSeries(index).getY(0);
      if (Double.compare(holeValue, currentValue) != 0) {
        if (Double.isNaN(sumValue)) {
          sumValue = currentValue;
        }
        else {
          sumValue += currentValue;
        }
      }
    }
    return sumValue;
  }

  public DGeoCoordinate getGeoCoordinate() {
    return geoCoordinate;
  }

  public DMapChartProperties getProperties() {
    return getDChart().getLocations().getLocation(geoCoordinate).getProperties();
  }

  private void addDefaultLocationOnNeed(DGeoCoordinate coordinate) {
    if (!getDChart().getLocations().contains(coordinate)) {
      getDChart().getLocations().addLocation(coordinate);
    }
  }

  public boolean showUserDialog(Frame frame) {
    return showUserDialog((Component)frame);
  }

  /**
   * Returns true when the user cancels, which leaves the properties untouched. Returns false after
   * committing the model to the stored properties and mapping them onto this chart.
   */
  public boolean showUserDialog(Component parentComponent) {
    getDataPointSum();
    DLocations locations = getDChart().getLocations();
    DMapChartProperties mapChartProperties = locations.getMapChartProperties(getGeoCoordinate());
    MapChartPropertiesModel model = new MapChartPropertiesModel(mapChartProperties);
    MapChartPropertiesDialogPage page = new MapChartPropertiesDialogPage(model);
    UserDialog userDialog = new UserDialog(parentComponent, page);
    userDialog.show();
    if (userDialog.isCanceled()) {
      return true;
    }
    else {
      model.commitToProperties(mapChartProperties);
      PropertyMapping.mapMapChartProperties(this, mapChartProperties);
      return false;
    }
  }

  public boolean isEnlargedMapChart() {
    return isEnlargedMapChart;
  }

  public void setEnlargedMapChart(boolean isEnlargedMapChart) {
    this.isEnlargedMapChart = isEnlargedMapChart;
  }

  @Override
  protected Insets calculateLabelInsets() {
    return new Insets(0, 0, 0, 0);
  }

  @Override
  public boolean isHidden(MappedChartDataIndexLabel label) {
    // Every label of this chart gets the same answer. It is hidden only while visibility is
    // reduced and this chart's coordinate is not among the visible ones.
    DataIndexLabelVisibilityModel visibiltyModel = getDChart().getDataIndexLabelVisiblityModel();
    return visibiltyModel.isVisiblityReduced() && !visibiltyModel.isVisible(geoCoordinate);
  }

}
