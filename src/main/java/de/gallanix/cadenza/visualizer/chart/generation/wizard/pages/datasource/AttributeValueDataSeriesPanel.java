/*
 * Builds the editing table for attribute-value data series. It has color, text and style-button
 * columns in the adapter's column order. Only move-up and move-down actions are registered. The
 * user can reorder the given series and restyle them, but cannot add or remove rows here.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource;

import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeValueDataSeriesList;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.IChartTypeProvider;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.style.EditDataSeriesStyleButtonConfiguration;

import javax.swing.JComponent;
import javax.swing.table.TableModel;

import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;
import net.gallanix.commons.swing.smarttable.SmartTable;
import net.gallanix.commons.swing.smarttable.actions.MoveRowDownTableActionFactory;
import net.gallanix.commons.swing.smarttable.actions.MoveRowUpTableActionFactory;
import net.gallanix.commons.swing.smarttable.columnsettings.ButtonTableColumnSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.ColorEditorTableColumnSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.StringTableColumnSettings;

public class AttributeValueDataSeriesPanel {

  private final JComponent content;

  public AttributeValueDataSeriesPanel(
      final AttributeValueDataSeriesList dataSeriesList, IChartTypeProvider chartTypeProvider) {
    TableModel tableModel = new AttributeValueDataSeriesListTableModelAdapter(dataSeriesList);
    // The text column displays the value, but the adapter refuses edits to it, so it is
    // effectively display-only.
    ITableColumnViewSettings[] tableColumnSettings = {
      new ColorEditorTableColumnSettings(), new StringTableColumnSettings(16),
      new ButtonTableColumnSettings(new EditDataSeriesStyleButtonConfiguration(chartTypeProvider))
    };
    SmartTable table = new SmartTable(tableModel, tableColumnSettings);
    table.setToolBarStyleButtons(false);
    table.addActionFactory(new MoveRowUpTableActionFactory() {
      @Override
      protected boolean performMoveUp(int rowIndex) {
        // Reordering acts on the list, and the table updates through the adapter's change
        // listener.
        dataSeriesList.moveDataSeriesUp(rowIndex);
        return true;
      }
    });
    table.addActionFactory(new MoveRowDownTableActionFactory() {
      @Override
      protected boolean performMoveDown(int rowIndex) {
        dataSeriesList.moveDataSeriesDown(rowIndex);
        return true;
      }
    });

    // Only the assembled component is kept for getContent.
    this.content = table.getContent();
  }

  public JComponent getContent() {
    return content;
  }

}
