// Stand-in for JClass Chart 3D (com.klg.jclass.chart3d.JCPlotCube): the box the 3D data is drawn in.
package com.klg.jclass.chart3d;

import java.awt.Color;

public class JCPlotCube {

  private Color background;

  public Color getBackground() {
    return background;
  }

  public void setBackground(Color background) {
    this.background = background;
  }
}
