/*
 * Navigation node built from an IDescription. Its id comes from the internal name and its label
 * from the print name. Its info data is a help URL, resolved on first request from the
 * description's help entry against the repository's help base URL.
 */
package de.gallanix.cadenza.pro.navigator;

import de.gallanix.cadenza.core.navigator.NodeId;
import de.gallanix.cadenza.core.repository.HelpDescription;
import de.gallanix.cadenza.core.repository.IDescription;
import de.gallanix.cadenza.pro.navigator.node.info.INodeInfoData;
import de.gallanix.lfu.navigator.node.DefaultNavigationNode;
import de.gallanix.lfu.navigator.node.DefaultNavigationNodeConfiguration;
import de.gallanix.lfu.navigator.node.info.UrlNodeInfoData;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.net.URL;

import net.gallanix.commons.core.util.StringUtilities;

public class DescriptionNode extends DefaultNavigationNode {
  private static Logger logger = Logging.getLogger(DescriptionNode.class);
  private final IDescription desc;
  private INodeInfoData nodeInfo;
  private final URL repositoryHelpUrl;

  public DescriptionNode(IDescription description, URL repositoryHelpUrl) {
    // The description must not be null, since its names are read here before anything is stored.
    super(new DefaultNavigationNodeConfiguration(
        new NodeId(description.getInternalName()),
        description.getPrintName()));
    this.desc = description;
    this.repositoryHelpUrl = repositoryHelpUrl;
  }

  @Override
  public INodeInfoData getNodeInfo() {
    // The result is cached only when it is non-null; when the description has no help entry, the
    // lookup runs again on every call.
    if (nodeInfo == null) {
      nodeInfo = createDetailDescription(desc, repositoryHelpUrl);
    }
    return nodeInfo;
  }

  /**
   * Returns null when the description, its meta description, or its help description is missing,
   * or when the help URL is null or empty. Otherwise the help URL is resolved against helpUrl with
   * FileUtilities.createUrl and wrapped in a UrlNodeInfoData.
   */
  public static INodeInfoData createDetailDescription(IDescription desc, URL helpUrl) {
    if (desc == null || desc.getMetaDescription() == null) {
      return null;
    }
    HelpDescription helpDescription = desc.getMetaDescription().getHelpDescription();
    if (helpDescription == null || StringUtilities.isNullOrEmpty(helpDescription.getURL())) {
      return null;
    }
    URL url = FileUtilities.createUrl(helpUrl, helpDescription.getURL());
    return new UrlNodeInfoData(url);
  }
}
