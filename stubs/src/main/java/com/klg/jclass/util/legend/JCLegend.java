// Stand-in for JClass Chart (com.klg.jclass.util.legend.JCLegend): the legend component of a chart, with anchor and orientation.
package com.klg.jclass.util.legend;

import javax.swing.JComponent;

public class JCLegend extends JComponent {

  private int anchor;
  private int orientation;

  public void setAnchor(int anchor) {
    this.anchor = anchor;
  }

  public void setOrientation(int orientation) {
    this.orientation = orientation;
  }
}
