// Stand-in for JClass Chart 3D (com.klg.jclass.chart3d.JCContour): contour lines and zone colouring of a 3D data view.
package com.klg.jclass.chart3d;

public class JCContour {

  boolean zoned;

  public void setZoned(boolean zoned) {
    this.zoned = zoned;
  }
}
