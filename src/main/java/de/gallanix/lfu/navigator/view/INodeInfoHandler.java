/*
 * Contract for receiving node info data through a single callback.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.lfu.navigator.node.info.INodeInfoData;

public interface INodeInfoHandler {

    public void handleNodeInfo(INodeInfoData nodeInfoData);

}
