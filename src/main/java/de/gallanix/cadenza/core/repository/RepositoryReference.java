/*
 * Value pairing a repository name with a location, plus a constant for the central root
 * repository. Equality and hashing use the name and the location's identity, relying on locations
 * being the shared constants; createRepositoryReference builds a reference to another repository
 * in the same location as a given item.
 */
package de.gallanix.cadenza.core.repository;

import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;

import java.io.Serializable;

import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * RepositoryReference models the reference to a repository by its name and location.
 */
public class RepositoryReference implements Serializable {

  public static final RepositoryReference CENTRAL_ROOT_REPOSITORY =
      new RepositoryReference(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, RepositoryLocation.CENTRAL);

  private final String repositoryName;
  private final RepositoryLocation repositoryLocation;

  public RepositoryReference(final String repositoryName, final RepositoryLocation repositoryLocation) {
    this.repositoryName = repositoryName;
    this.repositoryLocation = repositoryLocation;
  }

  public RepositoryLocation getRepositoryLocation() {
    return repositoryLocation;
  }

  public String getRepositoryName() {
    return repositoryName;
  }

  /**
   * @return true if this references a root repository, central or local; only the name is checked.
   */
  public boolean isRootRepository() {
    return ObjectUtilities.equals(repositoryName, ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME);
  }

  @Override
  public int hashCode() {
    // Name hash plus 43 times the location's hash; the location must not be null, because its
    // hashCode is called directly.
    return ObjectUtilities.getHashCode(repositoryName) + 43 * repositoryLocation.hashCode();
  }

  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof RepositoryReference)) {
      return false;
    }
    final RepositoryReference other = (RepositoryReference) obj;
    // Locations are compared by identity, which holds because RepositoryLocation.readResolve maps
    // deserialized copies back to the shared constants.
    return ObjectUtilities.equals(repositoryName, other.repositoryName)
        && repositoryLocation == other.repositoryLocation;
  }

  /**
   * Keeps only the item's location and replaces the item's own repository name; e.g. ("reports",
   * an item in local "root") gives ("reports", LOCAL).
   */
  public static RepositoryReference createRepositoryReference(
      final String repositoryName,
      final IRepositoryItemDescription itemDesc) {
    return new RepositoryReference(
        repositoryName,
        itemDesc.getItemKey().getRepositoryReference().getRepositoryLocation());
  }
}
