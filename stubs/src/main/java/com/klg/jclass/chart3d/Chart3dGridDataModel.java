// Stand-in for JClass Chart 3D (com.klg.jclass.chart3d.Chart3dGridDataModel): z values over an x/y grid.
package com.klg.jclass.chart3d;

public interface Chart3dGridDataModel extends Chart3dDataModel {

  int getNumX();

  int getNumY();

  double[] getXGrid();

  double[] getYGrid();

  /** z[x][y] */
  double[][] getZValues();
}
