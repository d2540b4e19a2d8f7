// Stand-in for JClass Chart 3D (com.klg.jclass.chart3d.JCElevation): how the surface of a 3D data view is drawn.
package com.klg.jclass.chart3d;

public class JCElevation {

  boolean shaded;

  public void setShaded(boolean shaded) {
    this.shaded = shaded;
  }
}
