// Stand-in for JClass Chart (com.klg.jclass.chart.JCChartLabel): a text label attached to a data point or a position.
package com.klg.jclass.chart;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class JCChartLabel {

  public static final int ATTACH_DATAINDEX = 3;

  private final JLabel component;
  private int anchor;
  private int attachMethod = ATTACH_DATAINDEX;
  private JCDataIndex dataIndex;
  private Point offset = new Point();

  public JCChartLabel(String text) {
    component = new JLabel(text);
  }

  public JComponent getComponent() {
    return component;
  }

  public void setText(String text) {
    component.setText(text);
  }

  public void setAnchor(int anchor) {
    this.anchor = anchor;
  }

  public void setAttachMethod(int attachMethod) {
    this.attachMethod = attachMethod;
  }

  public void setDataIndex(JCDataIndex dataIndex) {
    this.dataIndex = dataIndex;
  }

  public void setOffset(Point offset) {
    this.offset = offset;
  }

  /** Where the label goes in chart coordinates, or null if it isn't attached to a point. */
  Point getLocation(JCChart chart) {
    if (attachMethod != ATTACH_DATAINDEX || dataIndex == null || dataIndex.getSeries() == null) {
      return null;
    }
    Point p = chart.unpick(dataIndex.getPoint(), dataIndex.getSeries());
    return p == null ? null : new Point(p.x + offset.x, p.y + offset.y);
  }
}
