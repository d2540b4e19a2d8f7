// Stand-in for JClass Chart 3D (com.klg.jclass.chart3d.LabelledChart3dGridDataModel): names and grid labels of a 3D model, and the axes they go on.
package com.klg.jclass.chart3d;

public interface LabelledChart3dGridDataModel {

  String getDataSourceName();

  String[] getXLabels();

  String[] getYLabels();

  /** The axes of the chart that the grid's x, y and z values are shown on. */
  void setXAxisForMapping(JCAxis axis);

  void setYAxisForMapping(JCAxis axis);

  void setZAxisForMapping(JCAxis axis);
}
