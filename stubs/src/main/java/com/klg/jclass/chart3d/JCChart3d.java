// Stand-in for JClass Chart 3D (com.klg.jclass.chart3d.JCChart3d): a 3D chart with its chart area and one data view.
package com.klg.jclass.chart3d;

import java.awt.BorderLayout;

import javax.swing.JComponent;

public abstract class JCChart3d extends JComponent {

  private final JCChart3dArea chart3dArea = new JCChart3dArea(this);
  private final Chart3dDataView dataView = new Chart3dDataView();

  protected JCChart3d() {
    setLayout(new BorderLayout());
    add(chart3dArea, BorderLayout.CENTER);
  }

  public JCChart3dArea getChart3dArea() {
    return chart3dArea;
  }

  /** The chart has one data view, index 0; other indices give null. */
  public Chart3dDataView getDataView(int index) {
    return index == 0 ? dataView : null;
  }
}
