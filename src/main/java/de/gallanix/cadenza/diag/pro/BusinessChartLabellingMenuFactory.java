/*
 * Creates a new labelling menu for the given chart on each call, so menus are never shared.
 */
package de.gallanix.cadenza.diag.pro;

import de.gallanix.cadenza.diag.DChart;

import javax.swing.JMenuItem;

public class BusinessChartLabellingMenuFactory {

  public JMenuItem createMenuItem(DChart chart) {
    return new BusinessChartLabellingMenu(chart).getMenu();
  }
}
