// Stand-in for JClass Chart 3D (com.klg.jclass.chart3d.Chart3dDataView): the elevation and zone data of a 3D chart.
package com.klg.jclass.chart3d;

public class Chart3dDataView {

  private int chartType;
  private Chart3dDataModel elevationDataSource;
  private Chart3dDataModel zoneDataSource;
  private final JCElevation elevation = new JCElevation();
  private final JCContour contour = new JCContour();

  public void setChartType(int chartType) {
    this.chartType = chartType;
  }

  public Chart3dDataModel getElevationDataSource() {
    return elevationDataSource;
  }

  public void setElevationDataSource(Chart3dDataModel elevationDataSource) {
    this.elevationDataSource = elevationDataSource;
  }

  public void setZoneDataSource(Chart3dDataModel zoneDataSource) {
    this.zoneDataSource = zoneDataSource;
  }

  public JCElevation getElevation() {
    return elevation;
  }

  public JCContour getContour() {
    return contour;
  }
}
