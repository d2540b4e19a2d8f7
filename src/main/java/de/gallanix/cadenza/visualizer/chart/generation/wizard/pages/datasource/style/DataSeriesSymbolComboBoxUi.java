/*
 * Supplies the icon and label for each symbol entry in the style dialog's symbol combo box. Icons
 * are built from the model's current style, so they track the color and line width being edited.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.style;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DSymbol;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;
import de.gallanix.cadenza.diag.view2d.legend.icons.ChartLegendIconFactory;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.ui.IObjectUi;

public class DataSeriesSymbolComboBoxUi implements IObjectUi {

  private final ChartDataSeriesStyleOptionsModel model;
  private final DChartType chartType;

  public DataSeriesSymbolComboBoxUi(
      DChartType chartType,
      ChartDataSeriesStyleOptionsModel model) {

    Ensure.ensureArgumentNotNull(chartType);
    Ensure.ensureArgumentNotNull(model);

    this.chartType = chartType;
    this.model = model;
  }

  @Override
  public Icon getIcon(Object value) {
    // The cast assumes the combo box holds only DSymbol values, as the dialog page fills it from
    // DSymbol.getAll().
    DSymbol symbol = (DSymbol) value;
    // Derives a copy with the entry's symbol for preview only. The model itself is not changed, so
    // only the selected symbol is ever stored.
    ChartDataSeriesStyleOptions symbolStyle = model.getSymbolStyle().deriveWithSymbol(symbol);
    return ChartLegendIconFactory.createIcon(
        chartType,
        symbolStyle);
  }

  @Override
  public String getLabel(Object value) {
    DSymbol symbol = (DSymbol) value;
    // The text shown next to the icon is the symbol's print name.
    return symbol.getPrintName();
  }
}
