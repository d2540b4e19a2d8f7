package de.gallanix.cadenza.navigator.module;

import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.info.INodeInfoData;
import de.gallanix.lfu.navigator.node.info.HtmlTextNodeInfoData;

import javax.swing.tree.TreeNode;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Describes a navigator node that has no info of its own by its print name and its place in the
 * tree.
 */
public class NodeDescriptionInfoDataFactory implements INavigatorNodeInfoDataFactory {

  @Override
  public INodeInfoData createNodeInfoData(INavigationNode originalNode) {
    // Nodes that carry info of their own are left alone; null means this factory adds nothing for
    // them.
    if (originalNode.getNodeInfo() != null) {
      return null;
    }
    String path = ""; //$NON-NLS-1$
    // Ancestors are prepended as the walk goes up, so the path reads root-first: parents C, then
    // B, then A give "A / B / C". It stops at the first non-navigation parent, and a node without
    // one gets an empty path.
    for (TreeNode parent = originalNode.getParent(); parent instanceof INavigationNode; parent = parent.getParent()) {
      path = ((INavigationNode) parent).getDescription() + (path.length() == 0 ? "" : " / " + path); //$NON-NLS-1$ //$NON-NLS-2$
    }
    // Only the HTML text is escaped; the raw description goes in as the second argument.
    String name = StringEscapeUtils.escapeHtml(originalNode.getDescription());
    return new HtmlTextNodeInfoData("<html><body><h2>" + name + "</h2><p>Ort: " //$NON-NLS-1$ //$NON-NLS-2$
        + StringEscapeUtils.escapeHtml(path) + "</p></body></html>", originalNode.getDescription()); //$NON-NLS-1$
  }
}
