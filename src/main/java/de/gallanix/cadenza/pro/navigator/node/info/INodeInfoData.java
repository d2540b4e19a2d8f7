/*
 * Source of node information that can produce either a DetailDescription or a URL; either call may
 * fail with IOException.
 */
package de.gallanix.cadenza.pro.navigator.node.info;

import de.gallanix.cadenza.pro.navigator.node.DetailDescription;

import java.io.IOException;
import java.net.URL;

public interface INodeInfoData {

  public DetailDescription createDetailDescription() throws IOException;

  public URL createUrl() throws IOException;
}
