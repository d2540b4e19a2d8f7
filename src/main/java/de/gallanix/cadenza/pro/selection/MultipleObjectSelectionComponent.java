/*
 * An abstract dialog panel that shows a fixed set of objects as a table of checkboxes. Each row
 * holds a checkbox bound to the shared ObjectSelectionModel and the object drawn by the given
 * IObjectUi. Ticking a box changes the selection model, and listeners added here are registered on
 * that model.
 */
package de.gallanix.cadenza.pro.selection;

import javax.swing.JPanel;

import net.gallanix.commons.core.model.ObjectSelectionModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.dialog.input.AbstractSmartDialogPanel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;
import net.gallanix.commons.swing.smarttable.SmartTable;
import net.gallanix.commons.swing.smarttable.columnsettings.CheckBoxTableColumnSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.ObjectUiTableColumnSettings;
import net.gallanix.commons.swing.ui.IObjectUi;

public abstract class MultipleObjectSelectionComponent<T> extends AbstractSmartDialogPanel {

  private final SmartTable table;
  private final ObjectSelectionModel<T> selectionModel;

  public MultipleObjectSelectionComponent(
      T[] attributes,
      ObjectSelectionModel<T> selectionModel,
      Class<T> itemClass,
      IObjectUi objectUi) {
    this.selectionModel = selectionModel;
    // The first column holds the checkbox and the second the object's display. Both are indexed by
    // row into the same attributes array.
    this.table = new SmartTable(
        new ObjectSelectionTableModel<T>(attributes, selectionModel, itemClass),
        new ITableColumnViewSettings[] {
            new CheckBoxTableColumnSettings(),
            new ObjectUiTableColumnSettings(objectUi) });
  }

  protected ObjectSelectionModel<T> getSelectionModel() {
    return selectionModel;
  }

  /**
   * Forwarded to the selection model, so listeners hear about selection changes made through the
   * table or by other code.
   */
  public void addChangeListener(IChangeListener listener) {
    selectionModel.addChangeListener(listener);
  }

  public void requestFocus() {
    table.requestFocus();
  }

  @Override
  public int getColumnCount() {
    return 1;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    // The table spans all columns of the grid and fills both ways, taking the whole row whatever
    // column count the panel uses.
    GridDialogLayoutData layoutData = new GridDialogLayoutData(GridDialogLayoutData.FILL_BOTH);
    layoutData.setHorizontalSpan(columnCount);
    panel.add(table.getContent(), layoutData);
  }
}
