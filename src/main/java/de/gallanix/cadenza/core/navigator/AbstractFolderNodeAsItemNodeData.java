/*
 * Base node data for a repository folder shown as an item node. It has no repository reference or
 * visible type, and its property provider is always an empty one.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.environment.EmptyPropertyProvider;
import de.gallanix.cadenza.core.environment.IPropertyProvider;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;

import java.net.URL;

public abstract class AbstractFolderNodeAsItemNodeData extends RepositoryFolderNodeData implements IItemNodeData {

  /**
   * Created once per instance and never reassigned here, so every subclass instance reports an
   * empty provider.
   */
  private IPropertyProvider propertyProvider = new EmptyPropertyProvider();

  public AbstractFolderNodeAsItemNodeData(
      IRepositoryFolderDescription folderDesc,
      String type,
      URL repositoryHelpUrl) {
    super(folderDesc, type, repositoryHelpUrl);
  }

  /**
   * Returns null because a folder node has no repository reference; callers must handle null.
   */
  @Override
  public RepositoryReference getRepositoryReference() {
    return null;
  }

  /**
   * Also null, so callers must not rely on a visible type for these nodes.
   */
  @Override
  public String getVisibleType() {
    return null;
  }

  public IPropertyProvider getPropertyProvider() {
    return propertyProvider;
  }

}
