/*
 * Configures a table cell button labelled "..." that opens the data series style dialog for the
 * cell's value. On click, the cell value is wrapped in a fresh model and edited on a
 * ChartDataSeriesStyleDialogPage shown in a UserDialog. The model's final style becomes the new
 * cell value unless the dialog was canceled. The chart type is fetched from the provider on each
 * click, not when this configuration is built.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.style;

import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.IChartTypeProvider;

import java.awt.Component;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.smarttable.celleditors.action.CanceledCellEditResult;
import net.gallanix.commons.swing.smarttable.celleditors.action.CellEditorAction;
import net.gallanix.commons.swing.smarttable.celleditors.action.FinishedCellEditResult;
import net.gallanix.commons.swing.smarttable.celleditors.action.ICellEditResult;
import net.gallanix.commons.swing.smarttable.columnsettings.IButtonEditorConfiguration;
import net.gallanix.commons.swing.smarttable.columnsettings.IEditStoppedHandler;

public class EditDataSeriesStyleButtonConfiguration implements IButtonEditorConfiguration {

  private final IChartTypeProvider chartTypeProvider;

  public EditDataSeriesStyleButtonConfiguration(IChartTypeProvider chartTypeProvider) {
    Ensure.ensureArgumentNotNull(chartTypeProvider);
    this.chartTypeProvider = chartTypeProvider;
  }

  @Override
  public CellEditorAction createAction(
      IEditStoppedHandler handler,
      int rowIndex,
      int columnIndex,
      final Object value) {

    // One action is created per edit and is bound to that cell's value through the final
    // parameter.
    CellEditorAction action = new CellEditorAction(handler) {
      @Override
      protected ICellEditResult performCellEdit(Component parentComponent) {
        // The cast requires the cell value to be a ChartDataSeriesStyleOptions, and the model
        // constructor rejects null.
        ChartDataSeriesStyleOptions style = (ChartDataSeriesStyleOptions) value;
        ChartDataSeriesStyleOptionsModel model = new ChartDataSeriesStyleOptionsModel(style);
        ChartDataSeriesStyleDialogPage page = new ChartDataSeriesStyleDialogPage(
            model,
            chartTypeProvider.getChartType());
        UserDialog dialog = new UserDialog(parentComponent, page);
        // isCanceled is read right after show, so the code relies on show returning only once the
        // dialog has closed.
        dialog.show();
        if (dialog.isCanceled()) {
          // On cancel, all edits stay in the throwaway model and the cell keeps its old value.
          return new CanceledCellEditResult();
        }
        // Returns the last style derived by the model. If nothing changed, this is the original
        // value.
        return new FinishedCellEditResult(model.getSymbolStyle());
      }
    };
    action.setName(getButtonLabel());
    // The tooltip reads "More settings".
    action.setToolTipText("Weitere Einstellungen");
    return action;
  }

  private String getButtonLabel() {
    return "...";
  }

  @Override
  public Icon getLargestButtonIcon() {
    // The button has no icon, so there is no largest icon to report.
    return null;
  }

  @Override
  public String getLongestButtonLabel() {
    // Returns the same fixed label that createAction sets, which is the only label the button ever
    // shows.
    return getButtonLabel();
  }

}
