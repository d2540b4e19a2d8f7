// Stand-in for JClass Chart (com.klg.jclass.chart.JCChartStyle): line, fill and symbol style of a series.
package com.klg.jclass.chart;

import java.awt.Color;

public class JCChartStyle {

  private final JCLineStyle lineStyle;
  private final JCFillStyle fillStyle;
  private final JCSymbolStyle symbolStyle;

  JCChartStyle(Color color) {
    lineStyle = new JCLineStyle(1, color, JCLineStyle.SOLID);
    fillStyle = new JCFillStyle(color, JCFillStyle.SOLID);
    symbolStyle = new JCSymbolStyle(JCSymbolStyle.DOT, color, 6);
  }

  public JCLineStyle getLineStyle() {
    return lineStyle;
  }

  public JCFillStyle getFillStyle() {
    return fillStyle;
  }

  public JCSymbolStyle getSymbolStyle() {
    return symbolStyle;
  }

  public Color getLineColor() {
    return lineStyle.getColor();
  }

  public void setLineColor(Color color) {
    lineStyle.setColor(color);
  }

  public int getLineWidth() {
    return lineStyle.getWidth();
  }

  public void setLineWidth(int width) {
    lineStyle.setWidth(width);
  }

  public void setLinePattern(int pattern) {
    lineStyle.setPattern(pattern);
  }

  public Color getFillColor() {
    return fillStyle.getColor();
  }

  public void setFillColor(Color color) {
    fillStyle.setColor(color);
  }

  public void setSymbolColor(Color color) {
    symbolStyle.setColor(color);
  }

  public void setSymbolShape(int shape) {
    symbolStyle.setShape(shape);
  }
}
