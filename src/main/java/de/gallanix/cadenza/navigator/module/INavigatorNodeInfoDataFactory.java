/*
 * Supplies info data for a navigator node that has already been unwrapped. Returning null lets the
 * next registered factory try.
 */
package de.gallanix.cadenza.navigator.module;

import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.info.INodeInfoData;

public interface INavigatorNodeInfoDataFactory {

  public INodeInfoData createNodeInfoData(INavigationNode originalNode);

}
