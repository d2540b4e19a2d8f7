/*
 * Root folder node data that adds a data source category and a print name fixed at construction.
 * The print name ignores the folder description, and renaming is refused, so the inherited
 * toString always shows this fixed name.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;

import java.net.URL;

public class RepositoryRootNodeData extends RepositoryFolderNodeData {

  private final DataSourceCategory category;
  private final String printName;

  public RepositoryRootNodeData(IRepositoryFolderDescription folderDesc,
      String type,
      DataSourceCategory category,
      URL repositoryHelpUrl,
      String printName) {
    super(folderDesc, type, repositoryHelpUrl);
    this.category = category;
    this.printName = printName;
  }

  @Override
  public String getPrintName() {
    return printName;
  }

  /**
   * Throws on every call, so any caller that renames nodes through INodeData must not pass a root
   * node.
   */
  @Override
  public void setPrintName(String newName) {
    throw new UnsupportedOperationException("setPrintname() not possible");
  }

  public DataSourceCategory getDataSourceCategory() {
    return category;
  }
}
