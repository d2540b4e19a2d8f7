/*
 * Item node factory the navigator calls to build a ConditionSettingsFolderNode.
 */
package de.gallanix.cadenza.selection.pro.conditionsettings;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.pro.navigator.INavigatorItemNodeFactory;
import de.gallanix.cadenza.selection.conditionsettings.ConditionSettingsFolderNodeData;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

public class ConditionSettingsFolderNodeFactory implements INavigatorItemNodeFactory {

  public INavigationNode createNode(ICadenzaModel cadenzaModel, String[] path,
      IItemNodeData nodeData) throws Exception {
    // The new node depends only on the node data. That data must be a
    // ConditionSettingsFolderNodeData, or the cast throws ClassCastException.
    return new ConditionSettingsFolderNode((ConditionSettingsFolderNodeData) nodeData);
  }

}
