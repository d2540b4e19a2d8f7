/*
 * Copies a data manager's hole value onto a JClass chart data view, leaving the view's own hole
 * value unchanged when the manager defines none.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.ChartDataView;

import de.gallanix.cadenza.diag.datasource.DDataManager;

public class SitrakaMappingUtilities {

  private SitrakaMappingUtilities() {}

  public static void adaptHoleValue(DDataManager dataManager, ChartDataView chartDataView) {
    if (dataManager.hasHoleValue()) {
      chartDataView.setHoleValue(dataManager.getHoleValue());
    }
  }

}
