// Stand-in for JClass Chart (com.klg.jclass.chart.JCChartArea): the part of a chart with the axes and the plotted data.
package com.klg.jclass.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

public class JCChartArea extends JComponent {

  /** The chart this area belongs to; set by the chart (or the project's SitrakaPatchUtilities). */
  JCChart chart;

  private final List<JCAxis> xAxes = new ArrayList<JCAxis>();
  private final List<JCAxis> yAxes = new ArrayList<JCAxis>();
  private final PlotArea plotArea = new PlotArea();
  private boolean axisBoundingBox;
  private JCAxis horizActionAxis;
  private JCAxis vertActionAxis;

  public JCChartArea() {
    setXAxis(0, new JCAxis());
    JCAxis y = new JCAxis();
    y.setVertical(true);
    setYAxis(0, y);
    ToolTipManager.sharedInstance().registerComponent(this);
  }

  /** The live list of x axes. */
  public List<JCAxis> getXAxes() {
    return xAxes;
  }

  public List<JCAxis> getYAxes() {
    return yAxes;
  }

  /** Sets the axis at the index, or appends it when the index is the number of axes. */
  public void setXAxis(int index, JCAxis axis) {
    put(xAxes, index, axis);
  }

  public void setYAxis(int index, JCAxis axis) {
    put(yAxes, index, axis);
  }

  private void put(List<JCAxis> axes, int index, JCAxis axis) {
    axis.area = this;
    if (index >= axes.size()) {
      axes.add(axis);
    } else {
      axes.set(index, axis);
    }
  }

  /** The horizontal axis that user actions such as zooming change. */
  public void setHorizActionAxis(JCAxis axis) {
    horizActionAxis = axis;
  }

  public void setVertActionAxis(JCAxis axis) {
    vertActionAxis = axis;
  }

  /** The axes user actions change: the action axes if set, else all axes. */
  List<JCAxis> getActionAxes() {
    if (horizActionAxis == null && vertActionAxis == null) {
      return allAxes();
    }
    List<JCAxis> axes = new ArrayList<JCAxis>();
    for (JCAxis axis : new JCAxis[] { horizActionAxis, vertActionAxis }) {
      if (axis != null) {
        axes.add(axis);
      }
    }
    return axes;
  }

  public PlotArea getPlotArea() {
    return plotArea;
  }

  public void setAxisBoundingBox(boolean axisBoundingBox) {
    this.axisBoundingBox = axisBoundingBox;
  }

  /**
   * The rectangle the data is drawn in, relative to this area: room for the visible axes and the
   * labels of the vertical ones around it (a second vertical or horizontal axis goes on the opposite side).
   */
  public Rectangle getPlotRect() {
    int vertical = 0;
    int horizontal = 0;
    int labelRoom = 60;
    Insets extra = new Insets(0, 0, 0, 0);
    for (JCAxis axis : allAxes()) {
      if (!showsAxes()) {
        break;
      }
      if (axis.isVisible() && axis.isVertical()) {
        vertical++;
        labelRoom = Math.max(labelRoom, axis.labelWidth(this) + 12);
      } else if (axis.isVisible()) {
        horizontal++;
      }
      Insets i = axis.getInsets();
      if (i != null) {
        extra.set(extra.top + i.top, extra.left + i.left, extra.bottom + i.bottom, extra.right + i.right);
      }
    }
    int left = (vertical > 0 ? labelRoom : 5) + extra.left;
    int right = (vertical > 1 ? labelRoom : 10) + extra.right;
    int top = (horizontal > 1 ? 40 : 10) + extra.top;
    int bottom = (horizontal > 0 ? 40 : 5) + extra.bottom;
    return new Rectangle(left, top, Math.max(1, getWidth() - left - right), Math.max(1, getHeight() - top - bottom));
  }

  /** Pie charts have no axes: they show only if some data view is of another type. */
  private boolean showsAxes() {
    for (int v = 0; chart != null && v < chart.getNumData(); v++) {
      if (chart.getDataView(v).getChartType() != ChartDataView.PIE) {
        return true;
      }
    }
    return chart == null || chart.getNumData() == 0;
  }

  private List<JCAxis> allAxes() {
    List<JCAxis> all = new ArrayList<JCAxis>(xAxes);
    all.addAll(yAxes);
    return all;
  }

  @Override
  public String getToolTipText(MouseEvent e) {
    return chart == null ? null : chart.getToolTipText(e);
  }

  /** Background, grid, data views, axes (the second vertical and horizontal ones opposite), labels. */
  @Override
  protected void paintComponent(Graphics graphics) {
    Graphics2D g = (Graphics2D)graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    if (isOpaque() && getBackground() != null) {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
    for (JCAxis axis : allAxes()) {
      axis.freezeBounds(true);
    }
    Rectangle plot = getPlotRect();
    if (plotArea.getBackground() != null) {
      g.setColor(plotArea.getBackground());
      g.fill(plot);
    }
    List<JCAxis> shownAxes = showsAxes() ? allAxes() : new ArrayList<JCAxis>();
    for (JCAxis axis : shownAxes) {
      axis.paintGrid(g, plot);
    }
    if (chart != null) {
      Shape clip = g.getClip();
      g.clip(plot);
      for (int v = 0; v < chart.getNumData(); v++) {
        chart.getDataView(v).paint(g, plot);
      }
      g.setClip(clip);
    }
    int vertical = 0;
    int horizontal = 0;
    for (JCAxis axis : shownAxes) {
      axis.paint(g, plot, axis.isVertical() ? vertical++ > 0 : horizontal++ > 0);
    }
    if (axisBoundingBox) {
      g.setColor(getForeground() == null ? Color.black : getForeground());
      g.draw(plot);
    }
    if (chart != null) {
      chart.paintChartLabels(g, getLocation());
    }
    for (JCAxis axis : allAxes()) {
      axis.freezeBounds(false);
    }
    g.dispose();
  }
}
