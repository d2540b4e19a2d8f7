// Stand-in for JClass Chart (com.klg.jclass.chart.EventTrigger): which mouse action (zoom 1, edit 3, customize 4) runs with which modifiers.
package com.klg.jclass.chart;

public class EventTrigger {

  public static final int ZOOM = 1;
  public static final int EDIT = 3;

  final int modifiers;
  final int action;

  public EventTrigger(int modifiers, int action) {
    this.modifiers = modifiers;
    this.action = action;
  }
}
