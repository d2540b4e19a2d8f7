/*
 * Creates a ScriptNavigatorNode for each script item the navigator asks for.
 */
package de.gallanix.cadenza.scripting.pro.module;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.navigator.RepositoryFileNodeData;
import de.gallanix.cadenza.pro.navigator.INavigatorItemNodeFactory;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

public class ScriptNodeFactory implements INavigatorItemNodeFactory {

  @Override
  public INavigationNode createNode(
      ICadenzaModel cadenzaModel,
      String[] path,
      IItemNodeData nodeData) throws Exception {
    // The node data is cast to RepositoryFileNodeData, so it must be of that type; any other node
    // data fails with a ClassCastException.
    return new ScriptNavigatorNode((RepositoryFileNodeData) nodeData, cadenzaModel);

  }
}
