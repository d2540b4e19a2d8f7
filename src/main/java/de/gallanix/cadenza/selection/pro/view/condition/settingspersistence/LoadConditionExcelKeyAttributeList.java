/*
 * Fixed list that pairs each key attribute, in the given order, with an Excel column mapping; the
 * number of mappings equals the length of the array passed in and never changes.
 */
package de.gallanix.cadenza.selection.pro.view.condition.settingspersistence;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;

public class LoadConditionExcelKeyAttributeList {

  private final LoadConditionExcelColumnMapping[] mappings;

  public LoadConditionExcelKeyAttributeList(IAttributeWithMapping[] keyAttributes) {
    mappings = new LoadConditionExcelColumnMapping[keyAttributes.length];
    for (int i = 0; i < keyAttributes.length; i++) {
      mappings[i] = new LoadConditionExcelColumnMapping(keyAttributes[i]);
    }
  }

  public int getKeyAttributeCount() {
    return mappings.length;
  }

  /**
   * Throws ArrayIndexOutOfBoundsException for any index outside 0 to getKeyAttributeCount() - 1.
   */
  public LoadConditionExcelColumnMapping getMapping(int index) {
    return mappings[index];
  }
}
