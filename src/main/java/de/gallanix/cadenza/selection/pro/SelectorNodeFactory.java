package de.gallanix.cadenza.selection.pro;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.navigator.ItemNodeData;
import de.gallanix.cadenza.pro.navigator.INavigatorItemNodeFactory;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

/**
 * Creates navigator nodes for "Selector" items.
 */
public class SelectorNodeFactory implements INavigatorItemNodeFactory {

  /**
   * The cast throws a ClassCastException for any IItemNodeData that is not an ItemNodeData.
   */
  @Override
  public INavigationNode createNode(ICadenzaModel cadenzaModel, String[] path, IItemNodeData nodeData) throws Exception {
    // Selector items come from the repository tree as repository file data.
    return new SelectorNavigationNode((ItemNodeData) nodeData, cadenzaModel);
  }
}
