/*
 * Two-column table model for assigning an Excel column to each key attribute of the load model.
 * Column 0 shows the attribute's name, and column 1 shows and edits the chosen Excel column. Rows
 * match the key attribute mappings one to one and are read from the model on every call.
 */
package de.gallanix.cadenza.selection.pro.view.condition.settingspersistence;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.lib.resources.IResources;

import javax.swing.table.AbstractTableModel;

public class ChooseExcelColumnsTableModel extends AbstractTableModel {

  private final static IResources resources = SelectionProResources.getInstance();

  private final LoadConditionExcelModel model;

  public ChooseExcelColumnsTableModel(LoadConditionExcelModel model) {
    this.model = model;
  }

  @Override
  public String getColumnName(int column) {
    return column == 0 ? resources.getString("LoadConditionExcel.ChooseExcelColumnsTableModel.keyColumn") : resources.getString("LoadConditionExcel.ChooseExcelColumnsTableModel.tableColumn");
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Only the column choice can be edited; setValueAt rejects any other column with an
    // IllegalArgumentException.
    return columnIndex == 1;
  }

  @Override
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    if (columnIndex != 1) {
      throw new IllegalArgumentException();
    }
    // The value must be a LoadConditionExcelColumn, as offered by the combo box; any other type
    // fails with a ClassCastException.
    model.getKeyAttributes().getMapping(rowIndex).setExcelColumn((LoadConditionExcelColumn) aValue);
  }

  public int getColumnCount() {
    return 2;
  }

  public int getRowCount() {
    return model.getKeyAttributes().getKeyAttributeCount();
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    IAttributeWithMapping keyAttribute = model.getKeyAttributes().getMapping(rowIndex).getKeyAttribute();
    switch (columnIndex) {
    case 0:
      // The print name is preferred, and the logical name is used only when the print name is
      // null; an empty print name is still shown as it is.
      if (keyAttribute.getAttribute().getPrintName() != null) {
        return keyAttribute.getAttribute().getPrintName();
      }
      return keyAttribute.getAttribute().getLogicalName();

    case 1:
      return model.getKeyAttributes().getMapping(rowIndex).getExcelColumn();

    default:
      throw new IllegalArgumentException();
    }
  }

}
