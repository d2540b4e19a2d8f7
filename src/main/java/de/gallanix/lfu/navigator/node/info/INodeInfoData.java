/*
 * Contract for node info that can build a detail description and a URL, both possibly failing with
 * IOException.
 */
package de.gallanix.lfu.navigator.node.info;

import de.gallanix.lfu.navigator.node.DetailDescription;

import java.io.IOException;
import java.net.URL;

public interface INodeInfoData
{
	public DetailDescription createDetailDescription() throws IOException;

	public URL createUrl() throws IOException;
}
