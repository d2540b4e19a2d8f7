/*
 * Produces info data for a selected navigator node. It first unwraps delegating nodes down to the
 * innermost original, then asks the registered factories in order. If none answers, it falls back
 * to the node's own info.
 */
package de.gallanix.cadenza.navigator.module;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.pro.navigator.node.IDelegatingNavigationNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.info.INodeInfoData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NavigatorNodeInfoFactoryRegistry {

  private final List<INavigatorNodeInfoDataFactory> infoActionFactories = new ArrayList<INavigatorNodeInfoDataFactory>();

  public void addInfoActionFactory(INavigatorNodeInfoDataFactory actionFactory) {
    infoActionFactories.add(actionFactory);
  }

  /**
   * Returns null when unwrapping ends at null. Otherwise the first non-null factory result wins:
   * with factories A then B that both answer, B is never asked.
   */
  public INodeInfoData createNodeInfoData(INavigationNode selection) {
    INavigationNode originalNode = getOriginalNode(selection);
    if (originalNode == null) {
      return null;
    }
    for (Iterator<INavigatorNodeInfoDataFactory> iterator = infoActionFactories.iterator(); iterator.hasNext();) {
      INavigatorNodeInfoDataFactory factory = iterator.next();
      INodeInfoData data = factory.createNodeInfoData(originalNode);
      if (data != null) {
        return data;
      }
    }
    return originalNode.getNodeInfo();
  }

  /**
   * Recurses through any depth of delegating wrappers. A null original stops the recursion and is
   * returned as it is.
   */
  private INavigationNode getOriginalNode(INavigationNode selection) {
    if (selection instanceof IDelegatingNavigationNode) {
      IDelegatingNavigationNode delegatingNode = (IDelegatingNavigationNode)selection;
      INavigationNode originalNode = delegatingNode.getOriginalNode();
      return getOriginalNode(originalNode);
    }
    return selection;
  }

  /**
   * Without a loaded NavigatorModule this returns a new, unshared registry with no factories. Its
   * results then come only from getNodeInfo, and factories added to it are seen by no other
   * caller.
   */
  @Deprecated
  public static NavigatorNodeInfoFactoryRegistry getNavigatorNodeInfoFactoryRegistry(ICadenzaPlatform platform) {
    NavigatorModule module = platform.getModule(NavigatorModule.class);
    if (module == null) {
      return new NavigatorNodeInfoFactoryRegistry();
    }
    return module.getModuleObject().getNodeInfoFactoryRegistry();
  }

}
