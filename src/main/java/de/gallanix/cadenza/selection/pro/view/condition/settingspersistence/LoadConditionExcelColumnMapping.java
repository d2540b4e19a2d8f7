/*
 * Pairs one key attribute with the Excel column chosen for it. The column stays null until a value
 * is set through the column table.
 */
package de.gallanix.cadenza.selection.pro.view.condition.settingspersistence;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;

public class LoadConditionExcelColumnMapping {

  private final IAttributeWithMapping keyAttribute;
  private LoadConditionExcelColumn excelColumn;

  public LoadConditionExcelColumnMapping(IAttributeWithMapping keyAttribute) {
    this.keyAttribute = keyAttribute;
  }

  public IAttributeWithMapping getKeyAttribute() {
    return keyAttribute;
  }

  public LoadConditionExcelColumn getExcelColumn() {
    return excelColumn;
  }

  public void setExcelColumn(LoadConditionExcelColumn excelColumn) {
    this.excelColumn = excelColumn;
  }

}
