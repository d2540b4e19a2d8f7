/*
 * Callback contract that receives node info data to act on.
 */
package de.gallanix.cadenza.pro.navigator.view;

import de.gallanix.cadenza.pro.navigator.node.info.INodeInfoData;

public interface INodeInfoHandler {

  void handleNodeInfo(INodeInfoData nodeInfoData);
}
