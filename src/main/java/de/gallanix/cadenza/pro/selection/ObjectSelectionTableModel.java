/*
 * A two-column table model over a fixed object array. Row i is allObjects[i]: the first column
 * shows whether it is selected and the second shows the object read-only.
 */
package de.gallanix.cadenza.pro.selection;

import net.gallanix.commons.core.model.IChangeableModel;
import net.gallanix.commons.core.model.ObjectSelectionModel;
import net.gallanix.commons.swing.table.ITableModelColumnSettings;
import net.gallanix.commons.swing.table.SmartTableModel;
import net.gallanix.commons.swing.table.UnmodifiableColumnSettings;

public class ObjectSelectionTableModel<T> extends SmartTableModel {

  private final T[] allObjects;

  public ObjectSelectionTableModel(T[] allObjects, ObjectSelectionModel<T> selectionModel, Class<T> itemClass) {
    // The selection model is also passed as a changeable model, so the table model is tied to its
    // changes.
    super(new ITableModelColumnSettings<?>[] {
        new SelectionColumnSettings<T>(allObjects, selectionModel),
        new UnmodifiableColumnSettings(allObjects, " ", itemClass) },
        new IChangeableModel[] { selectionModel });
    this.allObjects = allObjects;
  }

  @Override
  public int getRowCount() {
    // The row count is taken from the array, so the array must not be swapped out while the table
    // is shown.
    return allObjects.length;
  }
}
