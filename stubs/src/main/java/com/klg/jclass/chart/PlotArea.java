// Stand-in for JClass Chart (com.klg.jclass.chart.PlotArea): the background behind the data of a chart area.
package com.klg.jclass.chart;

import java.awt.Color;

public class PlotArea {

  private Color background;

  public Color getBackground() {
    return background;
  }

  public void setBackground(Color background) {
    this.background = background;
  }
}
