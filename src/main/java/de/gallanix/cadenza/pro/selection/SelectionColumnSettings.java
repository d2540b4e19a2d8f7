/*
 * A Boolean table column that maps each row to whether allObjects at that row is in the selection
 * model. It reads and writes the model directly, so it keeps no state of its own.
 */
package de.gallanix.cadenza.pro.selection;

import net.gallanix.commons.core.model.ObjectSelectionModel;
import net.gallanix.commons.swing.table.ITableModelColumnSettings;

public class SelectionColumnSettings<T> implements ITableModelColumnSettings<Boolean> {

  private final T[] allObjects;
  private final ObjectSelectionModel<T> selectionModel;

  public SelectionColumnSettings(T[] allObjects, ObjectSelectionModel<T> selectionModel) {
    this.allObjects = allObjects;
    this.selectionModel = selectionModel;
  }

  public String getColumnName() {
    return " ";
  }

  public Class<Boolean> getItemClass() {
    return Boolean.class;
  }

  @Override
  public Boolean getValueAt(int rowIndex) {
    // rowIndex is used straight as an array index, so it must lie between 0 and allObjects.length
    // - 1.
    return selectionModel.isSelected(allObjects[rowIndex]);
  }

  @Override
  public void setValueAt(Boolean value, int rowIndex) {
    // Editing a checkbox adds the row's object to the selection or removes it in place.
    selectionModel.setSelected(allObjects[rowIndex], value);
  }

  public boolean isCellEditable(int rowIndex) {
    // Every row is editable, so every object can be ticked or unticked.
    return true;
  }
}
