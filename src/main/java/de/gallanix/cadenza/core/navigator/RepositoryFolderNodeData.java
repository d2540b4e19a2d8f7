/*
 * Node data for a repository folder. The type and help URL are fixed, while the folder description
 * can be replaced. The node id is built once from the description's internal name, so replacing
 * the description later leaves the id unchanged. Print name reads and writes go straight to the
 * current description.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;

import java.net.URL;

public class RepositoryFolderNodeData implements INodeData {

  /**
   * Not final, because setFolderDescription replaces it; getPrintName, setPrintName and toString
   * use the latest value.
   */
  private IRepositoryFolderDescription folderDesc;
  private final String type;
  private final URL repositoryHelpUrl;
  private final NodeId nodeId;

  public RepositoryFolderNodeData(IRepositoryFolderDescription folderDesc,
      String type,
      URL repositoryHelpUrl) {
    this.folderDesc = folderDesc;
    this.type = type;
    this.repositoryHelpUrl = repositoryHelpUrl;
    // A null description fails here, at construction time.
    this.nodeId = new NodeId(folderDesc.getInternalName());
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public INodeId getId() {
    return nodeId;
  }

  public IRepositoryFolderDescription getFolderDescription() {
    return folderDesc;
  }

  public void setFolderDescription(IRepositoryFolderDescription folderDesc) {
    this.folderDesc = folderDesc;
  }

  public String getPrintName() {
    return folderDesc.getPrintName();
  }

  @Override
  public void setPrintName(String newName) {
    folderDesc.setPrintName(newName);
  }

  @Override
  public String toString() {
    return getPrintName();
  }

  public URL getRepositoryHelpUrl() {
    return repositoryHelpUrl;
  }
}
