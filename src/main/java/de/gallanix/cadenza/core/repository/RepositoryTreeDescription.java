/*
 * Root folder of a repository that resolves path arrays by walking child folders one name at a
 * time, starting from itself.
 */
package de.gallanix.cadenza.core.repository;

import de.gallanix.lib.tools.path.PathUtilities;

public class RepositoryTreeDescription extends RepositoryFolderDescription
    implements
      IRepositoryTreeDescription {

  public RepositoryTreeDescription(
      final String repositoryName,
      final String printName,
      final IMetaDescription meta) {
    super(repositoryName, printName, printName, meta);
  }

  @Override
  public IFolderItem getItem(final String[] path) {
    // For {"a","b"}, finds folder "a" and then asks it for item "b"; returns null if any folder on
    // the way is missing.
    final IRepositoryFolderDescription parent = getFolder(PathUtilities.removeLast(path));
    if (parent == null) {
      return null;
    }
    return parent.getItem(path[path.length - 1]);
  }

  @Override
  public IRepositoryFolderDescription getFolder(final String[] path) {
    // An empty path yields this tree itself. Each element must name a folder, because the found
    // item is cast to a folder description before the next step.
    IRepositoryFolderDescription folderDesc = this;
    for (final String element : path) {
      final IFolderItem itemDesc = folderDesc.getItem(element);
      if (itemDesc == null) {
        return null;
      }
      folderDesc = (IRepositoryFolderDescription) itemDesc;
    }
    return folderDesc;
  }

  @Override
  public String getPrintName() {
    return super.getPrintName();
  }
}
