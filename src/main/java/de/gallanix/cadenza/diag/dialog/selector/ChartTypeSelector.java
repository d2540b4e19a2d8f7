/*
 * Runs the chart type selection dialog for a series group and keeps the result. After a confirmed
 * dialog it stores the chosen chart type, the 100 percent flag and whether the flag may be
 * changed, then notifies selector listeners. The getters return these stored values until the next
 * confirmed selection.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeries;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.diag.dialog.DChartPropertiesDialog;

import java.awt.Component;

public class ChartTypeSelector extends Selector {

  private DChartType chartType;
  private DDataSeries[] series;
  private boolean is100Percent;
  private boolean is100PercentChangeAllowed;

  public ChartTypeSelector() {
    // empty
  }

  /**
   * The data series are stored before the dialog opens, so getSelectedDataSeries reports them even
   * if the dialog is cancelled. A cancel returns early, keeps the earlier chart type and flags,
   * and fires no event.
   */
  public void initSelectionFor(
                           Component component,
                           DChartPropertiesDialog userDialog,
                           DDataSeriesGroup group,
                           DDataSeries[] dataSeries,
                           boolean noneAllowed,
                           boolean stackedAllowed) {
    DDataSource dataSource = group.getDataManager().getDataSource();
    series = dataSeries;
    ChartTypeSelectionDialog dialog = new ChartTypeSelectionDialog(
      userDialog,
      dataSource,
      dataSeries,
      noneAllowed,
      stackedAllowed);
    dialog.pack();
    dialog.showDialog(component);
    if (dialog.isCanceled()) {
      return;
    }
    this.chartType = dialog.getSelectedChartType();
    this.is100Percent = dialog.is100Percent();
    this.is100PercentChangeAllowed = dialog.is100PercentChangeAllowed();
    fireSelectorChangedEvent();
  }

  public DChartType getChartType() {
    return chartType;
  }
  
  public DDataSeries[] getSelectedDataSeries() {
    return series;
  }

  public boolean is100Percent() {
    return is100Percent;
  }
  
  /**
   * The dialog's permission counts only when the chosen type is stacked.
   */
  public boolean is100PercentChangeAllowed() {
    return is100PercentChangeAllowed
        && chartType.isStacked();
  }
}
