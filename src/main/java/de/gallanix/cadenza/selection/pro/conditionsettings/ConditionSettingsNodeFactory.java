/*
 * Item node factory that keeps only the condition settings saved for one condition. It unwraps the
 * data of the item description, compares that data's condition name with the name given to the
 * factory, and on a match builds a ConditionSettingsNode that shares the factory's persister.
 * Items saved for any other condition yield null instead of a node.
 */
package de.gallanix.cadenza.selection.pro.conditionsettings;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.repository.ItemDescriptionNodeData;
import de.gallanix.cadenza.pro.navigator.INavigatorItemNodeFactory;
import de.gallanix.cadenza.selection.conditionsettings.ConditionSettingsItemData;
import de.gallanix.cadenza.selection.conditionsettings.IConditionSettingsPersister;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

public class ConditionSettingsNodeFactory implements INavigatorItemNodeFactory {

  private final String conditionName;
  private final IConditionSettingsPersister persister;

  public ConditionSettingsNodeFactory(String conditionName, IConditionSettingsPersister persister) {
    this.conditionName = conditionName;
    this.persister = persister;
  }

  public INavigationNode createNode(ICadenzaModel cadenzaModel, String[] path, IItemNodeData nodeData)
      throws Exception {
    ItemDescriptionNodeData itemDescriptionNodeData = (ItemDescriptionNodeData) nodeData;
    ConditionSettingsItemData data = (ConditionSettingsItemData) itemDescriptionNodeData
        .getItemDescription().getData();
    String conditionNameFromData = data.getConditionName();
    // equals is called on the name taken from the data, so that name must not be null. A null
    // condition name on the factory simply never matches. For example, a factory built for "A"
    // returns null for an item whose name is "B".
    if (conditionNameFromData.equals(conditionName)) {
      return new ConditionSettingsNode(itemDescriptionNodeData, persister);
    }
    return null;
  }

}
