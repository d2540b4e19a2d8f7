/*
 * Wraps a BoundaryValuesModel in a SmartTable with add and remove actions. The model is shown
 * through BoundaryValuesModelTableModelAdapter. The three column settings are listed in the same
 * order as the adapter's columns: number, text and colour. The add and remove actions change the
 * model directly, and the table is refreshed by the adapter's change listener.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.boundaries;

import de.gallanix.cadenza.diag.boundaries.BoundaryValue;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;
import net.gallanix.commons.swing.smarttable.SmartTable;
import net.gallanix.commons.swing.smarttable.actions.AddRowTableActionFactory;
import net.gallanix.commons.swing.smarttable.actions.RemoveRowTableActionFactory;
import net.gallanix.commons.swing.smarttable.columnsettings.ColorEditorTableColumnSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.DoubleTableColumnSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.StringTableColumnSettings;

public class BoundaryValuesPanel {

  private final SmartTable table;

  public BoundaryValuesPanel(final BoundaryValuesModel model) {
    // A null model is rejected here, before the adapter tries to register a listener on it.
    Ensure.ensureArgumentNotNull(model);
    final BoundaryValuesModelTableModelAdapter tableModel = new BoundaryValuesModelTableModelAdapter(
        model);
    // The position of each setting must match the adapter's column index: 0 for the double value,
    // 1 for the name string, 2 for the colour.
    final ITableColumnViewSettings[] settings = new ITableColumnViewSettings[] {
        new DoubleTableColumnSettings(),
        new StringTableColumnSettings(),
        new ColorEditorTableColumnSettings()
    };
    table = new SmartTable(tableModel, settings);
    table.setToolBarStyleButtons(false);
    table.addActionFactory(new AddRowTableActionFactory() {
      @Override
      protected boolean performAdd(Component parentComponent) {
        // Every new row is appended at the end with value 0, the name "Grenzwert" and gray as its
        // colour.
        model.addValue(new BoundaryValue(0, "Grenzwert", Color.GRAY)); //$NON-NLS-1$
        return true;
      }
    });
    table.addActionFactory(new RemoveRowTableActionFactory() {
      @Override
      protected boolean performRemove(Component parentComponent, int rowIndex) {
        // The row index given by the table action is used directly as the model index, because the
        // adapter maps rows to list positions one to one.
        model.removeValueAt(rowIndex);
        return true;
      }
    });
  }

  public JComponent getContent() {
    return table.getContent();
  }

  public void requestFocus() {
    table.requestFocus();
  }

  public void setEnabled(boolean enabled) {
    table.setEnabled(enabled);
  }
}
