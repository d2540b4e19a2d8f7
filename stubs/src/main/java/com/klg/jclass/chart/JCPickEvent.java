// Stand-in for JClass Chart (com.klg.jclass.chart.JCPickEvent): the result of a mouse pick.
package com.klg.jclass.chart;

import java.util.EventObject;

public class JCPickEvent extends EventObject {

  private final JCDataIndex pickResult;

  JCPickEvent(Object source, JCDataIndex pickResult) {
    super(source);
    this.pickResult = pickResult;
  }

  public JCDataIndex getPickResult() {
    return pickResult;
  }
}
