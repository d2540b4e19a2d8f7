/*
 * Assembles the interval-labels editor as one column holding an import/export toolbar, a titled
 * table of intervals and a titled block of per-level separator style combos. Every part is built
 * on the same IntervalLabelsModel, so a change made through any of them reaches the others through
 * the model's change events.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels;

import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels.export.IntervalLabelsExportAction;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels.export.IntervalLabelsImportAction;
import de.gallanix.lib.tools.NumberUtilities;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.border.TitledPanel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;
import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;
import net.gallanix.commons.swing.smarttable.SmartTable;
import net.gallanix.commons.swing.smarttable.columnsettings.ComboBoxTableColumnSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.DoubleTableColumnSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.StringTableColumnSettings;
import net.gallanix.commons.swing.toolbar.ToolBarBuilder;

public class IntervalLabelsPanel {

  /**
   * Shared by the level column's choices and the style panel's row count, so both cover the same
   * levels.
   */
  private static final int MAX_LEVEL = 3;
  private final SmartTable table;
  private final JPanel content;

  public IntervalLabelsPanel(IntervalLabelsModel model) {
    Ensure.ensureArgumentNotNull(model);
    final IntervalLabelsPanelTableModelAdapter tableModel = new IntervalLabelsPanelTableModelAdapter(model);
    // One settings entry per adapter column, in the same order: start value, end value, name and
    // level.
    final ITableColumnViewSettings[] settings = {
        new DoubleTableColumnSettings(),
        new DoubleTableColumnSettings(),
        new StringTableColumnSettings(),
        new ComboBoxTableColumnSettings(NumberUtilities.createAscendingIntegerArray(1, MAX_LEVEL),4),
    };
    // The table also gets the model itself, because its add and remove actions change the model
    // directly instead of going through the table model.
    table = new IntervalLabelsTable(tableModel, settings, model);
    final JPanel panel = new JPanel(new GridDialogLayout(
        1,
        false,
        LayoutUtilities.getComponentSpacing(),
        LayoutUtilities.getComponentGroupsSpacing()));
    panel.add(createToolBar(model));
    panel.add(
        new TitledPanel("Bereichsintervalle und Beschriftungen", table.getContent()), GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(
        new TitledPanel("Bereichslinien zur X-Achse", new IntervalLabelSeparatorStylePanel(model, MAX_LEVEL).getContent()),
        GridDialogLayoutData.FILL_HORIZONTAL);
    content = panel;
  }

  private JToolBar createToolBar(IntervalLabelsModel model) {
    // Both actions work on the same model as the table, so an import is seen by the table and the
    // style combos through change events.
    final IntervalLabelsImportAction importAction = new IntervalLabelsImportAction(model);
    final IntervalLabelsExportAction exportAction = new IntervalLabelsExportAction(model);
    ToolBarBuilder toolBarBuilder = new ToolBarBuilder();
    toolBarBuilder.add(importAction);
    toolBarBuilder.add(exportAction);
    return toolBarBuilder.getToolBar();
  }

  public JComponent getContent() {
    return content;
  }

  public void requestFocus() {
    table.requestFocus();
  }
}
