/*
 * Names a location as tree type, repository name and folder path within that repository; append
 * and removeLast build new instances rather than changing this one. The tree type must not be
 * null; a null repository name means the root repository. The path array is stored and returned as
 * given, without copying.
 */
package de.gallanix.cadenza.core.repository.repositories;

import de.gallanix.lib.tools.path.PathUtilities;

import java.io.Serializable;

import net.gallanix.commons.core.util.Ensure;

public class RepositoryItemPath implements Serializable {

  private final String repositoryName;
  private final String[] path;
  private final NavigatorTreeType treeId;

  public RepositoryItemPath(NavigatorTreeType treeId, String repositoryName, String[] path) {
    Ensure.ensureArgumentNotNull(treeId);
    this.treeId = treeId;
    this.repositoryName = repositoryName;
    this.path = path;
  }

  public String[] getPath() {
    return path;
  }

  public String getRepositoryName() {
    return repositoryName;
  }

  public RepositoryItemPath append(String itemName) {
    return new RepositoryItemPath(treeId, getRepositoryName(), PathUtilities.append(getPath(),
        itemName));
  }

  public RepositoryItemPath removeLast() {
    return new RepositoryItemPath(treeId, getRepositoryName(), PathUtilities.removeLast(getPath()));
  }

  /**
   * An empty path throws ArrayIndexOutOfBoundsException, so callers handle the empty root path
   * first.
   */
  public String getLastItemName() {
    return path[path.length - 1];
  }

  public NavigatorTreeType getTreeId() {
    return treeId;
  }
}
