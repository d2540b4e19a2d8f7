/*
 * Identifies a repository item by type, name and repository name as a value object. This lets it
 * serve as a hash key, as KeyWordFilter uses it.
 */
package de.gallanix.cadenza.core.repository.filter;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class RepositoryItemId {

  private final String type;
  private final String name;
  private final String repositoryName;

  /**
   * Type and name are required, but repository name is not checked and may be null, so hashing and
   * equality pass it through ObjectUtilities instead of calling it directly.
   */
  public RepositoryItemId(String type, String name, String repositoryName) {
    Ensure.ensureArgumentNotNull(type);
    Ensure.ensureArgumentNotNull(name);
    this.type = type;
    this.name = name;
    this.repositoryName = repositoryName;
  }

  @Override
  public int hashCode() {
    // Combines the same three fields that equals compares, so equal ids always hash alike.
    return name.hashCode() + 31 * ObjectUtilities.getHashCode(repositoryName) + 13 * type.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof RepositoryItemId)) {
      return false;
    }
    RepositoryItemId other = (RepositoryItemId) obj;
    return other.type.equals(type) && other.name.equals(name)
        && ObjectUtilities.equals(other.repositoryName, repositoryName);
  }

}
