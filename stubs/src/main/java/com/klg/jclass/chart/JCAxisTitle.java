// Stand-in for JClass Chart (com.klg.jclass.chart.JCAxisTitle): the title text of an axis.
package com.klg.jclass.chart;

import java.awt.Color;

public class JCAxisTitle {

  private final String text;
  private Color foreground;
  private int rotation;
  private int placement;
  private boolean visible = true;

  public JCAxisTitle(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }

  public Color getForeground() {
    return foreground;
  }

  public void setForeground(Color foreground) {
    this.foreground = foreground;
  }

  /**
   * Rotation and placement are only stored; the stub paints titles unrotated in a fixed spot,
   * unlike JClass Chart.
   */
  public void setRotation(int rotation) {
    this.rotation = rotation;
  }

  public void setPlacement(int placement) {
    this.placement = placement;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}
