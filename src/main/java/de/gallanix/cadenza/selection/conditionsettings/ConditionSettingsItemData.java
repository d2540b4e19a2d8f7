package de.gallanix.cadenza.selection.conditionsettings;

import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;

/**
 * Item data of saved condition settings: the internal name of the condition they belong to.
 */
public class ConditionSettingsItemData implements IRepositoryItemData {

  /**
   * The internal name of the condition the settings belong to. It is not checked for null.
   */
  private final String conditionName;

  public ConditionSettingsItemData(String conditionName) {
    this.conditionName = conditionName;
  }

  public String getConditionName() {
    return conditionName;
  }
}
