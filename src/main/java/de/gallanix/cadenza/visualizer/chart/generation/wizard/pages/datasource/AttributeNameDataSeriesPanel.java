/*
 * Builds the editing table for attribute-name data series. Only numeric attributes are offered.
 * Four column settings, in the adapter's column order, give a color editor, a text field, a combo
 * box of the numeric attributes and a style button. The add, remove, move-up and move-down toolbar
 * actions work directly on the data series list, not on the table model. The adapter's change
 * listener then refreshes the view. The component is assembled once in the constructor and
 * returned by getContent.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource;

import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;
import de.gallanix.cadenza.pro.util.TableAttributeDescriptionUi;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeNameDataSeriesDescription;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeNameDataSeriesList;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.IChartTypeProvider;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.style.EditDataSeriesStyleButtonConfiguration;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.util.ChartDataSeriesStyleOptionsFactory;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.table.TableModel;

import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;
import net.gallanix.commons.swing.smarttable.SmartTable;
import net.gallanix.commons.swing.smarttable.actions.AddRowTableActionFactory;
import net.gallanix.commons.swing.smarttable.actions.MoveRowDownTableActionFactory;
import net.gallanix.commons.swing.smarttable.actions.MoveRowUpTableActionFactory;
import net.gallanix.commons.swing.smarttable.actions.RemoveRowTableActionFactory;
import net.gallanix.commons.swing.smarttable.columnsettings.ButtonTableColumnSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.ColorEditorTableColumnSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.ComboBoxTableColumnSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.StringTableColumnSettings;

public class AttributeNameDataSeriesPanel {

  private final JComponent content;

  public AttributeNameDataSeriesPanel(
      IChartTypeProvider chartTypeProvider,
      final AttributeNameDataSeriesList dataSeriesList,
      ITableAttributeDescription[] attributes) {
    // Filtered once; the same array feeds both the adapter's name lookup and the combo box, so
    // every attribute the user can pick can also be resolved for display.
    final ITableAttributeDescription[] numericAttributes = TableAttributeDescriptionUtilities
        .getNumericAttributes(attributes);
    TableModel tableModel = new AttributeNameDataSeriesListTableModelAdapter(
        dataSeriesList, numericAttributes);
    // Order must match the adapter's columns 0 to 3, or editors would be applied to the wrong
    // values.
    ITableColumnViewSettings[] tableColumnSettings = {
      new ColorEditorTableColumnSettings(),
      new StringTableColumnSettings(),
      new ComboBoxTableColumnSettings(numericAttributes, 15, new TableAttributeDescriptionUi()),
      new ButtonTableColumnSettings(new EditDataSeriesStyleButtonConfiguration(chartTypeProvider)),
    };
    SmartTable table = new SmartTable(tableModel, tableColumnSettings);
    table.setToolBarStyleButtons(false);

    table.addActionFactory(new AddRowTableActionFactory() {
      @Override
      protected boolean performAdd(Component parentComponent) {
        // The style for a new series is computed from the series already in the list.
        ChartDataSeriesStyleOptions style = ChartDataSeriesStyleOptionsFactory
            .getNextDataSeriesStyle(dataSeriesList.getDataSeries());
        // A new series defaults to the first numeric attribute, with its print name as the display
        // name. This needs at least one numeric attribute, because an empty array makes the index
        // access throw ArrayIndexOutOfBoundsException.
        final AttributeNameDataSeriesDescription newDescription =
          new AttributeNameDataSeriesDescription(
            numericAttributes[0].getPrintName(), numericAttributes[0].getName(), style);
        // Added to the list rather than the model; the table shows the new row through the
        // adapter's listener, and returning true reports the add as done.
        dataSeriesList.addDataSeries(newDescription);
        return true;
      }
    });
    table.addActionFactory(new RemoveRowTableActionFactory() {
      @Override
      protected boolean performRemove(Component parentComponent, int rowIndex) {
        // Removes the list entry at the row index the action reports.
        dataSeriesList.removeDataSeries(rowIndex);
        return true;
      }
    });
    table.addActionFactory(new MoveRowUpTableActionFactory() {
      @Override
      protected boolean performMoveUp(int rowIndex) {
        // Reordering is delegated to the list, and the refresh comes from the list's change
        // notification.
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
    // Only the finished component is kept; the table object is not stored.
    this.content = table.getContent();
  }

  public JComponent getContent() {
    return content;
  }
}
