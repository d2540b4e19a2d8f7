// Stand-in for JClass Chart 3D (com.klg.jclass.chart3d.j2d.JCChart3dJava2d): the Java 2D 3D chart, with header, footer and legend around the chart area.
package com.klg.jclass.chart3d.j2d;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import com.klg.jclass.chart3d.JCChart3d;
import com.klg.jclass.util.legend.JCLegend;

public class JCChart3dJava2d extends JCChart3d {

  private final JLabel header = new JLabel("", SwingConstants.CENTER);
  private final JLabel footer = new JLabel("", SwingConstants.CENTER);
  private final JCLegend legend = new JCLegend();

  public JCChart3dJava2d() {
    add(header, BorderLayout.NORTH);
    add(footer, BorderLayout.SOUTH);
    add(legend, BorderLayout.EAST);
  }

  public JComponent getHeader() {
    return header;
  }

  public JComponent getFooter() {
    return footer;
  }

  public JCLegend getLegend() {
    return legend;
  }
}
