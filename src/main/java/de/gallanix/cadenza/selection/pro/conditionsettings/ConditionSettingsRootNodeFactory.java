/*
 * Builds the root node of the condition settings tree from node data that must be a
 * ConditionSettingsFolderNodeData. Any other data type makes the cast throw ClassCastException.
 */
package de.gallanix.cadenza.selection.pro.conditionsettings;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.INodeData;
import de.gallanix.cadenza.pro.navigator.INavigatorRootNodeFactory;
import de.gallanix.cadenza.selection.conditionsettings.ConditionSettingsFolderNodeData;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;

public class ConditionSettingsRootNodeFactory implements INavigatorRootNodeFactory {

  public INavigationRootNode createRootNode(ICadenzaModel cadenzaModel, INodeData nodeData) {
    return new ConditionSettingsRootNode((ConditionSettingsFolderNodeData) nodeData);
  }

}
